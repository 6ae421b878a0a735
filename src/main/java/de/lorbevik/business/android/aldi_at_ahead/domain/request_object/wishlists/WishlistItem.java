/*
 * Describes one wishlist line with an optional code, a type, free text, its list view model, a
 * quantity, a crossed-out state and a unique entry id. Gson writes code, entry, type, save and
 * freeText under their annotated keys. Only noOfItems and uniqueEntryId have initializers, and no
 * setters exist, so every value is fixed by whichever constructor built the item.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingBase;

public class WishlistItem {

    @SerializedName("code")
    private final String code;

    @SerializedName("entry")
    private int entry;

    @SerializedName("type")
    @NonNull
    private final String type;

    @SerializedName("save")
    private final boolean save;

    @SerializedName("freeText")
    private String freeText;

    private final ProductListingBase listItemViewModel;

    /**
     * Defaults to one item when the short constructor is used.
     */
    private int noOfItems = 1;

    private boolean isCrossedOut;

    private String uniqueEntryId="";

    /**
     * Leaves entry at 0, freeText null, noOfItems at 1, isCrossedOut false and uniqueEntryId at
     * its initializer; code may be null.
     */
    public WishlistItem(@Nullable String code, @NonNull String type, boolean save, ProductListingBase listItemViewModel) {
        this.code = code;
        this.type = type;
        this.save = save;
        this.listItemViewModel = listItemViewModel;
    }

    public String getCode() {
        return code;
    }

    public int getEntry() {
        return entry;
    }

    public String getFreeText() {
        return freeText;
    }

    public ProductListingBase getListItemViewModel() {
        return listItemViewModel;
    }

    public int getNoOfItems() {
        return noOfItems;
    }

    @NonNull
    public String getType() {
        return type;
    }

    public boolean isCrossedOut() {
        return isCrossedOut;
    }

    public boolean isSave() {
        return save;
    }

    public String getUniqueEntryId() {
        return uniqueEntryId;
    }

    /**
     * Sets every field, replacing the initializer values of noOfItems and uniqueEntryId with those
     * passed.
     */
    public WishlistItem(String code, int entry, @NonNull String type, boolean save, String freeText, ProductListingBase listItemViewModel,
                        int noOfItems, boolean isCrossedOut, String uniqueEntryId) {
        this.entry = entry;
        this.code = code;
        this.type = type;
        this.save = save;
        this.freeText = freeText;
        this.listItemViewModel = listItemViewModel;
        this.noOfItems = noOfItems;
        this.isCrossedOut = isCrossedOut;
        this.uniqueEntryId = uniqueEntryId;
    }
}
