/*
 * Holds one trip of the rider's history as a flat record of addresses, start and creation dates
 * and times, driver details, cost, distance, trip number and status flags. Nearly all values,
 * cost, distance and time among them, are stored as strings exactly as given, so formatting and
 * any numeric parsing are left to callers. Fields are independent: no getter computes anything,
 * and the status flags accept any int.
 */
package com.syvemex.user.models;

/**
 * A past or scheduled trip of the rider.
 */
public class TripHistory {

    private String tripId;
    private String srcAddress;
    private String destAddress;
    /**
     * Date and time are separate strings for both the trip start and the creation, and nothing
     * here joins or parses them, so comparing these values as they stand compares text, not
     * moments.
     */
    private String tripStartTime;
    private String tripStartDate;
    private String providerImage;
    private String providerFirstName;
    private String providerLastName;
    private String providerCarModal;
    private String providerCarNumber;
    private String providerContact;
    /**
     * Text, not a number, so a caller that sums or compares costs must parse it and handle null or
     * non-numeric content itself.
     */
    private String tripTotalCost;
    /**
     * Cancelled by user, cancellation fee and completed are separate ints with no link between
     * them; this class does not stop a trip from being marked both cancelled and completed.
     */
    private int isTripCancelledByUser;
    private int isTripCancellationFee;
    private int isTripCompleted;
    private String tripCreateDate;
    private String tripCreateTime;
    private String tripTime;
    /**
     * Distance is text and unit is an int beside it; the class does not relate them, so showing a
     * distance correctly needs the unit as well.
     */
    private String tripDistance;
    private String tripNumber;
    private String currency;
    private int unit;
    /**
     * Stored as an opaque string; nothing here checks its content or format.
     */
    private String map;

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public String getSrcAddress() {
        return srcAddress;
    }

    public void setSrcAddress(String srcAddress) {
        this.srcAddress = srcAddress;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public String getTripStartTime() {
        return tripStartTime;
    }

    public void setTripStartTime(String tripStartTime) {
        this.tripStartTime = tripStartTime;
    }

    public String getTripStartDate() {
        return tripStartDate;
    }

    public void setTripStartDate(String tripStartDate) {
        this.tripStartDate = tripStartDate;
    }

    public String getProviderImage() {
        return providerImage;
    }

    public void setProviderImage(String providerImage) {
        this.providerImage = providerImage;
    }

    public String getProviderFirstName() {
        return providerFirstName;
    }

    public void setProviderFirstName(String providerFirstName) {
        this.providerFirstName = providerFirstName;
    }

    public String getProviderLastName() {
        return providerLastName;
    }

    public void setProviderLastName(String providerLastName) {
        this.providerLastName = providerLastName;
    }

    public void setProviderCarModal(String providerCarModal) {
        this.providerCarModal = providerCarModal;
    }

    public void setProviderCarNumber(String providerCarNumber) {
        this.providerCarNumber = providerCarNumber;
    }

    public void setProviderContact(String providerContact) {
        this.providerContact = providerContact;
    }

    public String getTripTotalCost() {
        return tripTotalCost;
    }

    public void setTripTotalCost(String tripTotalCost) {
        this.tripTotalCost = tripTotalCost;
    }

    public void setIsTripCancelledByUser(int isTripCancelledByUser) {
        this.isTripCancelledByUser = isTripCancelledByUser;
    }

    public void setIsTripCancellationFee(int isTripCancellationFee) {
        this.isTripCancellationFee = isTripCancellationFee;
    }

    public int getIsTripCompleted() {
        return isTripCompleted;
    }

    public void setIsTripCompleted(int isTripCompleted) {
        this.isTripCompleted = isTripCompleted;
    }

    public String getTripCreateDate() {
        return tripCreateDate;
    }

    public void setTripCreateDate(String tripCreateDate) {
        this.tripCreateDate = tripCreateDate;
    }

    public String getTripCreateTime() {
        return tripCreateTime;
    }

    public void setTripCreateTime(String tripCreateTime) {
        this.tripCreateTime = tripCreateTime;
    }

    public String getTripTime() {
        return tripTime;
    }

    public void setTripTime(String tripTime) {
        this.tripTime = tripTime;
    }

    public String getTripDistance() {
        return tripDistance;
    }

    public void setTripDistance(String tripDistance) {
        this.tripDistance = tripDistance;
    }

    public String getTripNumber() {
        return tripNumber;
    }

    public void setTripNumber(String tripNumber) {
        this.tripNumber = tripNumber;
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

    public String getMap() {
        return map;
    }

    public void setMap(String map) {
        this.map = map;
    }
}
