/*
 * Holds one entry of the country list as four strings set one at a time; only the phone code and
 * the display name can be read back, and the setters accept any text, null included, without
 * checks.
 */
package com.syvemex.user.models;

/**
 * One country of the raw country code list.
 */
public class CountryCode {

    private String countryAlpha;
    private String countryCode;
    /**
     * Unset fields stay null, so getCountryPoneCode returns null for an entry whose phone code was
     * never set.
     */
    private String countryPoneCode;
    private String countryName;

    public void setCountryAlpha(String countryAlpha) {
        this.countryAlpha = countryAlpha;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryPoneCode() {
        return countryPoneCode;
    }

    public void setCountryPoneCode(String countryPoneCode) {
        this.countryPoneCode = countryPoneCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }
}
