/*
 * Two-field holder that Gson fills from one JSON object, keyed by the names in @SerializedName.
 */
package com.telmevia.androidgrantedapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A best video on the timeline profile being edited.
 */
public class GetCelebritydetails_edittimelinebstvideos {
    /**
     * The id is a string, so comparisons must use equals rather than ==. It is null when absent.
     */
    @SerializedName("video_id")
    @Expose
    private String videoId;
    @SerializedName("video_thumbnail")
    @Expose
    private String videoThumbnail;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoThumbnail() {
        return videoThumbnail;
    }

    public void setVideoThumbnail(String videoThumbnail) {
        this.videoThumbnail = videoThumbnail;
    }
}
