/*
 * Searches products by free text and selected facet pairs for a given page, emitting the result
 * once as a BasketModel.
 */
package network.api;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ParcelableStringPair;
import io.reactivex.Single;
import basket.BasketModel;

public interface ListingApi {
    @NonNull
    Single<BasketModel> searchProducts(ArrayList<ParcelableStringPair> selectedFacets, String freeTextSearchTerm, boolean isTempPage, int page);
}
