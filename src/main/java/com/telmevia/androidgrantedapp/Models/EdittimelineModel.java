/*
 * Decodes the response to a profile update. It reuses GetCelebritydetails_edittimelineModel.Data
 * for its payload, so both responses share one field mapping.
 */
package com.telmevia.androidgrantedapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of update_celebrity_profile: status, message and the saved timeline profile.
 */
public class EdittimelineModel {
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Because the type is shared, adding or renaming a field in
     * GetCelebritydetails_edittimelineModel.Data changes how this response is parsed too. The
     * value is null when data is absent.
     */
    @SerializedName("data")
    @Expose
    private GetCelebritydetails_edittimelineModel.Data data;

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

    public GetCelebritydetails_edittimelineModel.Data getData() {
        return data;
    }

    public void setData(GetCelebritydetails_edittimelineModel.Data data) {
        this.data = data;
    }
}
