package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import cart.CartSummaryModel;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.aem.PageServiceDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.shop.ShopMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.CountryCode;

import network.api.MetadataApi;

import io.reactivex.Single;

import javax.inject.Inject;

public class ShopLandingRepository implements MetadataApi {

    @NonNull
    private final PageServiceDataSource pageServiceDataSource;
    @NonNull
    private final ShopMapper shopLandingMapper;

    /**
     * Constructs a {@link ShopLandingRepository} along with dependencies.
     *
     * @param pageServiceDataSource is the data source of page configuration {@link PageServiceDataSource}
     * @param shopLandingMapper     is the mapper to the model from the model returned from the network.
     */
    @Inject
    ShopLandingRepository(
            @NonNull PageServiceDataSource pageServiceDataSource,
            @NonNull ShopMapper shopLandingMapper) {
        this.pageServiceDataSource = pageServiceDataSource;
        this.shopLandingMapper = shopLandingMapper;
    }

    @NonNull
    @Override
    public Single<CartSummaryModel> getMetadata() {
        // The AT page path is used only when COUNTRY_AT.get() returns "ch". Any other value,
        // including null, falls through to the DE path.
        if("ch".equals(CountryCode.COUNTRY_AT.get())){
            // Page names are passed to the data source as they are, and both branches apply
            // shopLandingMapper::map.
            return pageServiceDataSource.retrieveShopLandingPageConfigurationForAT("shop-landing-screen-new-version.infinity")
                    .map(shopLandingMapper::map);
        }
        return pageServiceDataSource.retrieveShopLandingPageConfigurationForDE("shop-landing-screen.infinity")
                .map(shopLandingMapper::map);
    }
}
