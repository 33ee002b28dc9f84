/*
 * Pairs a numeric gateway id with its display name; an unset id reads 0 and an unset name reads
 * null.
 */
package com.syvemex.user.models;

/**
 * A payment gateway the city allows.
 */
public class PaymentGateway {

    private int id;
    private String paymentName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }
}
