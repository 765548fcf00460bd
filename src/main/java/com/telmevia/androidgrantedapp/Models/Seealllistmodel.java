/*
 * Gson target for a category listing: status, message, a page of Seealldata rows, a total count,
 * and the category's banner and description. The page holds getData().size() rows while
 * getTotalRecords() counts all matching rows. The two differ whenever more rows exist than one
 * page holds.
 */
package com.telmevia.androidgrantedapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of celebrities_by_category and its search: status, message, one page and the category.
 */
public class Seealllistmodel {
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<Seealldata> data;
    /**
     * This is a primitive int, so it is 0 when "total_records" is missing, which cannot be told
     * apart from an empty category.
     */
    @SerializedName("total_records")
    @Expose
    private int totalRecords;
    /**
     * The banner_img and description fields describe the category rather than any row, and each is
     * null if its key is absent.
     */
    @SerializedName("banner_img")
    @Expose
    private String banner_img;
    @SerializedName("description")
    @Expose
    private String description;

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

    public List<Seealldata> getData() {
        return data;
    }

    public void setData(List<Seealldata> data) {
        this.data = data;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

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
}
