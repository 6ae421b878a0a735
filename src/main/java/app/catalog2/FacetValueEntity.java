package app.catalog2;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * One value of a facet. count and selected are primitives, so a missing key reads as 0 and false
 * rather than null.
 */
public class FacetValueEntity {

    // code of the facet value.
    @SerializedName("code")
    private String code;

    // count of the facet value.
    @SerializedName("count")
    private int count;

    // name of the facet value.
    @SerializedName("name")
    private String name;

    // indicates whether or not a facet value is selected.
    @SerializedName("selected")
    private boolean selected;

    @NonNull
    public String getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }
}
