package network.api;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ProductListParameter;
import io.reactivex.Single;
import models.RecipeListResponse;

/**
 * Takes the same ProductListParameter and returns the same RecipeListResponse type as
 * OrderApi.retrieveList, so both calls can share callers' parameter building.
 */
public  interface DeliveryApi {

    /**
     * This method retrieves delivery information for the given parameters.
     *
     * @param productListParameter The product list parameters containing search criteria.
     * @return the delivery information.
     */
    @NonNull
    Single<RecipeListResponse> getDeliveryInfo(@NonNull ProductListParameter productListParameter);

}
