/*
 * Gson target for the static-page reply: status and message wrapping a nested Data that holds the
 * page's title and content.
 */
package com.telmevia.androidgrantedapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of pages: status, message and the page.
 */
public class Termsandprivacymodel {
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
     * This is null when "data" is absent or null in the JSON.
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
     * A page; content is HTML.
     */
    public static class Data {
        @SerializedName("title")
        @Expose
        private String title;
        /**
         * The content is stored exactly as received. No HTML is parsed, escaped or stripped here,
         * so the field holds the raw markup.
         */
        @SerializedName("content")
        @Expose
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
