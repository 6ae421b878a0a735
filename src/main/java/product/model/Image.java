/*
 * One image record as read by Gson, used both for Product's image list and for the images inside
 * ThreeSixtyImageSet.
 */
package product.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class Image {

    @SerializedName(value = "altText")
    private String altText;

    @SerializedName(value = "format")
    private String format;

    /**
     * The alternate name lets Gson fill galleryIndex from either a "galleryIndex" or an "index"
     * key. If one payload holds both, the one read last wins, and with neither the value stays
     * null.
     */
    @SerializedName(alternate = {"index"}, value = "galleryIndex")
    private Integer galleryIndex;

    @SerializedName(value = "imageType")
    private String imageType;

    @SerializedName(value = "url")
    private String url;

    @Nullable
    public String getAltText() {
        return altText;
    }

    @Nullable
    public String getFormat() {
        return format;
    }

    @Nullable
    public Integer getGalleryIndex() {
        return galleryIndex;
    }

    @Nullable
    public String getImageType() {
        return imageType;
    }

    @Nullable
    public String getUrl() {
        return url;
    }
}
