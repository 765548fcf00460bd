/*
 * Holds one video entry that Gson parses from JSON and that Android components can pass between
 * them as a Parcelable. Gson fills the fields through the keys named in SerializedName and never
 * calls the Parcel constructor. The Parcel path goes through writeToParcel on the sending side and
 * through CREATOR and the protected constructor on the receiving side. Every value is stored as a
 * String, sizes and duration included.
 */
package com.telmevia.androidgrantedapp.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Bestvideos implements Parcelable {
    @SerializedName("video_duration")
    @Expose
    private String video_duration;

    @SerializedName("created_at")
    @Expose
    private String created_at;


    @SerializedName("height")
    @Expose
    private String height;

    @SerializedName("video_for")
    @Expose
    private String video_for;

    /**
     * The JSON key video_path maps to the camel-cased field videoPath; Gson follows the
     * annotation, not the field name, so the field can be renamed while the key stays the same.
     */
    @SerializedName("video_path")
    @Expose
    private String videoPath;

    @SerializedName("video_thumbnail")
    @Expose
    private String video_thumbnail;
    @SerializedName("width")
    @Expose
    private String width;
    /**
     * Reads the strings in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so changing one order without the other moves every value into the wrong field.
     */
    protected Bestvideos(Parcel in) {
        videoPath = in.readString();
        created_at = in.readString();
        video_for = in.readString();
        video_thumbnail = in.readString();
        video_duration = in.readString();
    }

    public String getVideo_thumbnail() {
        return video_thumbnail;
    }

    public void setVideo_thumbnail(String video_thumbnail) {
        this.video_thumbnail = video_thumbnail;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getVideo_for() {
        return video_for;
    }

    public void setVideo_for(String video_for) {
        this.video_for = video_for;
    }

    public String getVideo_duration() {
        return video_duration;
    }

    public void setVideo_duration(String video_duration) {
        this.video_duration = video_duration;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    /**
     * Android uses this object to rebuild instances from a Parcel and to allocate arrays of them;
     * it must be public, static and named CREATOR.
     */
    public static final Creator<Bestvideos> CREATOR = new Creator<Bestvideos>() {
        @Override
        public Bestvideos createFromParcel(Parcel in) {
            return new Bestvideos(in);
        }

        @Override
        public Bestvideos[] newArray(int size) {
            return new Bestvideos[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor: path, creation time, video_for,
        // thumbnail, then duration.
        dest.writeString(videoPath);
        dest.writeString(created_at);
        dest.writeString(video_for);
        dest.writeString(video_thumbnail);
        dest.writeString(video_duration);
    }
}
