package app.config

/**
 * The recipe sort options of the runtime configuration, in their configured order.
 */
data class RecipeListResponse(
    val favoriteItems: List<RecipeFavoriteItem>
)
