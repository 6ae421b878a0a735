/*
 * Runs the login entry screen: it starts email and social (Facebook, Google, Apple) logins through
 * AccountInteractor and reports overlays, errors and results to EntryView. A social login goes
 * through loadByParams and handleSocialLogin, and a completed one continues like an email login.
 * loginWithEmail checks the loaded AppConfiguration, may fetch a cart guid through loginWithGuid,
 * then runs fetchUserAccount and loadUserModel. After the profile loads, wishlist sync and rewards
 * are attempted, and every outcome of those steps ends in onUserModelLoaded. The fields are shared
 * state read later in this chain, so initFlags and setSocialUid must run before the steps that
 * read them.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry

import com.annimon.stream.Stream

import app.config.AppConfiguration
import app.remote.config.PageTypeList
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AccountInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigFileInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.MyListSyncRequest
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AppScreen
import de.lorbevik.business.android.aldi_at_ahead.utils.ScreenNavigationResolver
import de.lorbevik.business.android.aldi_at_ahead.utils.SocialLoginType
import cart.CartModel
import app.flags.ErrorFlags
import model.ApiResponse
import app.consent.CustomerProfile

import app.mapper2.SessionStateMapper
import app.mapper2.ErrorCodeMapper

import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import timber.log.Timber

/**
 * loginSocialViewMapper is handed to each loadByParams call as the mapping for that login's
 * ApiResponse. loginEntryViewMapper builds the entry view model from the settings plus the four
 * flags.
 */
