/*
 * Gson payload for a back-in-stock reminder, serialized under the names in each SerializedName
 * annotation. Reminder type, both notification switches and OS type are fixed defaults. Only the
 * notification type, taken from RegistrationType.getName(), and the registration token vary per
 * instance.
 */
package app.restock;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import de.lorbevik.business.android.aldi_at_ahead.domain.utils.RegistrationType;

public class BackInStockRequest {

    @SerializedName("reminderType")
    private String reminderType = "Back-in-stock";

    @SerializedName("emailNotificationEnabled")
    private boolean emailNotificationEnabled = true;

    @SerializedName("pushNotificationEnabled")
    private boolean pushNotificationEnabled = true;

    @SerializedName("OSType")
    private String osType = "Android";

    @SerializedName("notificationType")
    private String notificationType;

    @SerializedName("registrationToken")
    private String registrationToken;

    public BackInStockRequest(RegistrationType registrationType, @NonNull String token) {
        this.notificationType = registrationType.getName();
        this.registrationToken = token;
    }

}
