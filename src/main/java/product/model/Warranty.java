/*
 * One warranty entry with a code, a description and a value, all kept as strings exactly as Gson
 * reads them. Every getter is @Nullable, so any of the three may be missing.
 */
package product.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class Warranty {

    @SerializedName(value = "code")
    private String code;

    @SerializedName(value = "description")
    private String description;

    @SerializedName(value = "value")
    private String value;

    @Nullable
    public String getCode() {
        return code;
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    @Nullable
    public String getValue() {
        return value;
    }
}
