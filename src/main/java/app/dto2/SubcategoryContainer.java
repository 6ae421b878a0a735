/*
 * Wraps a JSON object whose "subcategories" key holds a list of FenteVexCategory; the list is null
 * when that key is missing.
 */
package app.dto2;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubcategoryContainer {

    @SerializedName("subcategories")
    @Nullable
    private List<FenteVexCategory> subcategories;

    @Nullable
    public List<FenteVexCategory> getSubcategories() {
        return subcategories;
    }
}
