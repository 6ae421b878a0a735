package app.fragment

import app.wishlist.view.WishlistView

/**
 * Screen contract of the change-email form: ChangeEmailFragment implements it, ChangeEmailPresenter drives it.
 */
interface ChangeEmailView : WishlistView {

    fun setSubmitEnabled(enabled: Boolean)

    fun showIncorrectPasswordError()

    fun showEmailError(message: Int)

    fun navigateToResetPassword()

    fun navigateToEntry()
}
