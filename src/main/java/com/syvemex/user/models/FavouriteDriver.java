/*
 * Holds one favourite driver as plain mutable data: first and last name, id and picture as
 * strings, an int active flag and a latitude/longitude pair. Each setter stores its argument as
 * given, with no checks, so strings that were never set stay null and numbers that were never set
 * stay zero.
 */
package com.syvemex.user.models;

/**
 * A driver the rider marked as favourite.
 */
public class FavouriteDriver {

    private String first_name;
    private String last_name;
    private String id;
    private String picture;
    private int isActive;
    private double latitude;
    private double longitude;

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
