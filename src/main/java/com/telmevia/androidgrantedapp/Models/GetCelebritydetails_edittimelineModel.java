/*
 * Decodes a status, a message and one nested Data profile. Data is also the payload type of
 * EdittimelineModel, so one mapping serves both the fetch and the update response. Data mixes
 * plain strings with a SocialMedia_Models object and two lists, of
 * GetCelebritydetails_edittimelinecategorieslist and GetCelebritydetails_edittimelinebstvideos,
 * each null when its key is absent. Gson writes the fields directly, so the accessors play no part
 * in parsing.
 */
package com.telmevia.androidgrantedapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of get_celebrity_details: status, message and the timeline profile being edited.
 */
public class GetCelebritydetails_edittimelineModel {
    /**
     * This is a boxed Boolean, null when the key is missing, so test it with
     * Boolean.TRUE.equals(getStatus()).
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

    /**
     * Returns the Data instance Gson built, or null. Changes made through its setters are seen by
     * every holder of the same reference.
     */
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The timeline profile; update_celebrity_profile answers with the same shape.
     */
    public static class Data {
        /**
         * Every scalar in Data is a String, even the numeric-looking ones. Values reach callers
         * exactly as sent, and any arithmetic needs parsing first.
         */
        @SerializedName("firstname")
        @Expose
        private String firstname;
        @SerializedName("lastname")
        @Expose
        private String lastname;
        /**
         * Price comes under two keys: the text value here and a separate price_id string. They are
         * filled independently, so either can be null.
         */
        @SerializedName("price")
        @Expose
        private String price;
        @SerializedName("price_id")
        @Expose
        private String price_id;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("profile_img")
        @Expose
        private String profileImg;
        @SerializedName("profile_video")
        @Expose
        private String profileVideo;
        /**
         * Both time limits are strings, so comparing a video length against them means parsing
         * first. For example, Integer.parseInt("60") gives 60, and a null or non-numeric value
         * must be handled before that call.
         */
        @SerializedName("video_time_limit")
        @Expose
        private String video_time_limit;
        @SerializedName("video_time_limit_min")
        @Expose
        private String video_time_limit_min;
        /**
         * This is the same SocialMedia_Models type that Celebritydetaildata uses, so changes to
         * that class affect both profiles.
         */
        @SerializedName("social_media")
        @Expose
        private SocialMedia_Models socialMedia;
        /**
         * This list and bestvideos are null, not empty, when their keys are missing. Their setters
         * keep the given list reference without copying.
         */
        @SerializedName("categories")
        @Expose
        private List<GetCelebritydetails_edittimelinecategorieslist> categories;
        @SerializedName("bestvideos")
        @Expose
        private List<GetCelebritydetails_edittimelinebstvideos> bestvideos;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice_id() {
            return price_id;
        }

        public void setPrice_id(String price_id) {
            this.price_id = price_id;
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

        public String getProfileImg() {
            return profileImg;
        }

        public void setProfileImg(String profileImg) {
            this.profileImg = profileImg;
        }

        public String getProfileVideo() {
            return profileVideo;
        }

        public void setProfileVideo(String profileVideo) {
            this.profileVideo = profileVideo;
        }

        public String getVideo_time_limit() {
            return video_time_limit;
        }

        public void setVideo_time_limit(String video_time_limit) {
            this.video_time_limit = video_time_limit;
        }

        public String getVideo_time_limit_min() {
            return video_time_limit_min;
        }

        public void setVideo_time_limit_min(String video_time_limit_min) {
            this.video_time_limit_min = video_time_limit_min;
        }

        public SocialMedia_Models getSocialMedia() {
            return socialMedia;
        }

        public void setSocialMedia(SocialMedia_Models socialMedia) {
            this.socialMedia = socialMedia;
        }

        public List<GetCelebritydetails_edittimelinecategorieslist> getCategories() {
            return categories;
        }

        public void setCategories(List<GetCelebritydetails_edittimelinecategorieslist> categories) {
            this.categories = categories;
        }

        public List<GetCelebritydetails_edittimelinebstvideos> getBestvideos() {
            return bestvideos;
        }

        public void setBestvideos(List<GetCelebritydetails_edittimelinebstvideos> bestvideos) {
            this.bestvideos = bestvideos;
        }
    }
}
