/*
 * Gson wrapper for a list of notification preferences. The list stays null when its key is
 * missing.
 */
package app.preferences;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductInterestsResponse {

    @SerializedName("productInterestsList")
    private List<NotificationPreference> productInterestsList;

    public List<NotificationPreference> getProductInterestsList() {
        return productInterestsList;
    }
}
