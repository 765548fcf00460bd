/*
 * Gson model of a category with banner image, description, id and name. Each field is named as its
 * JSON key and exposed through getters and setters.
 */
package com.telmevia.androidgrantedapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A category a celebrity belongs to.
 */
public class Celebritycategories {
    /**
     * The field keeps the JSON's snake_case, so its accessors are getBanner_img and setBanner_img.
     */
    @SerializedName("banner_img")
    @Expose
    private String banner_img;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * A primitive int, so a category without id yields 0 instead of null.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;

    public String getBanner_img() {
        return banner_img;
    }

    public void setBanner_img(String banner_img) {
        this.banner_img = banner_img;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
