/*
 * Asks for a new wishlist for a user; Gson writes userId, type and name.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class WishlistCreateRequest {

    @SerializedName("userId")
    @NonNull
    private String userId;

    @SerializedName("type")
    @NonNull
    private String type;

    @SerializedName("name")
    @NonNull
    private String name;

    /**
     * Takes name before type, the reverse of the field order, so callers must pass the arguments
     * in this order.
     */
    public WishlistCreateRequest(@NonNull String userId, @NonNull String name, @NonNull String type) {
        this.userId = userId;
        this.type = type;
        this.name = name;
    }
}
