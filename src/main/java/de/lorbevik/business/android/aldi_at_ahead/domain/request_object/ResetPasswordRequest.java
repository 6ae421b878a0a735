/*
 * Body carrying "userId" and "password". Only the password comes from the constructor, so the user
 * id is filled in later.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/***
 * Request object carrying a user id and a password.
 */

public class ResetPasswordRequest {

    @SerializedName("userId")
    @NonNull
    private String userId;

    @SerializedName("password")
    @NonNull
    private String password;

    public ResetPasswordRequest(@NonNull String password) {
        this.password = password;
    }

    /**
     * Until this setter runs, userId stays null in the serialized body.
     */
    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }
}
