/*
 * Holds one row's values. Every field is fixed at construction except selected, which setSelected
 * changes in place. The same instance therefore carries the row's checked state as it changes.
 */
package facet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One suggestion row of the my-list search: a product suggestion or the typed free text, with its
 * checked state.
 */
public class FacetItem {

    @NonNull
    private final String code;
    @Nullable
    private final String name;
    @Nullable
    private final String imageUrl;
    /**
     * Non-null only by annotation; the constructor stores whatever it receives without checking.
     */
    @NonNull
    private final String type;
    /**
     * The only mutable field, so toggling a row changes this instance rather than creating a new
     * one.
     */
    private boolean selected;
    /**
     * Kept exactly as passed in; nothing here checks that it is in range.
     */
    private final int position;

    public FacetItem(@NonNull String code, @Nullable String name, @Nullable String imageUrl, @NonNull String type,
                     boolean selected, int position) {
        this.code = code;
        this.name = name;
        this.imageUrl = imageUrl;
        this.type = type;
        this.selected = selected;
        this.position = position;
    }

    @NonNull
    public String getCode() {
        return code;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public String getImageUrl() {
        return imageUrl;
    }

    @NonNull
    public String getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
