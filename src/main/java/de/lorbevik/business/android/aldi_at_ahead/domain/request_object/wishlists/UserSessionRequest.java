/*
 * Describes a user session by user id, IP address and an anonymity flag, which Gson writes under
 * userId, ipAddress and isAnonymous.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class UserSessionRequest {

    @SerializedName("userId")
    @NonNull
    private String userId;

    @SerializedName("ipAddress")
    @NonNull
    private String ipAddress;

    @SerializedName("isAnonymous")
    @NonNull
    private boolean isAnonymous;

    /**
     * No getters or setters exist, so the values are fixed once the object is built.
     */
    public UserSessionRequest(@NonNull String userId, @NonNull String ipAddress, @NonNull boolean isAnonymous) {
        this.userId = userId;
        this.ipAddress = ipAddress;
        this.isAnonymous = isAnonymous;
    }
}
