package cartrequest;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the cart reservation: an anonymous user's cart id goes in the guest slot, a signed-in user's in the user slot.
 */
public class ReserveCartRequest {

    @SerializedName("userId")
    private final String userId;

    @SerializedName("guestCartId")
    private final String guestCartId;

    @SerializedName("userCartId")
    private final String userCartId;

    @SerializedName("anonymous")
    private final boolean anonymous;

    public ReserveCartRequest(String userId, String guestCartId, String userCartId, boolean anonymous) {
        this.userId = userId;
        this.guestCartId = guestCartId;
        this.userCartId = userCartId;
        this.anonymous = anonymous;
    }
}
