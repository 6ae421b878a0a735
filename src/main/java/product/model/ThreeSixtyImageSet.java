/*
 * Holds a base URL, a dimensions string and an Image list for the product's "threeSixtyImageSet"
 * key, all read by Gson; each may be null when absent.
 */
package product.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ThreeSixtyImageSet {

    @SerializedName("baseUrl")
    private String baseUrl;

    @SerializedName("dimensions")
    private String dimensions;

    @SerializedName("images")
    private List<Image> images;


    public String getBaseUrl() {
        return baseUrl;
    }

    public String getDimensions() {
        return dimensions;
    }

    public List<Image> getImages() {
        return images;
    }
}
