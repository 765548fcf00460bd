/*
 * Gson target for the video-upload reply. BaseCameraActivity reads getStatus(), then on success
 * getData().getId() and getVideoThumbnail(), or getMessage() on failure.
 */
package com.telmevia.androidgrantedapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of upload_timeline_video: status, message and the stored video.
 */
public class Uploadbestvideomodel {
    /**
     * This is null rather than false when the "status" key is missing.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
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
     * The uploaded video.
     */
    public static class Data {
        /**
         * This is a primitive int, so it is 0 if "id" is missing. BaseCameraActivity hands it back
         * to its caller as the "id" extra.
         */
        @SerializedName("id")
        @Expose
        private int id;
        /**
         * BaseCameraActivity returns this to its caller as "thumbnail" for the best video and as
         * "thumbnailimg" for the profile video.
         */
        @SerializedName("video_thumbnail")
        @Expose
        private String videoThumbnail;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getVideoThumbnail() {
            return videoThumbnail;
        }

        public void setVideoThumbnail(String videoThumbnail) {
            this.videoThumbnail = videoThumbnail;
        }
    }
}
