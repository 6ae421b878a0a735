package network.api;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ProductListParameter;
import io.reactivex.Single;
import models.RecipeListResponse;

/**
 * Same shape as DeliveryApi.getDeliveryInfo: a ProductListParameter goes in and a
 * RecipeListResponse comes out.
 */
public  interface OrderApi {

    /**
     * This method retrieves products for the given parameters.
     *
     * @param productListParameter The product list parameters containing search criteria.
     * @return the list of products.
     */
    @NonNull
    Single<RecipeListResponse> retrieveList(@NonNull ProductListParameter productListParameter);

}
