package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import androidx.annotation.NonNull;

import app.viewmodel.factory.ViewModelFactory;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductGroup;

import misania.FacetsMapper;

import models.RecipeListResponse;

import javax.inject.Inject;

/**
 * Maps a list response into a ProductGroup.
 */
public class ProductGroupMapper extends BaseMapper<RecipeListResponse, ProductGroup> {

    @NonNull
    private ListingItemMapper listingItemMapper;

    @NonNull
    private ViewModelFactory attributeMapper;

    @NonNull
    private ConfigMapper mediaMapper;

    @NonNull
    private FacetsMapper facetMapper;

    @Inject
    public ProductGroupMapper(@NonNull ListingItemMapper listingItemMapper,
                              @NonNull ViewModelFactory attributeMapper,
                              @NonNull ConfigMapper mediaMapper,
                              @NonNull FacetsMapper facetMapper) {
        this.listingItemMapper = listingItemMapper;
        this.attributeMapper = attributeMapper;
        this.mediaMapper = mediaMapper;
        this.facetMapper = facetMapper;
    }

    @NonNull
    @Override
    public ProductGroup map(@NonNull RecipeListResponse productAttribute) {
        // Arguments must follow the ProductGroup constructor order: title, availability, listings,
        // variants, facets, label. The pagination is mapped on its own and must be non-null for
        // listingItemMapper.
        return new ProductGroup(
                productAttribute.getCode(),
                listingItemMapper.map(productAttribute.getPagination()),
                attributeMapper.mapList(productAttribute.getRecipes()),
                mediaMapper.mapList(productAttribute.getSorts()),
                facetMapper.mapList(productAttribute.getFacets()),
                productAttribute.getName()
        );
    }
}
