package com.renrora.incubator.creditcard;

import com.renrora.model.BaseModel;

import java.io.Serializable;

/**
 * A bank card kept in the local database for the user userId. lastUse marks the card used for
 * the latest withdrawal.
 */
public class CreditCard extends BaseModel implements Serializable {
    private String cardId;
    private String bankName;
    private String userName;
    private String userId;
    private boolean lastUse;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isLastUse() {
        return lastUse;
    }

    public void setLastUse(boolean lastUse) {
        this.lastUse = lastUse;
    }
}
