package cartrequest;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the call that lists the user's carts.
 */
public class CartsRequest {

    @SerializedName("userId")
    private final String userId;

    public CartsRequest(String userId) {
        this.userId = userId;
    }
}
