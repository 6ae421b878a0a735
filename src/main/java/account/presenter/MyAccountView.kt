package account.presenter

import app.config.AppConfiguration
import app.databinding.ItemViewModel
import app.wishlist.view.WishlistView
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter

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

    // The presenter's names for the members above.
    fun showUrl(url: String) = openEmbeddedWebViewNoHeader(url)

    fun showPaymentUrl(url: String) = openEmbeddedWebView(url)

    fun showError() = showErrorDialog()

    fun hideLoader() = hideOverlay()

    fun hideContent() = hideOverlay()

    fun hideProgress() = showProgress(false)

    fun setState(state: BasePresenter.ScreenState) = showState(state)

    fun bindViewModel(viewModel: ItemViewModel) = renderViewModel(viewModel)

    // The password row (fifth) and the e-mail row (second) open their change screens, for a social user too (the
    // presenter's openPrimary, openPayments). The deactivation row (first) opens the deactivation.
    fun openPrimary() = openChangePassword()

    fun openSecondary() = openChangePassword()

    fun openPayments() = navigateToChangeEmail()

    fun openFallback() = navigateToChangeEmail()

    fun showCoreConfig(config: AppConfiguration) {}

    fun showNoNetworkMessage() = showDeactivateAccount()
}
