/*
 * JSON request body that sends the given email address under the key "user" by way of Gson's
 * SerializedName.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class EmailRequest {

    @SerializedName("user")
    private String email;

    public EmailRequest(@NonNull String email) {
        this.email = email;
    }
}
