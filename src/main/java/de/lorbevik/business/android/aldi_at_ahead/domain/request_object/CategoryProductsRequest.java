/*
 * Builds the JSON body that Gson sends to ask for the products of one category, filling in default
 * catalog values when the caller gives none.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class CategoryProductsRequest {

    private static final String DEFAULT_CATALOG_ID = "aldiProductCatalog";

    private static final String DEFAULT_CATALOG_VERSION_ID = "Online";


    @SerializedName("catalogId")
    @NonNull
    private String catalogId;

    @SerializedName("catalogVersionId")
    @NonNull
    private String catalogVersionId;

    @SerializedName("categoryId")
    @NonNull
    private String categoryId;

    /**
     * A null or empty catalogId or catalogVersionId falls back to its default, so (null, "", "c1")
     * yields the default catalog id, "Online" and "c1". A blank such as " " is not empty and is
     * kept, and categoryId gets no default.
     */
    public CategoryProductsRequest(@Nullable String catalogId, @Nullable String catalogVersionId, @NonNull String categoryId) {
        this.catalogId = catalogId == null || catalogId.equals("") ? DEFAULT_CATALOG_ID : catalogId;
        this.catalogVersionId = catalogVersionId == null || catalogVersionId.equals("") ? DEFAULT_CATALOG_VERSION_ID : catalogVersionId;
        this.categoryId = categoryId;
    }

    @NonNull
    public String getCatalogId() {
        return catalogId;
    }

    @NonNull
    public String getCatalogVersionId() {
        return catalogVersionId;
    }

    @NonNull
    public String getCategoryId() {
        return categoryId;
    }
}
