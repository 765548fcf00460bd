/*
 * Wraps a list of Countriedata records under data, together with a status flag and a message. Gson
 * fills it, and the accessors pass values through.
 */
package com.telmevia.androidgrantedapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of countries: status, message and the country list.
 */
public class Countriesmodel {
    /**
     * This is boxed, so it is null when absent. Compare it with Boolean.TRUE rather than unboxing
     * it.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * This is null rather than empty when data is missing.
     */
    @SerializedName("data")
    @Expose
    private List<Countriedata> data;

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

    public List<Countriedata> getData() {
        return data;
    }

    public void setData(List<Countriedata> data) {
        this.data = data;
    }
}
