/*
 * Loads the subcategory screen configuration for a catalog, catalog version and category, and maps
 * it to a CategoryModel for AuthRemoteSource.fetchCategory.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import app.catalog.CategoryModel;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CategoryDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.CategoryDataMapper;

import network.api.AuthRemoteSource;

import io.reactivex.Single;

import javax.inject.Inject;

public class SubcategoryRepository implements AuthRemoteSource {

    @NonNull
    private final CategoryDataSource categoryDataSource;

    @NonNull
    private final CategoryDataMapper categoryMapper;

    /**
     * Constructs a {@link SubcategoryRepository} along with dependencies.
     *
     * @param categoryDataSource is the data source of the subcategory screen configuration.
     * @param categoryMapper     is the model/data mapper.
     */
    @Inject
    public SubcategoryRepository(@NonNull CategoryDataSource categoryDataSource,
                                 @NonNull CategoryDataMapper categoryMapper) {
        this.categoryDataSource = categoryDataSource;
        this.categoryMapper = categoryMapper;
    }

    @NonNull
    @Override
    public Single<CategoryModel> fetchCategory(@NonNull String catalogId, @NonNull String catalogVersionId, @NonNull String categoryId) {
        // The three ids reach the data source unchanged and in the same order; the mapper runs on
        // each successful emission, and errors pass through unmapped.
        return categoryDataSource.retrieveSubcategoryScreenConfiguration(catalogId, catalogVersionId, categoryId)
                .map(categoryMapper::map);
    }
}
