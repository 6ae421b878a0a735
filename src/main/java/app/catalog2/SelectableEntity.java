package app.catalog2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Selectable code and name pair. A missing selected key reads as false, and a missing name as
 * null.
 */
public class SelectableEntity {

    // code of the selectable item.
    @SerializedName("code")
    private String code;

    // the name of the selectable item.
    @SerializedName("name")
    private String name;

    // indicates whether or not an item is selected.
    @SerializedName("selected")
    private boolean selected;

    @NonNull
    public String getCode() {
        return code;
    }

    @Nullable
    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }
}
