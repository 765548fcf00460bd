/*
 * Gson model for a dashboard summary. Counters and totals arrive as strings, and a list of
 * Graphdata points sits beside them under the GraphData key. Callers read each value through its
 * getter; nothing in this class parses, sums or validates the values.
 */
package com.telmevia.androidgrantedapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Celebritydashboarddata {
    /**
     * The counts are strings, so a caller that compares or adds them must parse them first and
     * handle null when a key is missing.
     */
    @SerializedName("pending_request")
    @Expose
    private String pendingRequest;
    @SerializedName("pending_req_cost")
    @Expose
    private String pendingReqCost;
    @SerializedName("video_completed")
    @Expose
    private String videoCompleted;
    @SerializedName("received_request")
    @Expose
    private String receivedRequest;
    @SerializedName("video_cancelled")
    @Expose
    private String videoCancelled;
    @SerializedName("profile_visits")
    @Expose
    private String profileVisits;
    @SerializedName("avg_video_duration")
    @Expose
    private String avgVideoDuration;
    @SerializedName("video_likes")
    @Expose
    private String videoLikes;

    public String getPendingRequest() {
        return pendingRequest;
    }

    public void setPendingRequest(String pendingRequest) {
        this.pendingRequest = pendingRequest;
    }

    public String getPendingReqCost() {
        return pendingReqCost;
    }

    public void setPendingReqCost(String pendingReqCost) {
        this.pendingReqCost = pendingReqCost;
    }

    public String getVideoCompleted() {
        return videoCompleted;
    }

    public void setVideoCompleted(String videoCompleted) {
        this.videoCompleted = videoCompleted;
    }

    public String getReceivedRequest() {
        return receivedRequest;
    }

    public void setReceivedRequest(String receivedRequest) {
        this.receivedRequest = receivedRequest;
    }

    public String getVideoCancelled() {
        return videoCancelled;
    }

    public void setVideoCancelled(String videoCancelled) {
        this.videoCancelled = videoCancelled;
    }

    public String getProfileVisits() {
        return profileVisits;
    }

    public void setProfileVisits(String profileVisits) {
        this.profileVisits = profileVisits;
    }

    public String getAvgVideoDuration() {
        return avgVideoDuration;
    }

    public void setAvgVideoDuration(String avgVideoDuration) {
        this.avgVideoDuration = avgVideoDuration;
    }

    public String getVideoLikes() {
        return videoLikes;
    }

    public void setVideoLikes(String videoLikes) {
        this.videoLikes = videoLikes;
    }

    /**
     * The key is capitalised, unlike the snake_case keys above. SerializedName must match
     * "GraphData" exactly, or the list is never filled. The list starts as null and stays null
     * when the key is absent, so callers of getGraphData need a null check before iterating.
     */
    @SerializedName("GraphData")
    @Expose
    private List<Graphdata> graphData = null;

    public List<Graphdata> getGraphData() {
        return graphData;
    }

    public void setGraphData(List<Graphdata> graphData) {
        this.graphData = graphData;
    }
}
