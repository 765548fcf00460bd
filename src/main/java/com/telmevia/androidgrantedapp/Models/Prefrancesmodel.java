/*
 * Gson target for the preferences reply: status, message and a list of Prefrances_dubcategories,
 * each carrying its SubCategory entries.
 */
package com.telmevia.androidgrantedapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of prefrences: status, message and the categories.
 */
public class Prefrancesmodel {
    /**
     * This is null when "status" is missing.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * This is null when "data" is absent and an empty list for an empty array. The getter returns
     * this same list object.
     */
    @SerializedName("data")
    @Expose
    private List<Prefrances_dubcategories> data;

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

    public List<Prefrances_dubcategories> getData() {
        return data;
    }

    public void setData(List<Prefrances_dubcategories> data) {
        this.data = data;
    }
}
