package account.presenter

import app.config.AppConfiguration
import app.databinding.ItemViewModel
import app.wishlist.view.WishlistView

/**
 * Screen contract of the my-account screen: MyAccountFragment implements the rows and web views;
 * PaymentsPresenter drives them.
 */
interface MyAccountView : WishlistView {

    fun showProgress(isLoading: Boolean)

    fun renderViewModel(viewModel: ItemViewModel)

    fun navigateToEntry()

    fun showLogoutDialog()

    fun showDeactivateAccount()

    fun loadWebViewUrl()

    fun navigateToChangeEmail()

    fun showDeleteAccountDialog()

    fun openEmbeddedWebView(url: String)

    fun openEmbeddedWebViewNoHeader(url: String)

    fun openChangePassword()

    // The presenter calls these too; the screen has no action for them, so they do nothing.
    fun openPrimary() {}

    fun openSecondary() {}

    fun openPayments() {}

    fun openFallback() {}

    fun showCoreConfig(config: AppConfiguration) {}

    fun showNoNetworkMessage() {}
}
