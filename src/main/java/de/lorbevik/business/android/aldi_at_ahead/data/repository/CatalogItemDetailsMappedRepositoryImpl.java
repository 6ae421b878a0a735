package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CatalogItemDetailsPageDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.RecipeDetailDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.Category;

import network.api.CategoryApi;

import io.reactivex.Single;

import javax.inject.Inject;

/**
 * Implementation for the {@link CategoryApi} interface.
 */
public class CatalogItemDetailsMappedRepositoryImpl implements CategoryApi {
    /**
     * Uses the same data source call as CatalogItemDetailsRepositoryImpl but maps with
     * RecipeDetailDataMapper, so the category code is sent where an item code is expected.
     */
    @NonNull
    private final CatalogItemDetailsPageDataSource catalogDataSource;
    @NonNull
    private final RecipeDetailDataMapper catalogMappedMapper;

    /**
     * Injection annotated constructor.
     *
     * @param catalogDataSource     Catalog item details page data source.
     * @param catalogMappedMapper   Catalog item details page data mapper.
     */
    @Inject
    CatalogItemDetailsMappedRepositoryImpl(@NonNull CatalogItemDetailsPageDataSource catalogDataSource, @NonNull RecipeDetailDataMapper catalogMappedMapper) {
        // The constructor is package-private, so only code in this package or the injector can
        // call it directly.
        this.catalogDataSource = catalogDataSource;
        this.catalogMappedMapper = catalogMappedMapper;
    }

    /**
     * A method for getting the catalog item details for a code, mapped to a Category.
     *
     * @param categoryCode category code.
     * @return a Single object containing the mapped Category.
     */
    @NonNull
    @Override
    public Single<Category> getCategory(@NonNull String categoryCode) {
        return catalogDataSource.retrieveCatalogItemDetails(categoryCode).map(catalogMappedMapper::map);
    }
}
