/*
 * Gson model of a push topic with a title, description and id. It has no setters, so Gson fills
 * the values from the response.
 */
package com.melretro.app.webservice.model.push;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopicWebModel {

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("title")
    private String title;

    /**
     * The JSON key is "topicID", while the Java field is topicId.
     */
    @Expose
    @SerializedName("topicID")
    private String topicId;

    public TopicWebModel() { }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public String getTopicId() {
        return topicId;
    }
}