class LoginEntryPresenter @Inject constructor(view: EntryView, interactor: AccountInteractor,
                                              private val loginEntryViewMapper: SessionStateMapper,
                                              private val loginSocialViewMapper: ErrorCodeMapper,
                                              private val tracker: EntryListener,
                                              private val localAppConfigurationInteractor: ConfigFileInteractor) : BasePresenter<EntryView, AccountInteractor>(view, interactor) {
    /**
     * These four flags are set only by initFlags and feed the entry view model and the button
     * state in showEntryViewModel.
     */
    private var showCloseButton: Boolean = false
    private var showGuestButton: Boolean = false
    private var fromCheckout: Boolean = false
    /**
     * When true, it also turns the navigation flag off in initFlags and suppresses the offline
     * notice.
     */
    private var fromTokenExpired: Boolean = false
    /**
     * This is read only for Apple logins, in handleSocialLogin. If it was never set, the login
     * gets an empty uid.
     */
    private var socialUid: String? = null
    /**
     * Set by handleBasketResponse. In onUserModelLoaded, true means removeFromFavourites runs with
     * guid before the screen is shown as loaded.
     */
    private var hasUserModel: Boolean = false
    /**
     * Only the social login methods assign this, so an email login reuses the last social type, or
     * empty if there was none.
     */
    private var currentLoginType = ""
    /**
     * Empty until applyGuid receives a cart response; a null guid in that response also leaves it
     * empty.
     */
    private var guid = ""

    /**
     * On success the page types are pushed to ScreenNavigationResolver; a failure is ignored.
     */
    fun loadConfiguration(configFileName: String) {
        localAppConfigurationInteractor.loadConfigFile(configFileName,
                { configuration: PageTypeList -> storeConfigurationToken(configuration) },
                { })
    }

    fun hideLoadingSpinner() {
        withView { entryView -> entryView.setSessionVisible(true) }
    }

    /**
     * The block given to runIfOnline reports a cancel to the tracker and shows the retry view.
     */
    fun initialize() {
        runIfOnline({
            run {
                tracker.onCancel()
                withView { entryView -> entryView.showRetry() }
            }
        })
    }

    fun setSocialUid(socialUid: String) {
        this.socialUid = socialUid
    }

    /**
     * The overlay appears only when showProgress is true. Social logins that are already complete
     * pass false here.
     */
    fun loginWithEmail(email: String, accessToken: String, showProgress: Boolean, type: String?, isNewUser: Boolean) {
        if (showProgress) {
            withView { entryView -> entryView.showOverlay() }
        }

        // The error path skips handleBasketResponse, so hasUserModel keeps its earlier value.
        interactor.loadAddress(
                { settings: AppConfiguration? ->
                    handleBasketResponse(settings, email, accessToken, showProgress, type, isNewUser)
                },
                { loginWithGuid(email, accessToken, showProgress, type, isNewUser) })
    }

    /**
     * Facebook and Google show the overlay before the request; Apple does not. Any failure hides
     * the overlay and goes to handleError.
     */
    fun loginWithFacebook(userId: String, token: String) {
        withView { entryView -> entryView.showOverlay() }

        val type = SocialLoginType.FACEBOOK
        currentLoginType = type.get()
        interactor.loadByParams(
                type.get(),
                token,
                userId,
                { socialLoginModel: ErrorFlags ->
                    handleSocialLogin(socialLoginModel)
                },
                { throwable: Throwable ->
                    withView { entryView -> entryView.hideOverlay() }
                    handleError(throwable)
                },
                { response: ApiResponse -> loginSocialViewMapper.map(response) },
                { }
        )
    }

    fun showLoginFlow() {
        withView { entryView -> entryView.navigateToLogin() }
    }

    fun hideWelcome() {
        withView { entryView -> entryView.showOverlay() }
    }

    fun loginWithGoogle(accessToken: String, userId: String) {
        withView { entryView -> entryView.showOverlay() }

        val type = SocialLoginType.GOOGLE_SIGN_IN
        currentLoginType = type.get()
        interactor.loadByParams(
                type.get(),
                accessToken,
                userId,
                { socialLoginModel: ErrorFlags -> handleSocialLogin(socialLoginModel) },
                { throwable: Throwable ->
                    withView { entryView -> entryView.hideOverlay() }
                    handleError(throwable)
                },
                { response: ApiResponse ->
                    loginSocialViewMapper.map(response)
                },
                { })
    }

    /**
     * Success moves on to loadUserModel with currentLoginType as the type. Failure notifies the
     * tracker and runs handleError. The third callback hides the overlay.
     */
    fun fetchUserAccount(email: String, accessToken: String, showProgress: Boolean, type: String?, isNewUser: Boolean) {
        interactor.addToFavourites(
                email,
                accessToken,
                { loadUserModel(currentLoginType, showProgress, type, isNewUser) },
                { throwable: Throwable ->
                    tracker.onRetry()
                    handleError(throwable)
                },
                { withView { entryView -> entryView.hideOverlay() } }
        )
    }

    /**
     * The cart guid is optional: both success and failure of loadPoints continue to
     * fetchUserAccount, and only success updates guid.
     */
    fun loginWithGuid(email: String, accessToken: String, showProgress: Boolean, type: String?, isNewUser: Boolean) {
        interactor.loadPoints(
                { response: CartModel? ->
                    applyGuid(response, email, accessToken, showProgress, type, isNewUser)
                },
                { fetchUserAccount(email, accessToken, showProgress, type, isNewUser) })
    }

    fun notifyEntryLoaded() {
        withView { entryView -> entryView.navigateToHome() }
    }

    fun retrieveDeviceUuid(): String {
        return interactor.currency
    }

    /**
     * The block hides the session view and sends a request that switches the navigation flag on.
     */
    fun loadEntryScreen() {
        runIfOnline({
            run {
                withView { entryView -> entryView.setSessionVisible(false) }
                setNavigationFlag(true)
            }
        })
    }

    /**
     * The overlay is hidden whether loading the orders succeeds or fails.
     */
    fun loadAccountInfo() {
        withView { entryView -> entryView.showOverlay() }

        interactor.loadOrders(
                { hideLoadingOverlay() },
                { hideLoadingOverlay() }
        )
    }

    fun showProgressIndicator() {
        withView { entryView -> entryView.hideOverlay() }
    }

    /**
     * The result is true only when settings exist and at least one navigation model has exactly
     * the basket key. A null settings or an empty list gives false, and so does a list whose only
     * key differs from AppScreen.BASKET.key.
     */
    fun hasBasketItems(settings: AppConfiguration?): Boolean {
        return settings != null && !settings.navigationModels.isEmpty() &&
                Stream.of(settings.navigationModels)
                        .filter { nav -> nav.key.contentEquals(AppScreen.BASKET.key) }
                        .toList()?.isNotEmpty() == true
    }

    /**
     * The flags are stored before loadStores, because showEntryViewModel reads them when the
     * stores response arrives.
     */
    fun initFlags(showGuestButton: Boolean, showCloseButton: Boolean, fromCheckout: Boolean, fromTokenExpired: Boolean) {
        this.showGuestButton = showGuestButton
        this.showCloseButton = showCloseButton
        this.fromCheckout = fromCheckout
        this.fromTokenExpired = fromTokenExpired
        // An entry after an expired token switches the navigation flag off. The request is not awaited.
        if (fromTokenExpired) setNavigationFlag(false)
        // A failure is only logged, and the entry view model is then not shown.
        interactor.loadStores(
                { showEntryViewModel(settings = it) },
                { Timber.d(it) })
    }

    /**
     * Unlike the other social logins, this one shows no overlay before the request.
     */
    fun loginWithApple(token: String, userId: String) {
        currentLoginType = SocialLoginType.APPLE.get()
        interactor.loadByParams(
                SocialLoginType.APPLE.get(),
                token,
                userId,
                { socialLoginModel: ErrorFlags -> handleSocialLogin(socialLoginModel) },
                { throwable: Throwable ->
                    withView { entryView -> entryView.hideOverlay() }
                    handleError(throwable)
                },
                { response: ApiResponse -> loginSocialViewMapper.map(response) },
                { }
        )
    }

    fun showEmailForReset(email: String) {
        withView { entryView -> entryView.showMessage(email) }
    }

    fun onEntryRefresh() {
        runIfOnline({ withView { entryView -> entryView.hideProgress() } })
    }

    fun showWelcome() {
        withView { entryView -> entryView.showProgress() }
    }

    fun showLoadedState() {
        withView { entryView -> entryView.hideOverlay() }
        withView { entryView -> entryView.setSessionVisible(true) }
    }

    fun showLoadedStateAfterLogin() {
        withView { entryView -> entryView.hideOverlay() }
        withView { entryView -> entryView.setSessionVisible(true) }
    }

    fun notifyBasketOnReturn() {
        // Entries after an expired token never get the offline mode notice.
        withViewIf(!fromTokenExpired) { entryView -> entryView.showOfflineMode() }
    }

    /**
     * This is the shared success path of all three social logins after the response is mapped.
     */
    private fun handleSocialLogin(login: ErrorFlags) {
        if (login.socialNetwork.equals(SocialLoginType.APPLE.get(), ignoreCase = true)) {
            // The socialNetwork check ignores case, so only Apple logins have their uid replaced
            // by the one stored through setSocialUid.
            login.socialUid = socialUid ?: ""
        }

        // A complete login goes straight on as an email login without progress and marked as not
        // new. An incomplete one hides the overlay and hands every login detail to
        // showEnvironmentSettings.
        if (login.isComplete) {
            loginWithEmail(login.email, login.accessToken, showProgress = false, type = null, isNewUser = false)
        } else {
            withView { entryView ->
                entryView.hideOverlay()
                entryView.showEnvironmentSettings(login.socialNetwork, login.accessToken, login.socialUid, login.email, login.isNewUser, login.isTermsAccepted, login.isGuestLogin)
            }
        }
    }

    /**
     * If pageTypes is null, the resolver keeps its current screens.
     */
    private fun storeConfigurationToken(config: PageTypeList) {
        if (config.pageTypes != null) {
            ScreenNavigationResolver.getInstance().screens = config.pageTypes
        }
    }

    private fun handleBasketResponse(settings: AppConfiguration?, email: String, accessToken: String, showProgress: Boolean,
                                     type: String?, isNewUser: Boolean) {
        // Both conditions must hold: settings with the push flag on for about-us and a basket
        // navigation entry. Only then is the cart guid fetched before the account. Otherwise,
        // including null settings, hasUserModel is cleared and the account is fetched directly.
        settings?.takeIf { it.isPushEnabledForAboutUs && hasBasketItems(it) }?.let {
            hasUserModel = true
            loginWithGuid(email, accessToken, showProgress, type, isNewUser)
        } ?: run {
            hasUserModel = false
            fetchUserAccount(email, accessToken, showProgress, type, isNewUser) }
    }

    /**
     * Completion is not observed; ErrorLoggingObserver only logs failures.
     */
    private fun setNavigationFlag(isActive: Boolean) {
        interactor.updateSettings(isActive, ErrorLoggingObserver())
    }

    /**
     * The mapper runs before withView, so the view model is built from the flags as they are at
     * response time.
     */
    private fun showEntryViewModel(settings: AppConfiguration) {
        val viewModel = loginEntryViewMapper.map(settings, showGuestButton, showCloseButton, fromCheckout, fromTokenExpired)
        withView { entryView ->
            entryView.showEntryResult(viewModel)
            entryView.setButtonsEnabled(fromCheckout, fromTokenExpired)
        }
    }

    private fun onUserModelLoaded(type: String, showProgress: Boolean, email: String?, isNewUser: Boolean,
                                  userModel: CustomerProfile) {
        // Credentials are shown only when showProgress and isNewUser are both true. A missing
        // email is shown as empty.
        if (!showProgress || !isNewUser) {
        } else {
            withView { entryView -> entryView.showCredentials(email ?: "", userModel.token) }
        }
        tracker.onCredentialsEntered(type, userModel.token)
        // With hasUserModel set, the request goes through runIfOnline with guid. Either result
        // hides the overlay and makes the session visible. Without it, that happens at once.
        if (hasUserModel) runIfOnline({ interactor.removeFromFavourites(guid, { showLoadedStateAfterLogin() },
                { showLoadedState() }) }) else showLoadedStateAfterLogin()
    }

    private fun applyGuid(response: CartModel?, email: String, accessToken: String, showProgress: Boolean,
                           type: String?, isNewUser: Boolean) {
        // The guid is kept even when it is empty, and fetchUserAccount runs whether or not a cart
        // came back.
        response?.let { guid = response.guid.orEmpty() }
        fetchUserAccount(email, accessToken, showProgress, type, isNewUser)
    }

    /**
     * Only a failure to load the profile stops the chain, showing the session view and notifying
     * the tracker. Every later failure still reaches onUserModelLoaded.
     */
    private fun loadUserModel(type: String, showProgress: Boolean, email: String?, isNewUser: Boolean) {
        interactor.loadProfile(
                { userModel: CustomerProfile ->
                    withView { entryView -> entryView.showOverlay() }
                                    // The sync request is stamped with the profile token as userId
                                    // before it is sent.
                                    interactor.loadWishlists(
                                            { wishListRequest: MyListSyncRequest ->
                                                wishListRequest.userId = userModel.token
                                                // On success the rewards are loaded next; on failure
                                                // that step is skipped.
                                                interactor.addToWishlist(wishListRequest,
                                                        {
                                                            // The result of loading rewards does not matter:
                                                            // both callbacks finish through onUserModelLoaded.
                                                            interactor.loadRewards(
                                                                    { onUserModelLoaded(type, showProgress, email, isNewUser, userModel) },
                                                                    { _: Throwable -> onUserModelLoaded(type, showProgress, email, isNewUser, userModel) })
                                                        },
                                                        { _: Throwable -> onUserModelLoaded(type, showProgress, email, isNewUser, userModel) })
                                            },
                                            { _: Throwable? -> onUserModelLoaded(type, showProgress, email, isNewUser, userModel) })
                },
                { _: Throwable ->
                    withView { entryView -> entryView.setSessionVisible(true) }
                    tracker.onRetry()
                })
    }

    private fun hideLoadingOverlay() {
        withView { entryView -> entryView.hideOverlay() }
    }

    /**
     * Used for fire-and-forget completables such as the navigation flag update: a completion does
     * nothing and an error is logged at warn level.
     */
    class ErrorLoggingObserver internal constructor() : CompletableObserver {
        override fun onComplete() {}

        /**
         * The Disposable is not kept, so the presenter never cancels the request.
         */
        override fun onSubscribe(d: Disposable) {
            // Do nothing.
        }

        override fun onError(e: Throwable) {
            Timber.w(e)
        }
    }
}
