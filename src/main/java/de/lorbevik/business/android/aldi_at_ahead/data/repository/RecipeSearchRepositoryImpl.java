/*
 * Binds the shared SearchListRepository logic to recipe search. It hands the superclass the search
 * results source, the recipe list mapper and the constant RECIPE, and adds no behaviour of its
 * own.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import models.RecipeListResponse;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.SearchResultsDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.SearchResultDataMapper;

import network.api.OrderApi;

import javax.inject.Inject;

/**
 * Implementation for the {@link OrderApi} interface.
 */
public class RecipeSearchRepositoryImpl extends SearchListRepository<RecipeListResponse> implements OrderApi {

    @Inject
    public RecipeSearchRepositoryImpl(@NonNull SearchResultsDataSource searchResultsDataSource, @NonNull SearchResultDataMapper recipeListMapper) {
        super(searchResultsDataSource, recipeListMapper, "RECIPE");
    }
}
