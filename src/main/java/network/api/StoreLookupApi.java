package network.api;

import androidx.annotation.NonNull;

import io.reactivex.t_2;
import store.model.ProductDetails;

/**
 * Finds a store by city and postal code. Both arguments must be non-null.
 */
public interface StoreLookupApi {

    t_2<ProductDetails> findStore(@NonNull String city, @NonNull String postalCode);
}
