/*
 * Gson target for the notification-list reply: status and message, a top-level all-read flag and a
 * list of Notificationdata groups, each holding its own items.
 */
package com.telmevia.androidgrantedapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of get_alerts_data: status, message, the all-read flag and the grouped notifications.
 */
public class Notificationlistmodel {
    /**
     * This is null when "status" is absent.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * This is a primitive, so a missing key means false. It is separate from the per-item is_read
     * flags in Notificationcontent, and nothing here derives one from the other.
     */
    @SerializedName("all_alert_read")
    @Expose
    private boolean all_alert_read;
    /**
     * There are two levels of lists: groups here and items inside each group. Either level is null
     * if its key is absent.
     */
    @SerializedName("data")
    @Expose
    private List<Notificationdata> data;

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

    public boolean isAll_alert_read() {
        return all_alert_read;
    }

    public void setAll_alert_read(boolean all_alert_read) {
        this.all_alert_read = all_alert_read;
    }

    public List<Notificationdata> getData() {
        return data;
    }

    public void setData(List<Notificationdata> data) {
        this.data = data;
    }
}
