/*
 * One category a product belongs to, with code, name and url filled by Gson. Every field and
 * getter is @Nullable, so any of the three may be missing.
 */
package product.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class Category {

    @SerializedName(value = "code")
    @Nullable
    private String code;

    @SerializedName(value = "name")
    @Nullable
    private String name;

    @SerializedName(value = "url")
    @Nullable
    private String url;

    @Nullable
    public String getCode() {
        return code;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public String getUrl() {
        return url;
    }
}
