/*
 * Assembles a ProductGroup from a list response by passing each part to an injected mapper. Paging
 * goes to ListingItemMapper, the listed items to the view model factory, sort options to the
 * config mapper and facets to the facets mapper. The response code becomes the title and its name
 * becomes the optional label.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import androidx.annotation.NonNull;

import app.viewmodel.factory.ViewModelFactory;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductGroup;

import misania.FacetsMapper;

import models.RecipeListResponse;

import javax.inject.Inject;

public class ProductGroupMapper extends BaseMapper<RecipeListResponse, ProductGroup> {

    @NonNull
    private ListingItemMapper listingItemMapper;

    @NonNull
    private ViewModelFactory recipeMapper;

    @NonNull
    private ConfigMapper sortMapper;

    @NonNull
    private FacetsMapper facetMapper;

    @Inject
    public ProductGroupMapper(@NonNull ListingItemMapper listingItemMapper,
                              @NonNull ViewModelFactory recipeMapper,
                              @NonNull ConfigMapper sortMapper,
                              @NonNull FacetsMapper facetMapper) {
        this.listingItemMapper = listingItemMapper;
        this.recipeMapper = recipeMapper;
        this.sortMapper = sortMapper;
        this.facetMapper = facetMapper;
    }

    @NonNull
    @Override
    public ProductGroup map(@NonNull RecipeListResponse recipeListResponse) {
        // The order follows the ProductGroup constructor (title, paging, listings, variants,
        // facets, label), which puts the mapped sorts in the variants slot.
        return new ProductGroup(
                recipeListResponse.getCode(),
                listingItemMapper.map(recipeListResponse.getPagination()),
                recipeMapper.mapList(recipeListResponse.getRecipes()),
                sortMapper.mapList(recipeListResponse.getSorts()),
                facetMapper.mapList(recipeListResponse.getFacets()),
                recipeListResponse.getName()
        );
    }
}
