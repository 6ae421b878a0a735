/*
 * Loads a promotional product list from its configuration data source and maps each response to a
 * BasketModel with one shared PromoProductMapper. The caller's urlParams pick the list to fetch,
 * and a fixed value is used when they are null. The temp-page flag travels as 1 or 0. Both
 * branches pass the same two fixed leading arguments.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import basket.BasketModel;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.PreiskickListConfigurationDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.preiskick.PromoProductMapper;

import network.api.ListingApi;

import io.reactivex.Single;

import java.util.ArrayList;

import javax.inject.Inject;

public class PreiskickListRepositoryImpl implements ListingApi {
    @NonNull
    private final PreiskickListConfigurationDataSource preiskickDataSource;
    @NonNull
    private final PromoProductMapper preiskickMapper;

    @Inject
    public PreiskickListRepositoryImpl(@NonNull PreiskickListConfigurationDataSource preiskickDataSource,
                                       @NonNull PromoProductMapper preiskickMapper) {
        this.preiskickDataSource = preiskickDataSource;
        this.preiskickMapper = preiskickMapper;
    }

    /**
     * The mapper is configured through its fields when each response is mapped, under a lock on the
     * shared mapper instance, so every response is mapped with the values of its own call.
     */
    @NonNull
    @Override
    public Single<BasketModel> searchProducts(ArrayList<de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ParcelableStringPair> promoSubTypeViewModels, String urlParams, boolean isTempPage, int headerCellCount) {
        // The branches differ only in the third argument. For example, urlParams null and
        // isTempPage true requests the fixed preiskick list with flag 1.
        if (urlParams != null)
       return preiskickDataSource.getPreiskickList("aldiProductCatalog", "Online", urlParams, isTempPage ? 1 : 0).map(response -> {
            // Any other code that sets these mapper fields must lock the same instance, or it can
            // still slip in between the two assignments and the map call. Because the lock sits
            // inside map, it is taken on whatever thread emits the response.
            synchronized (preiskickMapper) {
                preiskickMapper.headerCellCount = headerCellCount;
                preiskickMapper.promoSubTypeViewModels = promoSubTypeViewModels;
                return preiskickMapper.map(response);
            }
        });
        else return preiskickDataSource.getPreiskickList("aldiProductCatalog", "Online", "preiskick", isTempPage ? 1 : 0).map(response -> {
            synchronized (preiskickMapper) {
                preiskickMapper.headerCellCount = headerCellCount;
                preiskickMapper.promoSubTypeViewModels = promoSubTypeViewModels;
                return preiskickMapper.map(response);
            }
        });
    }
}
