/*
 * Gson response wrapper for the details of a video request. It holds a status flag, a message,
 * several status and time-limit strings, a payment_type int and a list of Videorequestdata.
 * Callers read the top-level values directly and iterate data for the individual entries.
 */
package com.telmevia.androidgrantedapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideorequesrdetailModel {
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Both time limits are strings. video_time_limit_min has its own key, and this class does no
     * unit conversion between the two.
     */
    @SerializedName("video_time_limit")
    @Expose
    private String video_time_limit;

    /**
     * video_status and request_status are both kept as raw strings, with no check against a fixed
     * set of values.
     */
    @SerializedName("video_status")
    @Expose
    private String video_status;

    @SerializedName("request_status")
    @Expose
    private String request_status;

    @SerializedName("video_time_limit_min")
    @Expose
    private String video_time_limit_min;


    /**
     * As a primitive int, payment_type reads as 0 rather than null when the key is missing.
     */
    @SerializedName("payment_type")
    @Expose
    private int payment_type;

    public String getVideo_status() {
        return video_status;
    }

    public String getRequest_status() {
        return request_status;
    }

    public void setRequest_status(String request_status) {
        this.request_status = request_status;
    }

    public void setVideo_status(String video_status) {
        this.video_status = video_status;
    }

    /**
     * Stays null when data is absent from the JSON, so callers of getData need a null check before
     * looping.
     */
    @SerializedName("data")
    @Expose
    private List<Videorequestdata> data = null;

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

    public List<Videorequestdata> getData() {
        return data;
    }

    public void setData(List<Videorequestdata> data) {
        this.data = data;
    }

    public String getVideo_time_limit() {
        return video_time_limit;
    }

    public void setVideo_time_limit(String video_time_limit) {
        this.video_time_limit = video_time_limit;
    }

    public int getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(int payment_type) {
        this.payment_type = payment_type;
    }

    public String getVideo_time_limit_min() {
        return video_time_limit_min;
    }

    public void setVideo_time_limit_min(String video_time_limit_min) {
        this.video_time_limit_min = video_time_limit_min;
    }
}
