/*
 * Serves product details for an item code. It fetches the catalog item details page from the data
 * source and converts the response with CatalogItemDataMapper into ExtendedProductDetails. It
 * keeps no state besides the two injected collaborators.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CatalogItemDetailsPageDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.CatalogItemDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.ExtendedProductDetails;

import network.api.ProductApi;

import io.reactivex.Single;

import javax.inject.Inject;

public class CatalogItemDetailsRepositoryImpl implements ProductApi {
    @NonNull
    private final CatalogItemDetailsPageDataSource catalogDataSource;
    @NonNull
    private final CatalogItemDataMapper catalogMapper;

    @Inject
    public CatalogItemDetailsRepositoryImpl(@NonNull CatalogItemDetailsPageDataSource catalogDataSource, @NonNull CatalogItemDataMapper catalogMapper) {
        this.catalogDataSource = catalogDataSource;
        this.catalogMapper = catalogMapper;
    }

    @NonNull
    @Override
    public Single<ExtendedProductDetails> getProduct(@NonNull String itemCode) {
        // Mapping runs only after the source emits. A source error passes through unmapped, and an
        // exception thrown by the mapper fails the returned Single.
        return catalogDataSource.retrieveCatalogItemDetails(itemCode).map(catalogMapper::map);
    }
}
