package network.api;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.ExtendedProductDetails;
import io.reactivex.Single;

/**
 * Looks products up by their url, not by code. The url must not be null.
 */
public interface ProductApi {

    /**
     * Returns the product details of the product with the given url.
     *
     * @return the product details.
     */
    @NonNull
    Single<ExtendedProductDetails> getProduct(@NonNull String productUrl);
}
