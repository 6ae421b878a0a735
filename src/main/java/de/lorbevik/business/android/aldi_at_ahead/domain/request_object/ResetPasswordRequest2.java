package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the forgotten-password request: only the user id (the e-mail address) the reset link is
 * sent to.
 */
public class ResetPasswordRequest2 {

    @SerializedName("userId")
    @NonNull
    private final String userId;

    public ResetPasswordRequest2(@NonNull String userId) {
        this.userId = userId;
    }
}
