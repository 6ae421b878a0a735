package info

import app.wishlist.view.WishlistView

/**
 * View interface representing API of the InfoFragment
 */
interface InfoView : WishlistView {
    /**
     * Both methods receive nullable strings, so implementations must accept null.
     */
    fun showMessage(message: String?)
    fun setAccessibilityText(message: String?)
}
