/*
 * Gson-mapped error body whose single message string is read from or written to the JSON key
 * "errorstring".
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * Object for the ErrorResponse
 */

public class ErrorResponse {

    @SerializedName("errorstring")
    @NonNull
    private String errorString;

    public ErrorResponse(@NonNull String errorString) {
        this.errorString = errorString;
    }
}
