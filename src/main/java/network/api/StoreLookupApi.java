/*
 * Looks up a store by city and postal code, both required, emitting ProductDetails.
 */
package network.api;

import androidx.annotation.NonNull;

import io.reactivex.Single;
import app.details.ProductDetails;

public interface StoreLookupApi {

    Single<ProductDetails> findStore(@NonNull String city, @NonNull String postalCode);
}
