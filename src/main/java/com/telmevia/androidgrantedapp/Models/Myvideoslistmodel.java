/*
 * Gson target for the my-videos reply: a status flag, a message and the Myvideosdata rows under
 * "data".
 */
package com.telmevia.androidgrantedapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of my_videos: status, message and the requests.
 */
public class Myvideoslistmodel {
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * This is null when "data" is absent, while an empty JSON array gives an empty list. The
     * getter returns this same list object, so changes to it change this model.
     */
    @SerializedName("data")
    @Expose
    private List<Myvideosdata> data;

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

    public List<Myvideosdata> getData() {
        return data;
    }

    public void setData(List<Myvideosdata> data) {
        this.data = data;
    }
}
