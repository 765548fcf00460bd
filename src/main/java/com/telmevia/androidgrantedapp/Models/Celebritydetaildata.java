/*
 * Maps one profile JSON object onto plain fields by the keys in @SerializedName. Gson writes the
 * fields directly, so the getters and setters play no part in parsing. Every scalar is a String,
 * so numeric-looking values such as price or video size arrive as text and must be parsed by
 * whoever uses them. Social media, categories and best videos are held as SocialMedia_Models,
 * Celebritycategories and Bestvideos values, and each is null when its key is absent.
 */
package com.telmevia.androidgrantedapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A celebrity's profile from celebrity_details; also the user's own profile.
 */
public class Celebritydetaildata {
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * The price is text, not a number, so any arithmetic needs parsing first. For example,
     * Integer.parseInt("25") gives 25, while a value with extra characters makes it throw
     * NumberFormatException.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("profile_img")
    @Expose
    private String profileImg;
    @SerializedName("profile_video")
    @Expose
    private String profile_video;
    /**
     * Height and the width below are strings, so sizing a player means parsing both. For example,
     * "1080" and "1920" give a width-to-height ratio of 1920 / 1080 ≈ 1.78. Either may be null or
     * non-numeric, which the caller must handle before parsing.
     */
    @SerializedName("profile_video_height")
    @Expose
    private String profile_video_height;
    @SerializedName("profile_video_width")
    @Expose
    private String profile_video_width;
    @SerializedName("share_profile_link")
    @Expose
    private String share_profile_link;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("telephone")
    @Expose
    private String telephone;
    /**
     * The phone prefix comes under two keys: the code here and the id in dialing_code_id. Both are
     * strings and each is filled independently, so one can be present while the other is null.
     */
    @SerializedName("dialing_code")
    @Expose
    private String dialing_code;
    @SerializedName("dialing_code_id")
    @Expose
    private String dialing_code_id;
    /**
     * This is kept as the raw string from the JSON. No date parsing happens here, so the format is
     * whatever the server sends.
     */
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("nationality")
    @Expose
    private String nationality;
    /**
     * This pairs with nationality the way dialing_code_id pairs with dialing_code: it is a
     * separate string id, not derived from the name.
     */
    @SerializedName("nationality_id")
    @Expose
    private String nationality_id;
    /**
     * This is a single nested object that Gson builds with its own field mapping. It is null if
     * social_media is absent or sent as JSON null.
     */
    @SerializedName("social_media")
    @Expose
    private SocialMedia_Models socialMedia;
    /**
     * This list and bestvideos stay null when their keys are missing. The setters store the given
     * list reference without copying it.
     */
    @SerializedName("categories")
    @Expose
    private List<Celebritycategories> categories;
    @SerializedName("bestvideos")
    @Expose
    private List<Bestvideos> bestvideos;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProfileImg() {
        return profileImg;
    }

    public void setProfileImg(String profileImg) {
        this.profileImg = profileImg;
    }

    public String getProfile_video() {
        return profile_video;
    }

    public void setProfile_video(String profile_video) {
        this.profile_video = profile_video;
    }

    public String getProfile_video_height() {
        return profile_video_height;
    }

    public void setProfile_video_height(String profile_video_height) {
        this.profile_video_height = profile_video_height;
    }

    public String getProfile_video_width() {
        return profile_video_width;
    }

    public void setProfile_video_width(String profile_video_width) {
        this.profile_video_width = profile_video_width;
    }

    public String getShare_profile_link() {
        return share_profile_link;
    }

    public void setShare_profile_link(String share_profile_link) {
        this.share_profile_link = share_profile_link;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getDialing_code() {
        return dialing_code;
    }

    public void setDialing_code(String dialing_code) {
        this.dialing_code = dialing_code;
    }

    public String getDialing_code_id() {
        return dialing_code_id;
    }

    public void setDialing_code_id(String dialing_code_id) {
        this.dialing_code_id = dialing_code_id;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getNationality_id() {
        return nationality_id;
    }

    public void setNationality_id(String nationality_id) {
        this.nationality_id = nationality_id;
    }

    public SocialMedia_Models getSocialMedia() {
        return socialMedia;
    }

    public void setSocialMedia(SocialMedia_Models socialMedia) {
        this.socialMedia = socialMedia;
    }

    public List<Celebritycategories> getCategories() {
        return categories;
    }

    public void setCategories(List<Celebritycategories> categories) {
        this.categories = categories;
    }

    public List<Bestvideos> getBestvideos() {
        return bestvideos;
    }

    public void setBestvideos(List<Bestvideos> bestvideos) {
        this.bestvideos = bestvideos;
    }
}
