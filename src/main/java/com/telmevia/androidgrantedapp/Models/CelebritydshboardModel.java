/*
 * Gson fills these fields from the matching JSON keys, and the getters and setters just pass
 * values through. The data key nests one Celebritydashboarddata object.
 */
package com.telmevia.androidgrantedapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of celebrity_dashboard: status, message, session fields and the progress counts.
 */
public class CelebritydshboardModel {
    /**
     * This is a boxed Boolean, so it is null when the key is missing.
     * Boolean.TRUE.equals(getStatus()) avoids the NullPointerException that unboxing null inside
     * an if would throw.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("user_status")
    @Expose
    private String user_status;
    /**
     * Unlike status, this is a primitive boolean, so a missing key reads as false rather than
     * null.
     */
    @SerializedName("all_alert_read")
    @Expose
    private boolean all_alert_read;
    /**
     * This is null when the JSON has no data key or sends null, so read it only after checking.
     */
    @SerializedName("data")
    @Expose
    private Celebritydashboarddata data;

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

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getUser_status() {
        return user_status;
    }

    public void setUser_status(String user_status) {
        this.user_status = user_status;
    }

    public boolean isAll_alert_read() {
        return all_alert_read;
    }

    public void setAll_alert_read(boolean all_alert_read) {
        this.all_alert_read = all_alert_read;
    }

    public Celebritydashboarddata getData() {
        return data;
    }

    public void setData(Celebritydashboarddata data) {
        this.data = data;
    }
}
