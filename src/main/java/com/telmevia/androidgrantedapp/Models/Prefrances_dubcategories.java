/*
 * Gson-mapped parent category: an int id, the parent's name under "parent_category" and its
 * SubCategory children under "sub_categories".
 */
package com.telmevia.androidgrantedapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A parent category with its sub categories.
 */
public class Prefrances_dubcategories {
    /**
     * The parent id is an int while SubCategory ids are Strings, so the two cannot be compared
     * directly.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("parent_category")
    @Expose
    private String parentCategory;
    /**
     * This is null when "sub_categories" is missing, and the getter returns this same list.
     */
    @SerializedName("sub_categories")
    @Expose
    private List<SubCategory> subCategories;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getParentCategory() {
        return parentCategory;
    }

    public void setParentCategory(String parentCategory) {
        this.parentCategory = parentCategory;
    }

    public List<SubCategory> getSubCategories() {
        return subCategories;
    }

    public void setSubCategories(List<SubCategory> subCategories) {
        this.subCategories = subCategories;
    }
}
