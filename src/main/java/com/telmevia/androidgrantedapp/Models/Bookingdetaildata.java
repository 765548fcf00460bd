/*
 * Plain Gson model for the details of one booking, read and written through getters and setters.
 * Most values, cost and admin_cost included, arrive as strings, so any arithmetic needs the caller
 * to parse them first. id and payment_type are primitive ints.
 */
package com.telmevia.androidgrantedapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Bookingdetaildata {
    @SerializedName("video_for")
    @Expose
    private String videoFor;
    /**
     * As a primitive int, id stays 0 when the key is missing or null, so a real 0 cannot be told
     * apart from an absent value.
     */
    @SerializedName("id")
    @Expose
    private int id;
    /**
     * Kept exactly as the text that was sent. Nothing here parses or checks it, so a value such as
     * "12.50" stays a string until a caller converts it.
     */
    @SerializedName("cost")
    @Expose
    private String cost;

    /**
     * Also a primitive int that defaults to 0 when the key is absent; this class gives its numbers
     * no meaning.
     */
    @SerializedName("payment_type")
    @Expose
    private int payment_type;
    @SerializedName("request_type")
    @Expose
    private String requestType;
    @SerializedName("video_from")
    @Expose
    private String videoFrom;
    @SerializedName("instructions")
    @Expose
    private String instructions;
    /**
     * The first and last names arrive as separate fields, and any joining for display is done by
     * callers.
     */
    @SerializedName("celebrity_fname")
    @Expose
    private String celebrityFname;
    @SerializedName("celebrity_lname")
    @Expose
    private String celebrityLname;
    @SerializedName("celebrity_image")
    @Expose
    private String celebrityImage;
    @SerializedName("admin_cost")
    @Expose
    private String admin_cost;


    /**
     * The order number is text, separate from the numeric id, so it is kept exactly as sent with
     * no numeric conversion.
     */
    @SerializedName("order_no")
    @Expose
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getVideoFor() {
        return videoFor;
    }

    public void setVideoFor(String videoFor) {
        this.videoFor = videoFor;
    }

    public String getVideoFrom() {
        return videoFrom;
    }

    public void setVideoFrom(String videoFrom) {
        this.videoFrom = videoFrom;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getCelebrityFname() {
        return celebrityFname;
    }

    public void setCelebrityFname(String celebrityFname) {
        this.celebrityFname = celebrityFname;
    }

    public String getCelebrityLname() {
        return celebrityLname;
    }

    public void setCelebrityLname(String celebrityLname) {
        this.celebrityLname = celebrityLname;
    }

    public String getCelebrityImage() {
        return celebrityImage;
    }

    public void setCelebrityImage(String celebrityImage) {
        this.celebrityImage = celebrityImage;
    }

    public String getAdmin_cost() {
        return admin_cost;
    }

    public void setAdmin_cost(String admin_cost) {
        this.admin_cost = admin_cost;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    public int getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(int payment_type) {
        this.payment_type = payment_type;
    }
}
