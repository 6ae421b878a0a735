package models

import banner.BannerItem

/**
 * One page of a recipe search, built by SearchResultDataMapper.
 */
data class RecipeListResponse(
    val code: String?,
    val pagination: PromotionInfo,
    val sorts: List<SelectableModel>,
    val facets: List<FacetGroup>,
    val currentQuery: String,
    val recipes: List<BannerItem>,
    val spellingSuggestion: String,
    val name: String
)
