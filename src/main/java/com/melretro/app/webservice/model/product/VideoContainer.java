/*
 * Gson model for a product's videos, read from the JSON key "list". getVideoUrls turns the parsed
 * media sources into a plain list of source URLs.
 */
package com.melretro.app.webservice.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VideoContainer {

    @Expose
    @SerializedName("list")
    private List<MediaSource> videos = new ArrayList<>();

    // Collects the source URL of every video.
    List<String> getVideoUrls() {
        // A null list gives null rather than an empty list, so callers must check for both.
        if (videos == null) return null;

        // URLs keep the source order.
        List<String> urls = new ArrayList<>(videos.size());
        // Adds one URL for each entry, including null ones, so the result has the same size as the
        // video list.
        for (MediaSource video : videos) {
            urls.add(video.getSrc());
        }
        return urls;
    }


    public List<MediaSource> getVideos() {
        return videos;
    }


    public void setVideos(List<MediaSource> videos) {
        this.videos = videos;
    }
}
