/*
 * Id and name pair that Gson fills from one JSON object.
 */
package com.telmevia.androidgrantedapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A category on the timeline profile being edited.
 */
public class GetCelebritydetails_edittimelinecategorieslist {
    /**
     * This is a boxed Integer, so it is null when the key is missing. Assigning getId() to an int
     * then throws a NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
