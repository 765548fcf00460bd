/*
 * Gson-mapped single notification holding an id, a type string, message text, an image reference,
 * an alert_data string and a read flag.
 */
package com.telmevia.androidgrantedapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notification.
 */
public class Notificationcontent {
    /**
     * This is a boxed Integer, so it is null when "id" is missing, unlike the int ids in other
     * models of this package.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * The value is kept as one raw String. If the server sends a JSON object here instead of a
     * string, Gson fails to parse the whole reply.
     */
    @SerializedName("alert_data")
    @Expose
    private String alertData;
    /**
     * This is a primitive, so an absent "is_read" reads as false. Gson binds the field directly,
     * so the getIsRead and setIsRead names do not affect parsing.
     */
    @SerializedName("is_read")
    @Expose
    private boolean isRead;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAlertData() {
        return alertData;
    }

    public void setAlertData(String alertData) {
        this.alertData = alertData;
    }

    public boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }
}
