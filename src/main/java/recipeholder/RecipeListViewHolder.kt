package recipeholder

// The details carousel adapter's name for the recipe tile holder
typealias RecipeListViewHolder = recipe.RecipeCarouselItemViewHolder
