/*
 * Immutable row data: a required title and an optional video URL, video type and image URL, each
 * returned unchanged by its getter. Nothing is validated or derived here.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One row of the product's feature list: its title and, when it has one, the video or image it
 * opens.
 */
public class FeatureViewModel {

    @NonNull
    private final String title;
    @Nullable
    private final String videoUrl;
    /**
     * Nullable independently of videoUrl, because no check in this class ties the two together.
     */
    @Nullable
    private final String videoType;
    @Nullable
    private final String imageUrl;

    public FeatureViewModel(@NonNull String title, @Nullable String videoUrl, @Nullable String videoType,
                            @Nullable String imageUrl) {
        this.title = title;
        this.videoUrl = videoUrl;
        this.videoType = videoType;
        this.imageUrl = imageUrl;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getVideoUrl() {
        return videoUrl;
    }

    @Nullable
    public String getVideoType() {
        return videoType;
    }

    @Nullable
    public String getImageUrl() {
        return imageUrl;
    }
}
