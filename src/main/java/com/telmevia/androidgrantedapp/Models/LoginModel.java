/*
 * Gson target for the account endpoints' JSON. The wrapper holds the outcome fields and nests the
 * user record as Data under "data", and one Gson parse fills both levels. Fields are plain mutable
 * values with no validation, so any key the server omits stays at its Java default: null for
 * Strings and boxed values, false for primitive booleans.
 */
package com.telmevia.androidgrantedapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of login, signup and the other account and action endpoints: status, message, error type and the user.
 */
public class LoginModel {
    /**
     * This is a boxed Boolean, so it stays null when the key is absent, and unboxing a null
     * Boolean throws NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The value is free-form text from the server, and this class defines no constants for it.
     */
    @SerializedName("error_type")
    @Expose
    private String error_type;
    /**
     * This is null when the response carries no "data" object, since Gson only builds the nested
     * Data when that key holds an object.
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

    public String getError_type() {
        return error_type;
    }

    public void setError_type(String error_type) {
        this.error_type = error_type;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The signed-in user.
     */
    public static class Data {
        /**
         * The user id is a String here, while several list models in this package use int ids.
         * Gson still accepts a numeric JSON value, converting it to text.
         */
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("firstname")
        @Expose
        private String firstname;
        @SerializedName("lastname")
        @Expose
        private String lastname;
        @SerializedName("profile_img")
        @Expose
        private String profile_img;
        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("language")
        @Expose
        private String language;
        /**
         * This is a primitive boolean, so a missing key reads as false and cannot be told apart
         * from an explicit false.
         */
        @SerializedName("profile_completed")
        @Expose
        private boolean profile_completed;
        @SerializedName("share_profile_link")
        @Expose
        private String share_profile_link;
        @SerializedName("referal_link")
        @Expose
        private String referal_link;
        /**
         * The telephone and dialing_code fields are separate strings, and nothing here joins them
         * or checks their format.
         */
        @SerializedName("telephone")
        @Expose
        private String telephone;
        @SerializedName("dialing_code")
        @Expose
        private String dialing_code;
        /**
         * A missing key reads as false, as with profile_completed.
         */
        @SerializedName("first_login")
        @Expose
        private boolean first_login;
        /**
         * A missing key reads as false. Notificationlistmodel carries a flag under the same key.
         */
        @SerializedName("all_alert_read")
        @Expose
        private boolean all_alert_read;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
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

        public String getProfile_img() {
            return profile_img;
        }

        public void setProfile_img(String profile_img) {
            this.profile_img = profile_img;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        /**
         * Gson binds through the field, not this getter, so the is-prefixed names have no effect
         * on parsing.
         */
        public boolean isProfile_completed() {
            return profile_completed;
        }

        public void setProfile_completed(boolean profile_completed) {
            this.profile_completed = profile_completed;
        }

        public String getShare_profile_link() {
            return share_profile_link;
        }

        public void setShare_profile_link(String share_profile_link) {
            this.share_profile_link = share_profile_link;
        }

        public String getReferal_link() {
            return referal_link;
        }

        public void setReferal_link(String referal_link) {
            this.referal_link = referal_link;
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

        public boolean isFirst_login() {
            return first_login;
        }

        public void setFirst_login(boolean first_login) {
            this.first_login = first_login;
        }

        public boolean isAll_alert_read() {
            return all_alert_read;
        }

        public void setAll_alert_read(boolean all_alert_read) {
            this.all_alert_read = all_alert_read;
        }
    }
}
