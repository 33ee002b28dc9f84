/*
 * Keeps the breakdown of the rider's last trip invoice in one object reached through getInstance:
 * base, distance, time, waiting, surge, airport and out-of-city costs, bonuses, tax, wallet use
 * and what is left to pay by card or cash. The eager static instance and the private constructor
 * mean every caller reads and writes the same fields. The class derives nothing. Each amount holds
 * exactly what was last set, so totals, tax and remainders must be computed and stored by whoever
 * fills it, and values from a previous invoice stay until overwritten.
 */
package com.syvemex.user.models;

/**
 * The invoice of the rider's last trip; one shared instance.
 */
public class Invoice {

    /**
     * Built at class load and never reassigned here, so getInstance returns this one object and
     * never null.
     */
    private static Invoice invoice = new Invoice();

    private double tax;
    /**
     * Stored as an int while the base price beside it is a double; the two are independent and
     * neither is checked.
     */
    private int basePriceDistance;
    private double basePrice;
    private double distancePerCost;
    private double timePerCost;
    private double pricePerWaitingTime;
    /**
     * Just a stored number: no cost field is multiplied by it here, so setting it alone changes
     * neither distanceCost, timeCost nor total.
     */
    private double surgeMultiplier;
    private double distanceCost;
    private double timeCost;
    private double surgeTimeFee;
    private double referralBonus;
    private double promoBonus;
    private double distance;
    /**
     * Not tied to its parts: after setDistanceCost(4.0) and setTimeCost(3.0), getTotal still
     * returns whatever setTotal last stored, which is 0.0 on a fresh instance.
     */
    private double total;
    private double time;
    private double totalWaitingTime;
    /**
     * Currency and unit are kept as given, with no conversion, so amounts are in whatever currency
     * and unit the caller recorded.
     */
    private String currency;
    private int unit;
    /**
     * Kept apart from tax and from totalAfterTaxPrice; this class never computes one of these from
     * the others.
     */
    private double taxPrice;
    /**
     * An int here, unlike the boolean airport flag on CurrentTrip, so it is compared as a number
     * and any value is accepted.
     */
    private int airportTrip;
    private double airportAmount;
    private double outOfCityCost;
    private double normalCost;
    private double totalAfterTaxPrice;
    private int paymentMode;
    private String invoiceNumber;
    private double waitingTimeCost;
    /**
     * Wallet use and the remaining amounts are separate fields: remainPayAmount equals total minus
     * walletAmount only if the caller stores it that way, and the card and cash remainders are
     * likewise independent.
     */
    private double walletAmount;
    private double remainPayAmount;
    private double cardPaymentRemain;
    private double cashPaymentRemain;

    /**
     * Private, so the eagerly built instance is the only one.
     */
    private Invoice() {
    }

    public static Invoice getInstance() {
        return invoice;
    }

    public double getTax() {
        return tax;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public int getBasePriceDistance() {
        return basePriceDistance;
    }

    public void setBasePriceDistance(int basePriceDistance) {
        this.basePriceDistance = basePriceDistance;
    }

    public double getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(double basePrice) {
        this.basePrice = basePrice;
    }

    public double getDistancePerCost() {
        return distancePerCost;
    }

    public void setDistancePerCost(double distancePerCost) {
        this.distancePerCost = distancePerCost;
    }

    public double getTimePerCost() {
        return timePerCost;
    }

    public void setTimePerCost(double timePerCost) {
        this.timePerCost = timePerCost;
    }

    public double getPricePerWaitingTime() {
        return pricePerWaitingTime;
    }

    public void setPricePerWaitingTime(double pricePerWaitingTime) {
        this.pricePerWaitingTime = pricePerWaitingTime;
    }

    public double getSurgeMultiplier() {
        return surgeMultiplier;
    }

    public void setSurgeMultiplier(double surgeMultiplier) {
        this.surgeMultiplier = surgeMultiplier;
    }

    public double getDistanceCost() {
        return distanceCost;
    }

    public void setDistanceCost(double distanceCost) {
        this.distanceCost = distanceCost;
    }

    public double getTimeCost() {
        return timeCost;
    }

    public void setTimeCost(double timeCost) {
        this.timeCost = timeCost;
    }

    public double getSurgeTimeFee() {
        return surgeTimeFee;
    }

    public void setSurgeTimeFee(double surgeTimeFee) {
        this.surgeTimeFee = surgeTimeFee;
    }

    public double getReferralBonus() {
        return referralBonus;
    }

    public void setReferralBonus(double referralBonus) {
        this.referralBonus = referralBonus;
    }

    public double getPromoBonus() {
        return promoBonus;
    }

    public void setPromoBonus(double promoBonus) {
        this.promoBonus = promoBonus;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getTime() {
        return time;
    }

    public void setTime(double time) {
        this.time = time;
    }

    public void setTotalWaitingTime(double totalWaitingTime) {
        this.totalWaitingTime = totalWaitingTime;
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

    public double getTaxPrice() {
        return taxPrice;
    }

    public void setTaxPrice(double taxPrice) {
        this.taxPrice = taxPrice;
    }

    public int getAirportTrip() {
        return airportTrip;
    }

    public void setAirportTrip(int airportTrip) {
        this.airportTrip = airportTrip;
    }

    public double getAirportAmount() {
        return airportAmount;
    }

    public void setAirportAmount(double airportAmount) {
        this.airportAmount = airportAmount;
    }

    public double getOutOfCityCost() {
        return outOfCityCost;
    }

    public void setOutOfCityCost(double outOfCityCost) {
        this.outOfCityCost = outOfCityCost;
    }

    public double getNormalCost() {
        return normalCost;
    }

    public void setNormalCost(double normalCost) {
        this.normalCost = normalCost;
    }

    public void setTotalAfterTaxPrice(double totalAfterTaxPrice) {
        this.totalAfterTaxPrice = totalAfterTaxPrice;
    }

    public int getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(int paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public double getWaitingTimeCost() {
        return waitingTimeCost;
    }

    public void setWaitingTimeCost(double waitingTimeCost) {
        this.waitingTimeCost = waitingTimeCost;
    }

    public double getWalletAmount() {
        return walletAmount;
    }

    public void setWalletAmount(double walletAmount) {
        this.walletAmount = walletAmount;
    }

    public double getRemainPayAmount() {
        return remainPayAmount;
    }

    public void setRemainPayAmount(double remainPayAmount) {
        this.remainPayAmount = remainPayAmount;
    }

    public double getCardPaymentRemain() {
        return cardPaymentRemain;
    }

    public void setCardPaymentRemain(double cardPaymentRemain) {
        this.cardPaymentRemain = cardPaymentRemain;
    }

    public double getCashPaymentRemain() {
        return cashPaymentRemain;
    }

    public void setCashPaymentRemain(double cashPaymentRemain) {
        this.cashPaymentRemain = cashPaymentRemain;
    }
}
