/*
 * Holds one emergency contact as a plain mutable record; values go in through setters, only the
 * name and the share flag can be read back, and no value is checked.
 */
package com.syvemex.user.models;

/**
 * An emergency contact of the rider.
 */
public class Contact {

    private String id;
    private String name;
    private String phone;
    /**
     * Kept as an int, not a boolean; any int is stored unchanged, and a contact whose flag was
     * never set reads 0.
     */
    private int isAlwaysShareRideDetail;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getIsAlwaysShareRideDetail() {
        return isAlwaysShareRideDetail;
    }

    public void setIsAlwaysShareRideDetail(int isAlwaysShareRideDetail) {
        this.isAlwaysShareRideDetail = isAlwaysShareRideDetail;
    }
}
