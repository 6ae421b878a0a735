package products

/**
 * A product as it goes onto the locally kept shopping list (AddProductsUseCase,
 * ShoppingListRepository.addProducts): its text and whether it is ticked.
 */
data class ShoppingListProduct(
    val name: String,
    val isSelected: Boolean
)
