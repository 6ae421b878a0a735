/*
 * Drives the account screen. `start` stores the base URL and sets the screen to loading. It then
 * fetches auth data, which sets `paymentsEnabled`, and the customer profile, which is mapped,
 * bound to the view and followed by a core-configuration load whose non-null URLs replace the
 * stored ones. The payment, details and preferences flows each fetch user data, reject a null or
 * blank token, and show `webViewBaseUrl` joined with their page URL; each flow's completion
 * callback hides the loader. The page URLs stay empty strings until core configuration arrives, so
 * a flow that finishes earlier shows only the base URL.
 */
package account.presenter

import io.reactivex.functions.Consumer as Consumer2
import app.config.AppConfiguration
import app.consent.CustomerProfile
import app.model.DisplayItem
import viewmapper.AuthTokensViewMapper
import viewmapper.CoreConfigurationViewMapper
import viewmapper.MyAccountViewMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.UserConfigInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter.ScreenState
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils
import viewmodel.AuthViewModel
import configuration.ConfigurationViewModel
import app.databinding.ItemViewModel
import timber.log.Timber
import javax.inject.Inject

class PaymentsPresenter
@Inject
constructor(
    view: MyAccountView,
    interactor: UserConfigInteractor,
    private val myAccountMapper: MyAccountViewMapper,
    private val authTokensMapper: AuthTokensViewMapper,
    private val coreConfigMapper: CoreConfigurationViewMapper
) : BasePresenter<MyAccountView, UserConfigInteractor>(view, interactor) {

    // Stays false until `getAuthData` delivers a `DisplayItem`. It chooses the branch in both
    // click handlers.
    private var paymentsEnabled: Boolean = false
    // Written in `renderViewModel` when a profile is bound to the view.
    private var viewModel: ItemViewModel? = null
    // The page URLs start empty and are filled only by `applyCoreConfigUrls`.
    private var paymentPageUrl = ""
    private var detailsUrl = ""
    private var preferencesUrl = ""
    // `start` sets this first, and a non-null base URL from core configuration later replaces it.
    private var webViewBaseUrl = ""

    // A null token, an empty token or one of only whitespace (for example " " trims to "") shows
    // an error. The format flag is computed at once, but the URL is rendered only once the
    // interactor's `runWhenReady` runs the action.
    private fun onDetailsTokenReceived(authViewModel: AuthViewModel) {
        if (authViewModel.token?.trim()?.isNotEmpty() != true) {
            runAfterCheck { view -> showDetailsFailure(view) }
            return
        }
        val formatUrl = PriceHtmlUtils.matchesBeforeQuery(detailsUrl, "%s")
        runWhenReady { showDetailsUrl(formatUrl) }
    }

    private fun showDetailsUrl(formatUrl: Boolean) {
        runAfterCheck { view -> renderDetailsUrl(formatUrl, view) }
    }

    // With the flag set, the language code fills the `%s`: "/%s/details" with "de" gives
    // "/de/details", which is then prefixed by `webViewBaseUrl`.
    private fun renderDetailsUrl(formatUrl: Boolean, view: MyAccountView) {
        val loadUrl = if (formatUrl) {
            String.format(detailsUrl, interactor.getLanguageCode())
        } else {
            detailsUrl
        }
        view.showUrl(webViewBaseUrl + loadUrl)
    }

    private fun showDetailsFailure(view: MyAccountView) {
        view.showError()
    }

    private fun onDetailsTokenError(throwable: Throwable) {
        logError(throwable)
    }

    private fun onDetailsFlowFinished() {
        runAfterCheck { view -> hideDetailsLoader(view) }
    }

    private fun hideDetailsLoader(view: MyAccountView) {
        view.hideLoader()
    }

    // The action opened depends on `paymentsEnabled` as last delivered by auth data, or false if
    // none has arrived yet.
    fun onPrimaryActionClicked() {
        if (paymentsEnabled) {
            runAfterCheck { view -> openPrimaryAction(view) }
        } else {
            runAfterCheck { view -> openSecondaryAction(view) }
        }
    }

    private fun openPrimaryAction(view: MyAccountView) {
        view.openPrimary()
    }

    private fun openSecondaryAction(view: MyAccountView) {
        view.openSecondary()
    }

    // Passes the interactor a success handler, an error handler, the token mapper and a completion
    // callback, in that order; the completion callback hides the loader.
    fun requestPaymentToken() {
        interactor.getUserData(
            Consumer2 { authViewModel: AuthViewModel ->
                onPaymentTokenReceived(authViewModel)
            },
            Consumer2 { throwable: Throwable?
                -> onPaymentTokenError(throwable!!)
            },
            authTokensMapper::map,
            { onPaymentFlowFinished() }
        )
    }

    // Unlike the details and preferences flows, this one neither fills a language placeholder nor
    // waits for readiness. It hides progress and then shows the payment URL, in two separate view
    // actions run in that order.
    private fun onPaymentTokenReceived(authViewModel: AuthViewModel) {
        if (authViewModel.token?.trim()?.isNotEmpty() != true) {
            runAfterCheck { view -> showPaymentFailure(view) }
            return
        }
        runAfterCheck { view -> hidePaymentProgress(view) }
        runAfterCheck { view -> renderPaymentUrl(view) }
    }

    private fun hidePaymentProgress(view: MyAccountView) {
        view.hideProgress()
    }

    private fun renderPaymentUrl(view: MyAccountView) {
        view.showPaymentUrl(webViewBaseUrl + paymentPageUrl)
    }

    private fun showPaymentFailure(view: MyAccountView) {
        view.showError()
    }

    private fun onPaymentTokenError(throwable: Throwable) {
        logError(throwable)
    }

    private fun onPaymentFlowFinished() {
        runAfterCheck { view -> hidePaymentLoader(view) }
    }

    private fun hidePaymentLoader(view: MyAccountView) {
        view.hideLoader()
    }

    // Same callback shape as `requestPaymentToken`, but the success handler leads to the
    // preferences URL.
    fun requestPreferencesToken() {
        interactor.getUserData(
            Consumer2 { authViewModel: AuthViewModel ->
                onPreferencesTokenReceived(authViewModel)
            },
            Consumer2 { throwable: Throwable?
                -> onPreferencesTokenError(throwable!!)
            },
            authTokensMapper::map,
            { onPreferencesFlowFinished() }
        )
    }

    private fun onPreferencesTokenReceived(authViewModel: AuthViewModel) {
        if (authViewModel.token?.trim()?.isNotEmpty() != true) {
            runAfterCheck { view -> showPreferencesFailure(view) }
            return
        }

        val formatUrl = PriceHtmlUtils.matchesBeforeQuery(preferencesUrl, "%s")
        runWhenReady { showPreferencesUrl(formatUrl) }
    }

    private fun showPreferencesFailure(view: MyAccountView) {
        view.showError()
    }

    private fun showPreferencesUrl(formatUrl: Boolean) {
        runAfterCheck { view -> renderPreferencesUrl(formatUrl, view) }
    }

    // Same placeholder rule as `renderDetailsUrl`, applied to `preferencesUrl`.
    private fun renderPreferencesUrl(formatUrl: Boolean, view: MyAccountView) {
        val loadUrl = if (formatUrl) {
            String.format(preferencesUrl, interactor.getLanguageCode())
        } else {
            preferencesUrl
        }
        view.showUrl(webViewBaseUrl + loadUrl)
    }

    private fun onPreferencesTokenError(throwable: Throwable) {
        logError(throwable)
    }

    private fun onPreferencesFlowFinished() {
        runAfterCheck { view -> hidePreferencesLoader(view) }
    }

    private fun hidePreferencesLoader(view: MyAccountView) {
        view.hideLoader()
    }

    // The base URL is stored before loading starts, so every flow has a prefix even if core
    // configuration never supplies one. `hideContent` is called right after the loads are issued,
    // not when they complete.
    fun start(paymentsBaseUrl: String) {
        webViewBaseUrl = paymentsBaseUrl
        loadUserConfiguration()

        runAfterCheck { view -> hideContentLoader(view) }
    }

    private fun hideContentLoader(view: MyAccountView) {
        view.hideContent()
    }

    private fun showEmptyContent() {
        runAfterCheck { view -> showEmptyState(view) }
    }

    private fun showEmptyState(view: MyAccountView) {
        view.setState(ScreenState.EMPTY)
    }

    // Core configuration is requested only after a profile has been delivered, so a failed profile
    // load never fetches the page URLs.
    private fun applyViewModel(itemViewModel: ItemViewModel) {
        runAfterCheck { view -> renderViewModel(itemViewModel, view) }
        loadCoreConfiguration()
    }

    private fun logError(throwable: Throwable) {
        Timber.e(throwable.message)
    }

    // Binding the model comes before switching to `CONTENT`, so the content state is set with the
    // model already bound.
    private fun renderViewModel(itemViewModel: ItemViewModel, view: MyAccountView) {
        this.viewModel = itemViewModel
        view.bindViewModel(itemViewModel)
        view.setState(ScreenState.CONTENT)
    }

    private fun loadCoreConfiguration() {
        interactor.getConfigurationData(
            Consumer2 { configModel: ConfigurationViewModel ->
                onCoreConfigLoaded(
                    configModel
                )
            },
            Consumer2 { throwable: Throwable?
                -> onCoreConfigError(throwable!!)
            },
            { config: AppConfiguration -> mapCoreConfiguration(config) }
        )
    }

    private fun onCoreConfigLoaded(configModel: ConfigurationViewModel) {
        applyCoreConfigUrls(configModel)
    }

    // Passes a no-op fallback, whereas a profile failure passes `showEmptyContent`; a
    // configuration error leaves the screen state alone.
    private fun onCoreConfigError(throwable: Throwable) {
        handleErrorDetails(throwable, Runnable { this.doNothing() })
    }

    private fun mapCoreConfiguration(config: AppConfiguration): ConfigurationViewModel {
        return coreConfigMapper.map(config)
    }

    // Sets `LOADING`, then starts two independent requests. An auth-data error is only logged at
    // debug level and leaves `paymentsEnabled` at its previous value.
    private fun loadUserConfiguration() {
        runAfterCheck { view -> showLoading(view) }

        interactor.getAuthData(
            Consumer2 { displayItem: DisplayItem ->
                updatePaymentsEnabled(displayItem)
            },
            Consumer2 { throwable: Throwable? -> Timber.d(throwable) }
        )

        interactor.getLanguageConfigData(
            Consumer2 { itemViewModel: ItemViewModel ->
                onUserLoaded(itemViewModel)
            },
            Consumer2 { throwable: Throwable?
                -> onUserError(throwable!!)
            },
            { config: CustomerProfile -> mapUserModel(config) }
        )
    }

    private fun showLoading(view: MyAccountView) {
        view.setState(ScreenState.LOADING)
    }

    private fun updatePaymentsEnabled(displayItem: DisplayItem) {
        this.paymentsEnabled = displayItem.isEnabled
    }

    private fun onUserLoaded(itemViewModel: ItemViewModel) {
        applyViewModel(itemViewModel)
    }

    // The fallback given to `handleErrorDetails` switches the screen to the empty state.
    private fun onUserError(throwable: Throwable) {
        handleErrorDetails(throwable, Runnable { this.showEmptyContent() })
    }

    private fun mapUserModel(userModel: CustomerProfile): ItemViewModel {
        return myAccountMapper.map(userModel)
    }

    private fun doNothing() {
    }

    // The view is reached only while attached, and readiness is the interactor's.
    private fun runAfterCheck(action: BasePresenter.ViewAction<MyAccountView>) = withView(action)

    // Defers the action to the interactor; the details and preferences flows use this before
    // rendering.
    private fun runWhenReady(action: Runnable) = interactor.runWhenReady(action)

    // Each URL is replaced only when the configuration value is non-null, so a missing field keeps
    // the earlier value, such as the base URL from `start`. The configuration is then passed to
    // the view.
    private fun applyCoreConfigUrls(configModel: ConfigurationViewModel) {
        configModel.webViewBaseUrl?.let { webViewBaseUrl = it }
        configModel.paymentPageUrl?.let { paymentPageUrl = it }
        configModel.detailsUrl?.let { detailsUrl = it }
        configModel.prefrencesUrl?.let { preferencesUrl = it }
        runAfterCheck { view -> renderCoreConfig(configModel, view) }
    }

    private fun renderCoreConfig(configModel: ConfigurationViewModel, view: MyAccountView) {
        view.showCoreConfig(configModel.config)
    }

    private fun showNoNetwork(view: MyAccountView) {
        view.showNoNetworkMessage()
    }

    // Only shows the no-network message and does not reload; `reload` is the call that restarts
    // loading.
    fun onRetryClicked() {
        runAfterCheck { view -> showNoNetwork(view) }
    }

    fun onSecondaryActionClicked() {
        if (paymentsEnabled) {
            runAfterCheck { view -> openPaymentsScreen(view) }
        } else {
            runAfterCheck { view -> openFallbackScreen(view) }
        }
    }

    private fun openPaymentsScreen(view: MyAccountView) {
        view.openPayments()
    }

    private fun openFallbackScreen(view: MyAccountView) {
        view.openFallback()
    }

    // Logs out on this device, then offers the login entry.
    fun logout() {
        // On success the view navigates to the entry screen, and an error is logged; the third
        // callback does nothing.
        interactor.performAction({ runAfterCheck { view -> view.navigateToEntry() } }, { logError(it) }, {})
    }

    // Re-runs the profile and auth loads without touching the stored URLs, and a successful
    // profile again triggers a core-configuration load.
    fun reload() {
        loadUserConfiguration()
    }

    // Same callback shape as the other token requests; success leads to `onDetailsTokenReceived`.
    fun requestDetailsToken() {
        interactor.getUserData(
            Consumer2 { authViewModel: AuthViewModel ->
                onDetailsTokenReceived(authViewModel)
            },
            Consumer2 { throwable: Throwable?
                -> onDetailsTokenError(throwable!!)
            },
            authTokensMapper::map,
            { onDetailsFlowFinished() }
        )
    }
}
