/*
 * Gson fills this holder from JSON. The data key holds a list of Celebritydata entries, and the
 * remaining fields are flat scalars returned beside it. The getters and setters only pass values
 * through, and setData keeps the list reference it is given.
 */
package com.telmevia.androidgrantedapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of customer_dashboard and home_search: status, message, session fields and the categories.
 */
public class CustomerdashboardModel {
    /**
     * This is boxed, so it is null when absent. Boolean.TRUE.equals(getStatus()) treats a missing
     * value as false without a NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<Celebritydata> data;
    /**
     * This is a primitive int, so a response without offset reads as 0, which cannot be told apart
     * from an explicit 0.
     */
    @SerializedName("offset")
    @Expose
    private int offset;
    /**
     * This primitive boolean defaults to false when the key is missing. Its getter is named
     * getAll_alert_read, but Gson ignores getters because it writes the field directly.
     */
    @SerializedName("all_alert_read")
    @Expose
    private boolean all_alert_read;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("user_status")
    @Expose
    private String user_status;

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

    public List<Celebritydata> getData() {
        return data;
    }

    public void setData(List<Celebritydata> data) {
        this.data = data;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public boolean getAll_alert_read() {
        return all_alert_read;
    }

    public void setAll_alert_read(boolean all_alert_read) {
        this.all_alert_read = all_alert_read;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUser_status() {
        return user_status;
    }

    public void setUser_status(String user_status) {
        this.user_status = user_status;
    }
}
