/*
 * Plain holder for one country record. Gson copies each JSON key named in @SerializedName into the
 * matching field, and the accessors add no logic.
 */
package com.telmevia.androidgrantedapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A country with its flag, nationality and dialling code.
 */
public class Countriedata {
    @SerializedName("country_name")
    @Expose
    private String countryName;
    @SerializedName("country_flag")
    @Expose
    private String country_flag;
    /**
     * The id is an int, so a missing key gives 0, and a non-numeric value makes Gson fail the
     * whole parse.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("nationality")
    @Expose
    private String nationality;
    /**
     * The code is kept as a string, so it is used exactly as sent. No numeric conversion happens
     * that could drop leading characters.
     */
    @SerializedName("phone_code")
    @Expose
    private String phone_code;

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCountry_flag() {
        return country_flag;
    }

    public void setCountry_flag(String country_flag) {
        this.country_flag = country_flag;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getPhone_code() {
        return phone_code;
    }

    public void setPhone_code(String phone_code) {
        this.phone_code = phone_code;
    }
}
