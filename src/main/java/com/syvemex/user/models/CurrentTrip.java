/*
 * Keeps the rider's ongoing trip in one object that every caller reaches through getInstance:
 * addresses, coordinates, fare estimate, driver details and status flags. The instance is built
 * eagerly when the class loads, and the private constructor allows no other, so a value set in one
 * place is seen everywhere else. Nothing here clears or recomputes fields. Each setter overwrites
 * one value, and a field keeps whatever was last written, including values from an earlier trip,
 * until it is replaced.
 */
package com.syvemex.user.models;

/**
 * The rider's current trip, its driver and fare estimate; one shared instance.
 */
public class CurrentTrip {

    /**
     * Created once at class load, before any getInstance call, and never reassigned in this class,
     * so getInstance needs no lazy check and never returns null.
     */
    private static CurrentTrip currentTrip = new CurrentTrip();

    /**
     * Kept as a string while the waiting price beside it is a double, so any arithmetic combining
     * the two needs the caller to parse this one first.
     */
    private String waitingTimeStartAfterMinute;
    private double priceForWaitingTime;
    private int totalWaitTime;
    private int paymentMode;
    private String providerId;
    private String srcAddress;
    private String destAddress;
    /**
     * Driver acceptance, driver status, rating, trip end and promo use are plain ints that this
     * class gives no meaning to; any value is accepted, and an unset flag reads 0.
     */
    private int isProviderAccepted;
    private int isProviderStatus;
    private String service_type_id;
    private int isProviderRated;
    private int isTripEnd;
    private int unit;
    private String currency;
    private String tripNumber;
    private double cancellationFee;
    /**
     * Source coordinates are doubles, but the destination and driver coordinates below are
     * strings, so code that moves a point between them has to convert types and handle text that
     * does not parse.
     */
    private double srcLatitude;
    private double srcLongitude;
    private String destLatitude;
    private String destLongitude;
    private int isPromoUsed;
    private double estimatedFareDistance;
    private int estimatedFareTime;
    /**
     * A boolean here, while Invoice keeps its airport flag as an int, so copying the flag between
     * the two models needs a conversion.
     */
    private boolean airportTrip;
    /**
     * The estimate fields are independent holders: after setEstimatedFareDistance(5.0) and
     * setEstimatedFareTime(10), getEstimatedFareTotal still returns whatever setEstimatedFareTotal
     * last stored, which is 0.0 on a fresh instance.
     */
    private double estimatedFareTotal;
    /**
     * Server time and city time zone are kept as raw strings; no parsing or zone conversion
     * happens here, so callers must interpret them together.
     */
    private String serverTime;
    private String cityTimeZone;
    private String providerFirstName;
    private String providerLastName;
    private String providerProfileImage;
    private String providerPhone;
    private String providerCarModal;
    private String providerCarNumber;
    private String phoneCountryCode;
    private String providerLatitude;
    private String providerLongitude;

    /**
     * Private, so code outside this class can only obtain the one shared instance.
     */
    private CurrentTrip() {
    }

    public static CurrentTrip getInstance() {
        return currentTrip;
    }

    public void setWaitingTimeStartAfterMinute(String waitingTimeStartAfterMinute) {
        this.waitingTimeStartAfterMinute = waitingTimeStartAfterMinute;
    }

    public void setPriceForWaitingTime(double priceForWaitingTime) {
        this.priceForWaitingTime = priceForWaitingTime;
    }

    public void setTotalWaitTime(int totalWaitTime) {
        this.totalWaitTime = totalWaitTime;
    }

    public void setPaymentMode(int paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setSrcAddress(String srcAddress) {
        this.srcAddress = srcAddress;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public void setIsProviderAccepted(int isProviderAccepted) {
        this.isProviderAccepted = isProviderAccepted;
    }

    public void setIsProviderStatus(int isProviderStatus) {
        this.isProviderStatus = isProviderStatus;
    }

    public String getService_type_id() {
        return service_type_id;
    }

    public void setService_type_id(String service_type_id) {
        this.service_type_id = service_type_id;
    }

    public int getIsProviderRated() {
        return isProviderRated;
    }

    public void setIsProviderRated(int isProviderRated) {
        this.isProviderRated = isProviderRated;
    }

    public int getisTripEnd() {
        return isTripEnd;
    }

    public void setisTripEnd(int isTripEnd) {
        this.isTripEnd = isTripEnd;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setTripNumber(String tripNumber) {
        this.tripNumber = tripNumber;
    }

    public void setCancellationFee(double cancellationFee) {
        this.cancellationFee = cancellationFee;
    }

    public void setSrcLatitude(double srcLatitude) {
        this.srcLatitude = srcLatitude;
    }

    public void setSrcLongitude(double srcLongitude) {
        this.srcLongitude = srcLongitude;
    }

    public void setDestLatitude(String destLatitude) {
        this.destLatitude = destLatitude;
    }

    public void setDestLongitude(String destLongitude) {
        this.destLongitude = destLongitude;
    }

    public void setIsPromoUsed(int isPromoUsed) {
        this.isPromoUsed = isPromoUsed;
    }

    public double getEstimatedFareDistance() {
        return estimatedFareDistance;
    }

    public void setEstimatedFareDistance(double estimatedFareDistance) {
        this.estimatedFareDistance = estimatedFareDistance;
    }

    public int getEstimatedFareTime() {
        return estimatedFareTime;
    }

    public void setEstimatedFareTime(int estimatedFareTime) {
        this.estimatedFareTime = estimatedFareTime;
    }

    public boolean isAirportTrip() {
        return airportTrip;
    }

    public void setAirportTrip(boolean airportTrip) {
        this.airportTrip = airportTrip;
    }

    public double getEstimatedFareTotal() {
        return estimatedFareTotal;
    }

    public void setEstimatedFareTotal(double estimatedFareTotal) {
        this.estimatedFareTotal = estimatedFareTotal;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getCityTimeZone() {
        return cityTimeZone;
    }

    public void setCityTimeZone(String cityTimeZone) {
        this.cityTimeZone = cityTimeZone;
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

    public String getProviderProfileImage() {
        return providerProfileImage;
    }

    public void setProviderProfileImage(String providerProfileImage) {
        this.providerProfileImage = providerProfileImage;
    }

    public void setProviderPhone(String providerPhone) {
        this.providerPhone = providerPhone;
    }

    public void setProviderCarModal(String providerCarModal) {
        this.providerCarModal = providerCarModal;
    }

    public String getProviderCarNumber() {
        return providerCarNumber;
    }

    public void setProviderCarNumber(String providerCarNumber) {
        this.providerCarNumber = providerCarNumber;
    }

    public void setPhoneCountryCode(String phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }

    public void setProviderLatitude(String providerLatitude) {
        this.providerLatitude = providerLatitude;
    }

    public void setProviderLongitude(String providerLongitude) {
        this.providerLongitude = providerLongitude;
    }
}
