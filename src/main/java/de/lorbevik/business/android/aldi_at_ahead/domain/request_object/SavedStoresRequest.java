/*
 * Builds a saved-stores body for one user holding exactly one store entry. That entry is marked as
 * the default store and carries the given preferred store id.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class SavedStoresRequest {

    @SerializedName("userId")
    private String userId;

    @SerializedName("contactEmail")
    private String contactEmail;

    @SerializedName("savedStores")
    private List<StoreEntry> savedStores;

    public SavedStoresRequest(@NonNull String userId, @NonNull String preferredStoreId) {
        this.userId = userId;
        // The contact email is sent with the same value as the user id, not a separate address.
        this.contactEmail = userId;
        // Collections.singletonList gives a fixed one-element list, so entries cannot be added to
        // it afterwards.
        this.savedStores = Collections.singletonList(new StoreEntry(preferredStoreId));
    }

    public static class StoreEntry {

        /**
         * Always true, because no constructor argument or setter changes it.
         */
        @SerializedName("defaultStore")
        private boolean defaultStore = true;

        @SerializedName("preferredStoreId")
        private String preferredStoreId;

        public StoreEntry(String storeId) {
            this.preferredStoreId = storeId;
        }
    }
}
