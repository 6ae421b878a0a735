/*
 * A code and URL pair read by Gson from the product's "socialMediaChannel" key; either value may
 * be null.
 */
package product.model;

import com.google.gson.annotations.SerializedName;

public class SocialMediaChannel {

    @SerializedName("code")
    private String code;

    @SerializedName("url")
    private String url;

    public String getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }

}
