package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import com.google.gson.annotations.SerializedName;

/**
 * Gson body sent as the tracking request's "screen": the viewport height and width and its
 * orientation, stored as given.
 */
public class ViewportOrientation {
    @SerializedName("height")
    private int height;

    @SerializedName("width")
    private int width;

    @SerializedName("orientation")
    private String orientation;

    public ViewportOrientation(int height, int width, String orientation) {
        this.height = height;
        this.width = width;
        this.orientation = orientation;
    }
}
