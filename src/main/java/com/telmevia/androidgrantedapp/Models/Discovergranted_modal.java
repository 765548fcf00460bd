/*
 * Gson fills the four fields from their keys, with the list arriving as Discovergranteddata
 * objects. The accessors pass values straight through.
 */
package com.telmevia.androidgrantedapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of discover_granted: status, message, one page of public videos and the total count.
 */
public class Discovergranted_modal {
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * This is null when the key is missing. Its size need not match totalRecords, which is sent
     * separately.
     */
    @SerializedName("data")
    @Expose
    private List<Discovergranteddata> data;
    /**
     * This is a primitive int, so an absent key reads as 0. For example, a value of 45 here with
     * 10 items in data means the list holds 10 of 45.
     */
    @SerializedName("total_records")
    @Expose
    private int totalRecords;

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

    public List<Discovergranteddata> getData() {
        return data;
    }

    public void setData(List<Discovergranteddata> data) {
        this.data = data;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }
}
