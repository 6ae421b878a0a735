/*
 * Mirrors the add body without productCode. Nothing in this body names the entry to change; it
 * carries only the user, anonymous flag, new quantity and pin code.
 */
package cartrequest;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the call that changes the quantity of a cart entry.
 */
public class UpdateCartEntryRequest {

    @SerializedName("userId")
    private final String userId;

    @SerializedName("anonymous")
    private final boolean anonymous;

    @SerializedName("quantity")
    private final int quantity;

    @SerializedName("pinCode")
    private final String pinCode;

    public UpdateCartEntryRequest(String userId, boolean anonymous, int quantity, String pinCode) {
        this.userId = userId;
        this.anonymous = anonymous;
        this.quantity = quantity;
        this.pinCode = pinCode;
    }
}
