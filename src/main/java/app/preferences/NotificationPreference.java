/*
 * Gson-mapped record of one product notification interest. It holds the product, the notification
 * and reminder types, a per-channel enable flag, and the contact details. Field names follow the
 * JSON keys. Only the product and the notification type have getters.
 */
package app.preferences;

import com.google.gson.annotations.SerializedName;

import app.catalog2.CatalogItemEntity;

public class NotificationPreference {

    @SerializedName("product")
    private CatalogItemEntity product;

    @SerializedName("notificationType")
    private String notificationType;

    /**
     * These boxed Booleans stay null when their key is missing from the JSON.
     */
    @SerializedName("pushNotificationEnabled")
    private Boolean pushNotificationEnabled;

    @SerializedName("emailNotificationEnabled")
    private Boolean emailNotificationEnabled;

    @SerializedName("smsNotificationEnabled")
    private Boolean smsNotificationEnabled;

    @SerializedName("reminderType")
    private String reminderType;

    @SerializedName("emailAddress")
    private String emailAddress;

    @SerializedName("mobileNumber")
    private String mobileNumber;

    @SerializedName("registrationToken")
    private String registrationToken;

    public String getNotificationType() {
        return notificationType;
    }

    public CatalogItemEntity getProduct() {
        return product;
    }
}
