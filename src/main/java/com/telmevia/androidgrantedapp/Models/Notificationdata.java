/*
 * Gson-mapped group of notifications: one "time" heading string with its Notificationcontent items
 * under "data".
 */
package com.telmevia.androidgrantedapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Notifications grouped under one time heading.
 */
public class Notificationdata {
    @SerializedName("time")
    @Expose
    private String time;
    /**
     * This is null when "data" is missing, and the getter hands out this same list.
     */
    @SerializedName("data")
    @Expose
    private List<Notificationcontent> data;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<Notificationcontent> getData() {
        return data;
    }

    public void setData(List<Notificationcontent> data) {
        this.data = data;
    }
}
