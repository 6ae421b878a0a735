/*
 * Describes one media file of a product: its asset type, MIME type, URL and display title. The
 * type, MIME and URL carry explicit Gson names, and the caller sets the title through setTitle.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class MediaAsset {

    @NonNull
    private String title;
    @SerializedName("assetType")
    private String assetType;
    @SerializedName("mime")
    private String mime;
    @SerializedName("url")
    private String url;

    /**
     * Leaves every field null; Gson can build instances with it before filling fields.
     */
    public MediaAsset() {
    }

    /** An asset of the product's own data (an image of its gallery). */
    public MediaAsset(@NonNull String assetType, @NonNull String url) {
        this.title = "";
        this.assetType = assetType;
        this.url = url;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    public void setTitle(@NonNull String title) {
        this.title = title;
    }

    /**
     * Trimming lets type comparisons ignore surrounding whitespace; it needs assetType to be
     * non-null.
     */
    @NonNull
    public String getTrimmedAssetType() {
        return assetType.trim();
    }

    @NonNull
    public String getMime() {
        return mime;
    }

    @NonNull
    public String getUrl() {
        return url;
    }
}
