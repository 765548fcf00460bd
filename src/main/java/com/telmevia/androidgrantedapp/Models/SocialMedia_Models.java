/*
 * Gson-mapped set of eight social links, one String per network, each bound to the JSON key of the
 * same name. Any link the server omits or sends as null stays null. Nothing here checks the format
 * of a link or turns a handle into a full address.
 */
package com.telmevia.androidgrantedapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A celebrity's social media links.
 */
public class SocialMedia_Models {
    /**
     * Each field is independent, and a null or empty value is the only sign that a network is not
     * set. The class does not treat null and empty differently.
     */
    @SerializedName("facebook")
    @Expose
    private String facebook;
    @SerializedName("instagram")
    @Expose
    private String instagram;
    @SerializedName("twitter")
    @Expose
    private String twitter;
    @SerializedName("youtube")
    @Expose
    private String youtube;
    @SerializedName("tiktok")
    @Expose
    private String tiktok;
    @SerializedName("soundcloud")
    @Expose
    private String soundcloud;
    @SerializedName("twitch")
    @Expose
    private String twitch;
    @SerializedName("snapchat")
    @Expose
    private String snapchat;

    /**
     * The getters return the stored text unchanged, with no trimming or defaulting.
     */
    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getInstagram() {
        return instagram;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public String getTwitter() {
        return twitter;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public String getYoutube() {
        return youtube;
    }

    public void setYoutube(String youtube) {
        this.youtube = youtube;
    }

    public String getTiktok() {
        return tiktok;
    }

    public void setTiktok(String tiktok) {
        this.tiktok = tiktok;
    }

    public String getSoundcloud() {
        return soundcloud;
    }

    public void setSoundcloud(String soundcloud) {
        this.soundcloud = soundcloud;
    }

    public String getTwitch() {
        return twitch;
    }

    public void setTwitch(String twitch) {
        this.twitch = twitch;
    }

    public String getSnapchat() {
        return snapchat;
    }

    public void setSnapchat(String snapchat) {
        this.snapchat = snapchat;
    }
}
