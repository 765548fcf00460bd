/*
 * Response wrapper holding a status flag, a message and a Celebritydetaildata payload, filled by
 * Gson and also Parcelable. In its Parcel form the status flag travels as a single byte and the
 * message as a string.
 */
package com.telmevia.androidgrantedapp.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Celebritydetailmodel implements Parcelable {
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Celebritydetaildata data;

    protected Celebritydetailmodel(Parcel in) {
        // Decodes the three-state byte: 0 gives null, 1 gives true, and any other value gives
        // false, including the 2 that writeToParcel writes.
        byte tmpStatus = in.readByte();
        status = tmpStatus == 0 ? null : tmpStatus == 1;
        message = in.readString();
    }

    public static final Creator<Celebritydetailmodel> CREATOR = new Creator<Celebritydetailmodel>() {
        @Override
        public Celebritydetailmodel createFromParcel(Parcel in) {
            return new Celebritydetailmodel(in);
        }

        @Override
        public Celebritydetailmodel[] newArray(int size) {
            return new Celebritydetailmodel[size];
        }
    };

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

    public Celebritydetaildata getData() {
        return data;
    }

    public void setData(Celebritydetaildata data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Because a Boolean can be null, one byte encodes three states: null becomes 0, true
        // becomes 1 and false becomes 2. For example, status false writes 2, and the constructor
        // reads that back as false.
        parcel.writeByte((byte) (status == null ? 0 : status ? 1 : 2));
        parcel.writeString(message);
    }
}
