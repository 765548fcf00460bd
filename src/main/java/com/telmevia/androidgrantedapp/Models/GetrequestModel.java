/*
 * Gson fills the status flag, the message and a list of Getrequestdata entries from their JSON
 * keys. The accessors pass values through unchanged.
 */
package com.telmevia.androidgrantedapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of request_type: status, message and the request types.
 */
public class GetrequestModel {
    /**
     * This is a boxed Boolean, so it is null when missing. Use Boolean.TRUE.equals(getStatus()) to
     * avoid an unboxing NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * This is null, not empty, if data is absent.
     */
    @SerializedName("data")
    @Expose
    private List<Getrequestdata> data;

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

    public List<Getrequestdata> getData() {
        return data;
    }

    public void setData(List<Getrequestdata> data) {
        this.data = data;
    }
}
