/*
 * One chart point read by Gson, made of a float cost and an Integer dayname. cost defaults to 0
 * when its key is absent, while dayname stays null.
 */
package com.telmevia.androidgrantedapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Graphdata {
    @SerializedName("cost")
    @Expose
    private float cost;
    @SerializedName("dayname")
    @Expose
    private Integer dayname;

    public float getCost() {
        return cost;
    }

    public void setCost(float cost) {
        this.cost = cost;
    }

    public Integer getDayname() {
        return dayname;
    }

    public void setDayname(Integer dayname) {
        this.dayname = dayname;
    }
}
