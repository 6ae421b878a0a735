/*
 * Names one wishlist entry by its unique id, which Gson writes under the key id rather than the
 * field name.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists;

import com.google.gson.annotations.SerializedName;

public class WishlistEntryRequest {

    @SerializedName("id")
    private String uniqueEntryId;

    public WishlistEntryRequest(String uniqueEntryId) {
        this.uniqueEntryId = uniqueEntryId;
    }
}
