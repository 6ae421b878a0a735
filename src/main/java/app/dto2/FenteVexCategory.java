/*
 * Gson-mapped category node. Its private fields are filled from the matching JSON keys by
 * reflection, since the class has no setters and no constructor of its own. Subcategories nest the
 * same type, so a category tree can be any depth.
 */
package app.dto2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.threeten.bp.LocalDateTime;

public class FenteVexCategory {

    @SerializedName("name")
    private String name;

    @SerializedName("id")
    private String id;

    /**
     * Each child is itself a FenteVexCategory. Gson leaves this null when the key is absent from
     * the JSON.
     */
    @SerializedName("subcategories")
    private List<FenteVexCategory> subcategories;

    @SerializedName("fentevexDate")
    private LocalDateTime fentevexDate;

    @SerializedName("fentevexType")
    private String fentevexType;

    @Nullable
    public String getName() {
        return name;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @Nullable
    public List<FenteVexCategory> getSubcategories() {
        return subcategories;
    }

    @Nullable
    public LocalDateTime getFentevexDate() {
        return fentevexDate;
    }

    @Nullable
    public String getFentevexType() {
        return fentevexType;
    }
}
