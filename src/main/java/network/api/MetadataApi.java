package network.api;

import androidx.annotation.NonNull;

import io.reactivex.Single;
import cart.CartSummaryModel;

/**
 * Single metadata read, returned as a CartSummaryModel.
 */
public interface MetadataApi {

    /**
     * This method is called to get the metadata of products
     *
     * @return metadata
     */
    @NonNull
    Single<CartSummaryModel> getMetadata();
}
