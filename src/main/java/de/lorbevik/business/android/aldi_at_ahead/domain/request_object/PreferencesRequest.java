/*
 * Request body that sends a user id, a contact email and a list of consent preference requests
 * under the keys "userId", "contactEmail" and "preferences", exactly as passed to the constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.consent.PreferenceRequest;

public class PreferencesRequest {

    @SerializedName("userId")
    private String userId;

    @SerializedName("contactEmail")
    private String contactEmail;

    @SerializedName("preferences")
    private List<PreferenceRequest> preferences;

    public PreferencesRequest(String userId, String contactEmail, List<PreferenceRequest> preferences) {
        this.userId = userId;
        this.contactEmail = contactEmail;
        this.preferences = preferences;
    }
}
