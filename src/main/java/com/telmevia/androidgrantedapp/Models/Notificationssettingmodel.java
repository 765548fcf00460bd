/*
 * Gson target for the notification-settings reply: status, message and a single Notidata object
 * under "data".
 */
package com.telmevia.androidgrantedapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of get_notification_setting: status, message and the settings.
 */
public class Notificationssettingmodel {
    /**
     * This is null rather than false when "status" is missing.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Gson builds this from the "data" object, and it is null when that key is absent.
     */
    @SerializedName("data")
    @Expose
    private Notidata data;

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

    public Notidata getData() {
        return data;
    }

    public void setData(Notidata data) {
        this.data = data;
    }
}
