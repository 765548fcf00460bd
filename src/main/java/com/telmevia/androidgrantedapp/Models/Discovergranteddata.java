/*
 * Flat record that Gson fills from one JSON object. Every field maps by its @SerializedName key,
 * and the accessors do no conversion.
 */
package com.telmevia.androidgrantedapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A public video with the celebrity who made it.
 */
public class Discovergranteddata {
    /**
     * This is raw timestamp text. Nothing here parses it into a date, so its format is whatever
     * the server sends.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("firstname")
    @Expose
    private String firstname;
    /**
     * Height and width are strings, so layout code must parse them. For example, "720" and "1280"
     * give an aspect ratio of 1280 / 720 ≈ 1.78. Null or non-numeric values need handling before
     * parsing.
     */
    @SerializedName("height")
    @Expose
    private String height;
    /**
     * This is the only numeric field. A missing id reads as 0, and a non-numeric value fails the
     * Gson parse.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    @SerializedName("profile_img")
    @Expose
    private String profileImg;
    /**
     * The video location and its thumbnail come under separate keys, so either can be null while
     * the other is set.
     */
    @SerializedName("video_path")
    @Expose
    private String videoPath;
    @SerializedName("video_thumbnail")
    @Expose
    private String video_thumbnail;
    @SerializedName("width")
    @Expose
    private String width;

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideo_thumbnail() {
        return video_thumbnail;
    }

    public void setVideo_thumbnail(String video_thumbnail) {
        this.video_thumbnail = video_thumbnail;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
