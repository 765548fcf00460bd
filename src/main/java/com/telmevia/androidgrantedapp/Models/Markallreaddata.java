/*
 * Gson result holder with a single Boolean under all_alert_read. As a wrapper type it is null when
 * the key is missing, so callers must check it before unboxing.
 */
package com.telmevia.androidgrantedapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Markallreaddata {
    @SerializedName("all_alert_read")
    @Expose
    private Boolean allAlertRead;

    public Boolean getAllAlertRead() {
        return allAlertRead;
    }

    public void setAllAlertRead(Boolean allAlertRead) {
        this.allAlertRead = allAlertRead;
    }
}
