/*
 * Gson model of one delivery option, filled from snake_case keys and read through plain getters.
 * ProductDeliveryList holds a list of these.
 */
package app.delivery;

import com.google.gson.annotations.SerializedName;

public class DeliveryQualifier {

    @SerializedName("delivery_qualifier_description")
    private String deliveryQualifierDescription;

    @SerializedName("delivery_qualifier_icon")
    private String deliveryQualifierIcon;

    @SerializedName("delivery_qualifier_identifier")
    private String deliveryQualifierIdentifier;

    /**
     * The price arrives as a String. priceFormattedValue is a separate text mapped from the
     * formattedValue key, and the class does no conversion between the two.
     */
    @SerializedName("delivery_qualifier_price")
    private String deliveryQualifierPrice;

    @SerializedName("delivery_qualifier_read_more_title")
    private String deliveryQualifierReadMoreTitle;

    /**
     * The read-more title and URL come from two independent keys, so either can be null without
     * the other.
     */
    @SerializedName("delivery_qualifier_read_more_url")
    private String deliveryQualifierReadMoreUrl;

    @SerializedName("delivery_qualifier_title")
    private String deliveryQualifierTitle;

    /**
     * Gson fills lastModified and resourceType, but no getter in this class exposes them.
     */
    @SerializedName("lastModified")
    private Long lastModified;

    @SerializedName("formattedValue")
    private String priceFormattedValue;

    @SerializedName("resourceType")
    private String resourceType;

    public String getDeliveryQualifierDescription() {
        return deliveryQualifierDescription;
    }

    public String getDeliveryQualifierIcon() {
        return deliveryQualifierIcon;
    }

    public String getDeliveryQualifierIdentifier() {
        return deliveryQualifierIdentifier;
    }

    public String getDeliveryQualifierPrice() {
        return deliveryQualifierPrice;
    }

    public String getDeliveryQualifierReadMoreTitle() {
        return deliveryQualifierReadMoreTitle;
    }

    public String getDeliveryQualifierReadMoreUrl() {
        return deliveryQualifierReadMoreUrl;
    }

    public String getDeliveryQualifierTitle() {
        return deliveryQualifierTitle;
    }

    public String getPriceFormattedValue() {
        return priceFormattedValue;
    }
}
