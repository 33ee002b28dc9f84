/*
 * Holds one nearby place as a name and a point made of two doubles, with no validation; an unset
 * place reads 0.0, 0.0, which is a real point, so it cannot be told apart from an actual place
 * there.
 */
package com.syvemex.user.models;

/**
 * A place near the rider, from the nearby search.
 */
public class NearPlace {

    private double placeLatitude;
    private double placeLongitude;
    private String placeName;

    public double getPlaceLatitude() {
        return placeLatitude;
    }

    public void setPlaceLatitude(double placeLatitude) {
        this.placeLatitude = placeLatitude;
    }

    public double getPlaceLongitude() {
        return placeLongitude;
    }

    public void setPlaceLongitude(double placeLongitude) {
        this.placeLongitude = placeLongitude;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }
}
