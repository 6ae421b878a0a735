/*
 * Social registration body that sends the social user id, network, access token, email and
 * password under their SerializedName keys. All values are set once by the constructor, and only
 * the email can be read back.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * Request-Object for Social Registration
 */
public class SocialRegistrationRequest {

    @SerializedName("socialUid")
    @NonNull
    private String socialUId;

    @SerializedName("socialNetwork")
    @NonNull
    private String socialNetwork;

    @SerializedName("socialAccessToken")
    @NonNull
    private String socialAccessToken;

    @SerializedName("email")
    @NonNull
    private String email;

    /**
     * Like the other fields, it is sent as given, with no check in this class that it is
     * non-empty.
     */
    @SerializedName("password")
    @NonNull
    private String password;

    public SocialRegistrationRequest(@NonNull String socialUId, @NonNull String socialNetwork, @NonNull String socialAccessToken, @NonNull String email, @NonNull String password) {
        this.socialUId = socialUId;
        this.socialNetwork = socialNetwork;
        this.socialAccessToken = socialAccessToken;
        this.email = email;
        this.password = password;
    }

    @NonNull
    public String getEmail() {
        return email;
    }
}
