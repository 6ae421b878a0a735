package cartrequest;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the call that removes a cart entry.
 */
public class DeleteCartEntryRequest {

    @SerializedName("userId")
    private final String userId;

    @SerializedName("anonymous")
    private final boolean anonymous;

    public DeleteCartEntryRequest(String userId, boolean anonymous) {
        this.userId = userId;
        this.anonymous = anonymous;
    }
}
