package app.catalog2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.QuantityResult;

public class CategoryEntity {
    // id of the category.
    @SerializedName("id")
    private String id;

    // last modified date of the category.
    @SerializedName("lastModified")
    private String lastModified;

    // name of the category.
    @SerializedName("name")
    private String name;

    // proposition message of the category.
    @SerializedName("propositionMessaging")
    private QuantityResult propositionMessage;

    // list of subcategories for a category.
    @SerializedName("subcategories")
    private List<SubcategoryEntity> subcategories;

    // type of the category.
    @SerializedName("type")
    private String type;

    // url of the category.
    @SerializedName("url")
    private String url;

    @NonNull
    public String getId() {
        return id;
    }

    @Nullable
    public String getLastModified() {
        return lastModified;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @Nullable
    public QuantityResult getPropositionMessage() {
        return propositionMessage;
    }

    /**
     * Returns the list Gson built, not a copy, so changes made by callers are seen by every
     * reader.
     */
    @NonNull
    public List<SubcategoryEntity> getSubcategories() {
        return subcategories;
    }

    @NonNull
    public String getType() {
        return type;
    }

    @NonNull
    public String getUrl() {
        return url;
    }
}
