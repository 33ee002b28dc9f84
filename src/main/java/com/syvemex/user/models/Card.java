/*
 * Holds one saved card's fields, filled through setters; only the card type and the last four
 * digits have getters, and those two make up each card row's text in the payments list.
 */
package com.syvemex.user.models;

/**
 * A saved payment card, as the cards list returns it.
 */
public class Card {

    private String cardId;
    private String cardType;
    private String lastFour;
    private String paymentToken;
    private String customerId;
    private String createdAt;
    private String updatedAt;
    private int isDefault;

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getLastFour() {
        return lastFour;
    }

    public void setLastFour(String lastFour) {
        this.lastFour = lastFour;
    }

    public void setPaymentToken(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
