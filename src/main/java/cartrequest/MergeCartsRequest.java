package cartrequest;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the call that merges the guest cart into the signed-in user's cart.
 */
public class MergeCartsRequest {

    @SerializedName("userId")
    private final String userId;

    @SerializedName("anonymous")
    private final boolean anonymous;

    @SerializedName("guestCartId")
    private final String guestCartId;

    @SerializedName("toMergeCartGuid")
    private final String toMergeCartGuid;

    public MergeCartsRequest(String userId, boolean anonymous, String guestCartId, String toMergeCartGuid) {
        this.userId = userId;
        this.anonymous = anonymous;
        this.guestCartId = guestCartId;
        this.toMergeCartGuid = toMergeCartGuid;
    }
}
