package cart

import app.domain.model.BaseModel

/**
 * The shop landing page as ShopMapper builds it: an optional header tile and the tiles below it.
 */
data class CartSummaryModel(
    val headerTile: BaseModel?,
    var items: List<BaseModel>
) {
    /**
     * The signed-in user's name for the greeting; set by the shop configuration use case.
     */
    var loggedInUserName: String = ""
}
