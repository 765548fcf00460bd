/*
 * Gson model of a server answer: a status flag, a message and a nested Bookingdetaildata, each
 * read and written through plain getters and setters.
 */
package com.telmevia.androidgrantedapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of booking_details and add_bank_account: status, message and the booking detail.
 */
public class Bookingdetailmodel {
    /**
     * Boolean, not boolean: when the answer lacks status, Gson leaves it null, and unboxing it in
     * a condition would throw.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Bookingdetaildata data;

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

    public Bookingdetaildata getData() {
        return data;
    }

    public void setData(Bookingdetaildata data) {
        this.data = data;
    }
}
