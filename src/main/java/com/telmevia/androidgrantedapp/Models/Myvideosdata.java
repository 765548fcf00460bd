/*
 * Gson-mapped row of the my-videos list: two identifiers, a person's name and picture, a status
 * string and a creation date. Each value is copied straight from its JSON key with no conversion.
 */
package com.telmevia.androidgrantedapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A video request in the my-videos list.
 */
public class Myvideosdata {
    /**
     * There are two ids: the numeric "id" and the text "video_request_id". They bind to different
     * keys, and nothing here ties one to the other.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("video_request_id")
    @Expose
    private String videoRequestId;
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    @SerializedName("profile_img")
    @Expose
    private String profileImg;
    /**
     * The status is free text, not an enum, so any value the server sends is kept.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The date stays an unparsed String in whatever format the server sends.
     */
    @SerializedName("created_date")
    @Expose
    private String createdDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVideoRequestId() {
        return videoRequestId;
    }

    public void setVideoRequestId(String videoRequestId) {
        this.videoRequestId = videoRequestId;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getProfileImg() {
        return profileImg;
    }

    public void setProfileImg(String profileImg) {
        this.profileImg = profileImg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }
}
