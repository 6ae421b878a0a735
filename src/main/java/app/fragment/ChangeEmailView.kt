package app.fragment

import app.wishlist.view.WishlistView

/**
 * Screen contract of the change-email form.
 */
interface ChangeEmailView : WishlistView
