/*
 * Holds one Gson-mapped list entry from the name, code and shortUrl keys. The getters return the
 * fields exactly as parsed, with no defaults or validation.
 */
package app.network.dto;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class LinkItem {

    @SerializedName("name")
    private String name;

    @SerializedName("code")
    private String code;

    @SerializedName("shortUrl")
    private String shortUrl;

    @NonNull
    public String getCode() {
        return code;
    }

    @NonNull
    public String getName() {
        return name;
    }


    @NonNull
    public String getShortUrl() {
        return shortUrl;
    }
}
