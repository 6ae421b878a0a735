/*
 * Social sign-in body that sends the social user id, network name and access token under
 * "socialUid", "socialNetwork" and "socialAccessToken", all set once by the constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class SocialAuthRequest {

    /**
     * A static constant, so Gson does not serialize it. It is a ready-made value for the
     * socialNetwork argument.
     */
    public static final String FACEBOOK = "Facebook";

    @SerializedName("socialUid")
    @NonNull
    private String socialUId;

    @SerializedName("socialNetwork")
    @NonNull
    private String socialNetwork;

    @SerializedName("socialAccessToken")
    @NonNull
    private String socialAccessToken;

    public SocialAuthRequest(@NonNull String socialUId, @NonNull String socialNetwork, @NonNull String socialAccessToken) {
        this.socialUId = socialUId;
        this.socialNetwork = socialNetwork;
        this.socialAccessToken = socialAccessToken;
    }
}
