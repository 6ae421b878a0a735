/*
 * Wraps the list of delivery qualifiers; with no @SerializedName, Gson maps the JSON key delivery
 * to this field by its name.
 */
package app.delivery;

import java.util.List;

public class ProductDeliveryList {

    private List<DeliveryQualifier> delivery;

    public ProductDeliveryList(List<DeliveryQualifier> deliveryQualifiers) {
        this.delivery = deliveryQualifiers;
    }

    public List<DeliveryQualifier> getDelivery() {
        return delivery;
    }
}
