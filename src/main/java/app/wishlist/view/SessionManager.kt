package app.wishlist.view

/**
 * What BaseFragment offers its presenters and its activity beyond WishlistView: review prompt,
 * tab reset, main action, overlay and the offline, empty-state and message dialogs.
 */
interface SessionManager : WishlistView {
    fun requestInAppReview()

    fun resetTabsState()

    fun dispatchMainAction()

    fun showOfflineDialog()

    fun resetOverlay()

    fun showEmptyStateDialog()

    fun openEntryScreen()

    fun showMessageDialog(title: String?, message: String?)
}
