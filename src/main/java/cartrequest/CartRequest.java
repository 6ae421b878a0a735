package cartrequest;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the cart creation and cart read calls.
 */
public class CartRequest {

    @SerializedName("userId")
    private final String userId;

    @SerializedName("anonymous")
    private final boolean anonymous;

    public CartRequest(String userId, boolean anonymous) {
        this.userId = userId;
        this.anonymous = anonymous;
    }
}
