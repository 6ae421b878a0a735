/*
 * Login request body that Gson serializes as "username" and "password". The email is sent under
 * the username key.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * Request-Object for Login
 */
public final class LoginRequest {

    @SerializedName("username")
    private final String email;

    @SerializedName("password")
    private final String password;

    /**
     * Because this field is transient, Gson's default settings leave it out of the JSON. It only
     * informs local code through isSocialUser.
     */
    private transient boolean socialUser;


    public LoginRequest(@NonNull String email, @NonNull String password, boolean socialUser) {
        this.email = email;
        this.password = password;
        this.socialUser = socialUser;
    }

    public String getEmail() {
        return email;
    }

    public boolean isSocialUser() {
        return socialUser;
    }
}
