package app.catalog2;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Search facet read by Gson. facetType is the only getter here without a non-null mark.
 */
public class FacetEntity {

    // code of the facet.
    @SerializedName("code")
    private String code;

    // facetType of the facet.
    @SerializedName("facetType")
    private String facetType;

    // name of the facet.
    @SerializedName("name")
    private String name;

    // list of the values for each facet.
    @SerializedName("values")
    private List<FacetValueEntity> values;

    @NonNull
    public String getCode() {
        return code;
    }

    public String getFacetType() {
        return facetType;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public List<FacetValueEntity> getValues() {
        return values;
    }
}
