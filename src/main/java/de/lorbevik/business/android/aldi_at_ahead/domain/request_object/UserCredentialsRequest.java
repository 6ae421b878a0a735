/*
 * Body sent as "userId", "password" and "newLogin". The constructor sets only the password and new
 * login, so the user id is assigned later.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * Request body carrying the user's password and the new login.
 */
public class UserCredentialsRequest {

    @SerializedName("userId")
    @NonNull
    private String userId;

    @SerializedName("password")
    @NonNull
    private String password;

    @SerializedName("newLogin")
    @NonNull
    private String newLogin;

    public UserCredentialsRequest(@NonNull String password, @NonNull String newLogin) {
        this.password = password;
        this.newLogin = newLogin;
    }

    /**
     * This setter must run before serialization, or the userId field is still null when the body
     * is built.
     */
    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

}
