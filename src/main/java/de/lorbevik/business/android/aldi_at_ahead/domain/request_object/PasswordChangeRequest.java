/*
 * Password change body sent as "userId", "old" and "new". The constructor takes only the two
 * passwords, so the user id has to be set afterwards.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * Request-Object that is used in changing the password for a user.
 */
public class PasswordChangeRequest {

    @SerializedName("userId")
    @NonNull
    private String userId;

    @SerializedName("old")
    @NonNull
    private String oldPassword;

    @SerializedName("new")
    @NonNull
    private String newPassword;

    public PasswordChangeRequest(@NonNull String oldPassword, @NonNull String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    /**
     * Until this setter runs, userId stays null. It must therefore be called before the request is
     * serialized for the body to carry a user id.
     */
    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }
}
