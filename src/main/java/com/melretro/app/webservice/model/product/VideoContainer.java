package com.melretro.app.webservice.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VideoContainer {

    /**
     * Read from the JSON key "list".
     */
    @Expose
    @SerializedName("list")
    private List<MediaSource> videos = new ArrayList<>();

    // Collects the source URL of every video.
    List<String> getVideoUrls() {
        // Returns null, not an empty list, when the list was set to null.
        if (videos == null) return null;

        // The local list shadows the field, so the field is reached through this.videos. URLs keep
        // the source order.
        List<String> videos = new ArrayList<>(this.videos.size());
        for (MediaSource video : this.videos) {
            videos.add(video.getSrc());
        }
        return videos;
    }


    public List<MediaSource> getVideos() {
        return videos;
    }


    public void setVideos(List<MediaSource> videos) {
        this.videos = videos;
    }
}
