/*
 * Gson fills each private field from the JSON key named in its @SerializedName, and the getters
 * and setters only read and write those fields with no checks. @Expose has an effect only if the
 * Gson instance is built to skip fields without it.
 */
package com.telmevia.androidgrantedapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A home-screen category with its celebrities.
 */
public class Celebritydata {
    @SerializedName("banner_img")
    @Expose
    private String banner_img;
    /**
     * This field is null, not an empty list, when the key is absent, so check it before iterating.
     * The setter keeps the caller's list itself, so later edits to that list show through the
     * getter.
     */
    @SerializedName("celebrities_list")
    @Expose
    private List<CelebritiesList> celebritiesList;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * This is a primitive int, so an absent key reads as 0, the same as a real count of zero.
     */
    @SerializedName("total_records")
    @Expose
    private int totalRecords;

    public String getBanner_img() {
        return banner_img;
    }

    public void setBanner_img(String banner_img) {
        this.banner_img = banner_img;
    }

    public List<CelebritiesList> getCelebritiesList() {
        return celebritiesList;
    }

    public void setCelebritiesList(List<CelebritiesList> celebritiesList) {
        this.celebritiesList = celebritiesList;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }
}
