/*
 * Top-level Gson model for delivery and returns content, combining dropship texts, a product list
 * of delivery qualifiers and a last-modified value.
 */
package app.delivery;

import com.google.gson.annotations.SerializedName;

public class DeliveryAndReturns {

    @SerializedName("dropship")
    private DropshipDeliveryInfo dropshipDeliveryAndReturnsEntity;

    /**
     * Boxed Long, so it stays null when the key is absent from the JSON.
     */
    @SerializedName("lastModified")
    private Long lastModifiedTimestamp;

    @SerializedName("products")
    private ProductDeliveryList productDeliveryAndReturnsEntities;

    public DropshipDeliveryInfo getDropshipDeliveryAndReturnsEntity() {
        return dropshipDeliveryAndReturnsEntity;
    }

    public Long getLastModified() {
        return lastModifiedTimestamp;
    }

    public ProductDeliveryList getProducts() {
        return productDeliveryAndReturnsEntities;
    }
}
