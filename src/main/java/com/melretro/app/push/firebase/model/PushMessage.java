package com.melretro.app.push.firebase.model;

import com.google.gson.annotations.Expose;

/**
 * A push message as its data arrives from Firebase (serialized to JSON by PushMessageHandler):
 * its id, type and category, its texts, and the urls of its image and of the page it opens.
 */
public class PushMessage {

    @Expose
    private int id;
    @Expose
    private String pushType;
    @Expose
    private String category;
    @Expose
    private String title;
    @Expose
    private String message;
    @Expose
    private String summaryText;
    @Expose
    private String imageUrl;
    @Expose
    private String url;

    public int getId() {
        return id;
    }

    public String getPushType() {
        return pushType;
    }

    public String getCategory() {
        return category;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getSummaryText() {
        return summaryText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }
}
