/*
 * Gson decodes the outer status and message plus a nested Data object that carries the link.
 * Callers reach the link through getData().getLink().
 */
package com.telmevia.androidgrantedapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of download_video: status, message and the link to fetch the video from.
 */
public class Downloadmodel {
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * This is null when data is absent, so check it before calling getLink().
     */
    @SerializedName("data")
    @Expose
    private Data data;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Where the video can be downloaded.
     */
    public static class Data {
        /**
         * Data is a static nested class, which lets Gson create it without an enclosing
         * Downloadmodel instance. The link is null when the key is missing.
         */
        @SerializedName("link")
        @Expose
        private String link;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
