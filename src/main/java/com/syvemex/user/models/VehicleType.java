/*
 * Holds one service type of a city: its name, description and image; the price settings for base,
 * distance, time and waiting; cancellation fee, tax, provider profit, minimum fare, seats,
 * currency and unit; and the surge hours. Every value is stored as given, with no checks and no
 * derived price, so any fare math happens outside this class.
 */
package com.syvemex.user.models;

/**
 * A service type of the city with its prices.
 */
public class VehicleType {

    private String id;
    private String typename;
    private String description;
    private String vehicleImage;
    private double basePrice;
    /**
     * Base price distance is an int while the per-unit price is a double; nothing here ties either
     * to the unit field.
     */
    private int basePriceDistance;
    private double pricePerUnitDistance;
    private double priceForTotalTime;
    private double priceForWaitingTime;
    private double cancellationFee;
    private double tax;
    private double providerProfit;
    private double minFare;
    private int maxSpace;
    private String currency;
    private int unit;
    /**
     * Creation and update times are kept as unparsed strings.
     */
    private String createdAt;
    private String updatedAt;
    /**
     * Surge start and end hours and the multiplier are strings, while Invoice keeps its surge
     * multiplier as a double, so moving a value across needs parsing.
     */
    private String surgeStartHour;
    private String surgeEndHour;
    private String surgeMultiplier;
    /**
     * Set apart from the surge hours: the class does not work out from them whether surge applies,
     * so this flag reads false until setIsSurgeHours(true) is called, whatever hours are stored.
     */
    private boolean isSurgeHours;

    public void setId(String id) {
        this.id = id;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVehicleImage() {
        return vehicleImage;
    }

    public void setVehicleImage(String vehicleImage) {
        this.vehicleImage = vehicleImage;
    }

    public void setBasePrice(double basePrice) {
        this.basePrice = basePrice;
    }

    public void setBasePriceDistance(int basePriceDistance) {
        this.basePriceDistance = basePriceDistance;
    }

    public double getPricePerUnitDistance() {
        return pricePerUnitDistance;
    }

    public void setPricePerUnitDistance(double pricePerUnitDistance) {
        this.pricePerUnitDistance = pricePerUnitDistance;
    }

    public void setPriceForTotalTime(double priceForTotalTime) {
        this.priceForTotalTime = priceForTotalTime;
    }

    public void setPriceForWaitingTime(double priceForWaitingTime) {
        this.priceForWaitingTime = priceForWaitingTime;
    }

    public void setCancellationFee(double cancellationFee) {
        this.cancellationFee = cancellationFee;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public void setProviderProfit(double providerProfit) {
        this.providerProfit = providerProfit;
    }

    public void setMinFare(double minFare) {
        this.minFare = minFare;
    }

    public void setMaxSpace(int maxSpace) {
        this.maxSpace = maxSpace;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setSurgeStartHour(String surgeStartHour) {
        this.surgeStartHour = surgeStartHour;
    }

    public void setSurgeEndHour(String surgeEndHour) {
        this.surgeEndHour = surgeEndHour;
    }

    public void setSurgeMultiplier(String surgeMultiplier) {
        this.surgeMultiplier = surgeMultiplier;
    }

    public boolean isSurgeHours() {
        return isSurgeHours;
    }

    public void setIsSurgeHours(boolean isSurgeHours) {
        this.isSurgeHours = isSurgeHours;
    }
}
