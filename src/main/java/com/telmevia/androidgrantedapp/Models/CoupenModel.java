/*
 * Holds only a status flag and a message, both filled by Gson from the keys in @SerializedName.
 */
package com.telmevia.androidgrantedapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the coupon check: status and message.
 */
public class CoupenModel {
    /**
     * This is a boxed Boolean, so it is null when the key is absent, and unboxing it directly in a
     * condition throws.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
