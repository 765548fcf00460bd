/*
 * Gson-mapped history step of a video request. It holds the step's kind, text and date, who
 * updated it, an optional audio clip with its duration, and an optional video with its thumbnail,
 * status, size and flags. Every field binds by its @SerializedName key. Numeric-looking values
 * such as audio_duration, height and width stay Strings, and the flags are primitive booleans.
 */
package com.telmevia.androidgrantedapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One step in a video request's history.
 */
public class Videorequestdata {
    /**
     * The type is free text, and nothing here restricts it to a set of values. Which of the other
     * fields are filled for a given type depends only on the data sent.
     */
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("updated_by")
    @Expose
    private String updated_by;
    /**
     * The audio and audio_duration values come as a pair of Strings. The duration is not parsed,
     * so a reader must convert it before doing arithmetic.
     */
    @SerializedName("audio")
    @Expose
    private String audio;
    @SerializedName("audio_duration")
    @Expose
    private String audio_duration;
    @SerializedName("video_link")
    @Expose
    private String videoLink;
    @SerializedName("video_thumbnail")
    @Expose
    private String videoThumbnail;
    @SerializedName("video_status")
    @Expose
    private String video_status;
    /**
     * The height and width are text, not ints. Computing an aspect ratio, for example "1280" over
     * "720" to get about 1.78, needs Integer.parseInt on each, which throws on an empty or
     * non-numeric value.
     */
    @SerializedName("height")
    @Expose
    private String height;
    @SerializedName("width")
    @Expose
    private String width;
    /**
     * All five flags are primitive booleans, so each reads false when its key is missing.
     */
    @SerializedName("is_latest")
    @Expose
    private boolean is_latest;
    @SerializedName("video_deleted")
    @Expose
    private boolean video_deleted;
    @SerializedName("video_liked")
    @Expose
    private boolean video_liked;
    @SerializedName("video_reaction")
    @Expose
    private boolean video_reaction;
    @SerializedName("video_reported")
    @Expose
    private boolean video_reported;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUpdated_by() {
        return updated_by;
    }

    public void setUpdated_by(String updated_by) {
        this.updated_by = updated_by;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getAudio_duration() {
        return audio_duration;
    }

    public void setAudio_duration(String audio_duration) {
        this.audio_duration = audio_duration;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    public String getVideoThumbnail() {
        return videoThumbnail;
    }

    public void setVideoThumbnail(String videoThumbnail) {
        this.videoThumbnail = videoThumbnail;
    }

    public String getVideo_status() {
        return video_status;
    }

    public void setVideo_status(String video_status) {
        this.video_status = video_status;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    /**
     * getIs_latest uses a get prefix while the other flags use is. Gson binds the fields directly,
     * so these names do not affect parsing.
     */
    public boolean getIs_latest() {
        return is_latest;
    }

    public void setIs_latest(boolean is_latest) {
        this.is_latest = is_latest;
    }

    public boolean isVideo_deleted() {
        return video_deleted;
    }

    public void setVideo_deleted(boolean video_deleted) {
        this.video_deleted = video_deleted;
    }

    public boolean isVideo_liked() {
        return video_liked;
    }

    public void setVideo_liked(boolean video_liked) {
        this.video_liked = video_liked;
    }

    public boolean isVideo_reaction() {
        return video_reaction;
    }

    public void setVideo_reaction(boolean video_reaction) {
        this.video_reaction = video_reaction;
    }

    public boolean isVideo_reported() {
        return video_reported;
    }

    public void setVideo_reported(boolean video_reported) {
        this.video_reported = video_reported;
    }
}
