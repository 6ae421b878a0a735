/*
 * Turns a catalog search result into a RecipeListResponse. Pagination goes through a single-object
 * mapper, while sorts, facets and product entries go through list mappers, and the category code
 * and search texts are copied across. The mapper keeps no state beyond its four collaborators.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog;

import static de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils.firstNonNull;

import androidx.annotation.NonNull;

import models.RecipeListResponse;
import product.model.CatalogEntity;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.FacetDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.ProductLinkDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.PromotionDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.RecipeDataMapper;

import javax.inject.Inject;

/**
 * Class for Mapping {@link CatalogEntity} to {@link RecipeListResponse}
 */
public class SearchResultDataMapper extends BaseDataMapper<CatalogEntity, RecipeListResponse> {

    /**
     * Maps the single pagination object of the result.
     */
    @NonNull
    private PromotionDataMapper paginationDataMapper;

    @NonNull
    private RecipeDataMapper recipeDataMapper;

    /**
     * Maps the list of sort options.
     */
    @NonNull
    private ProductLinkDataMapper sortDataMapper;

    /**
     * Maps the list of facets.
     */
    @NonNull
    private FacetDataMapper facetDataMapper;

    /**
     * Only stores the four collaborators.
     */
    @Inject
    public SearchResultDataMapper(@NonNull PromotionDataMapper paginationDataMapper,
                                  @NonNull RecipeDataMapper recipeDataMapper,
                                  @NonNull ProductLinkDataMapper sortDataMapper,
                                  @NonNull FacetDataMapper facetDataMapper) {
        this.paginationDataMapper = paginationDataMapper;
        this.recipeDataMapper = recipeDataMapper;
        this.sortDataMapper = sortDataMapper;
        this.facetDataMapper = facetDataMapper;
    }

    /**
     * Every product entry goes through recipeDataMapper; unlike the detail mappers, there is no
     * dispatch on content type here.
     */
    @NonNull
    @Override
    public RecipeListResponse map(@NonNull CatalogEntity input) {
        // Code is passed as given, with no default. Only the current query, the spelling
        // suggestion and the name (else the searched text) fall back to empty strings. The
        // remaining parts come straight from the delegated mappers.
        return new RecipeListResponse(
                input.getCategoryCode(),
                paginationDataMapper.map(input.getPagination()),
                sortDataMapper.mapList(input.getSorts()),
                facetDataMapper.mapList(input.getFacets()),
                firstNonNull(input.getFreeTextSearch(), ""),
                recipeDataMapper.mapList(input.getProducts()),
                firstNonNull(input.getSpellingSuggestion(), ""),
                firstNonNull(input.getName(), firstNonNull(input.getFreeTextSearch(), ""))
        );

    }
}
