/*
 * Serves a paged recipe list for a catalog. It unpacks ProductListParameter into the data source's
 * catalog code, sort criteria, current page and filters, then maps the raw response with
 * SearchResultDataMapper into a RecipeListResponse.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import models.RecipeListResponse;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.RecipeListDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.SearchResultDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ProductListParameter;

import network.api.DeliveryApi;

import io.reactivex.Single;

import javax.inject.Inject;

public class RecipeListRepositoryImpl implements DeliveryApi {
    @NonNull
    private final RecipeListDataSource recipeListDataSource;
    @NonNull
    private final SearchResultDataMapper recipeListMapper;

    @Inject
    public RecipeListRepositoryImpl(@NonNull RecipeListDataSource recipeListDataSource, @NonNull SearchResultDataMapper recipeListMapper) {
        this.recipeListDataSource = recipeListDataSource;
        this.recipeListMapper = recipeListMapper;

    }

    @NonNull
    @Override
    public Single<RecipeListResponse> getDeliveryInfo(@NonNull ProductListParameter productListParameter) {
        // The four getters are called when this method runs, before anyone subscribes, and their
        // values are passed in the order retrieveRecipeList declares. A source error reaches the
        // subscriber unmapped, while a mapper exception fails the Single.
        return recipeListDataSource.retrieveRecipeList(
                productListParameter.getCatalogCode(),
                productListParameter.getSortCriteria(),
                productListParameter.getCurrentPage(),
                productListParameter.getFilters()).map(recipeListMapper::map);
    }
}
