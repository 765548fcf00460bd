/*
 * Gson target for the mark-read reply, pairing status and message with a Markallreaddata object
 * under "data".
 */
package com.telmevia.androidgrantedapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of mark_notification_read: status, message and the all-read flag.
 */
public class Markallreadmodel {
    /**
     * This is null, not false, when the reply has no "status" key.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Holds the parsed "data" object, which is null when that key is absent.
     */
    @SerializedName("data")
    @Expose
    private Markallreaddata data;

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

    public Markallreaddata getData() {
        return data;
    }

    public void setData(Markallreaddata data) {
        this.data = data;
    }
}
