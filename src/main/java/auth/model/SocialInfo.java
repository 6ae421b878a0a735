/*
 * Social sign-in details of a login reply, read by Gson from the data, id and type keys.
 */
package auth.model;

import com.google.gson.annotations.SerializedName;

public class SocialInfo {
    @SerializedName("data")
    private String data;
    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private String type;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
