/*
 * Gson writes each field under the key in its SerializedName annotation, so renaming a field keeps
 * the JSON keys. There are no getters; the object exists only to be serialized.
 */
package cartrequest;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the call that adds a product to the cart.
 */
public class AddCartEntryRequest {

    @SerializedName("userId")
    private final String userId;

    @SerializedName("anonymous")
    private final boolean anonymous;

    @SerializedName("quantity")
    private final int quantity;

    @SerializedName("productCode")
    private final String productCode;

    @SerializedName("pinCode")
    private final String pinCode;

    public AddCartEntryRequest(String userId, boolean anonymous, int quantity, String productCode, String pinCode) {
        this.userId = userId;
        this.anonymous = anonymous;
        this.quantity = quantity;
        this.productCode = productCode;
        this.pinCode = pinCode;
    }
}
