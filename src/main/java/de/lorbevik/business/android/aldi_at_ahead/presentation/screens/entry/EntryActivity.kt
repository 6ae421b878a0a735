/*
 * Runs the sign-in entry screen, where each button tap is forwarded to the injected presenter,
 * which answers through the EntryView methods here. Those callbacks launch sub-screens, start
 * provider sign-ins, change the header text, or finish the activity with a result. Results of
 * sub-screens come back through four ActivityResultLaunchers, and each sends an outcome back to
 * the presenter. Facebook sign-in returns through onActivityResult to a CallbackManager, Apple
 * sign-in goes through FirebaseAuth and a fresh ID token, and Google sign-in runs through
 * CredentialManager on a worker thread before it hops back to the UI thread. onCreate has to set
 * the theme, inflate the binding and wire the listeners before the presenter receives the intent
 * options.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry

import app.analytics2.AccountTracker
import app.analytics2.PageTracker
import android.content.Context
import android.content.Intent
import android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE
import android.os.Bundle
import android.os.CancellationSignal
import android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.credentials.Credential
import androidx.credentials.CredentialManager
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import androidx.databinding.DataBindingUtil
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.Profile
import com.facebook.login.LoginManager
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginResult
import com.facebook.FacebookSdk
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult
import com.google.firebase.auth.OAuthProvider
import app.config2.AppConfigProvider
import databinding.OfflineOnlineBarBinding
import app.databinding.ProductDetailBinding5
import de.lorbevik.business.android.aldi_at_ahead.MobilePlatform
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.confirmationemail.ConfirmationEmailActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.LoginActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.RegistrationActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.social_login.SocialLoginActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AldiDialogFactory
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionChecker
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.setClickAction
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressHelper
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressListener
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.ConfigFileUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.EnvironmentType
import de.lorbevik.business.android.aldi_at_ahead.utils.ScreenNavigationResolver
import de.lorbevik.business.android.aldi_at_ahead.utils.SessionManager
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import java.util.UUID
import java.util.concurrent.Executors
import javax.inject.Inject
import auth.model.LoginData
import okhttp3.internal.platform.Platform
import account.AccountFlags

/**
 * The activity acts as the presenter's view (EntryView), receives tracking callbacks
 * (EntryListener) and takes back presses through BackPressHelper (BackPressListener).
 */
class EntryActivity :
    HiltInjectedEntryActivity<LoginEntryPresenter>(),
    EntryView,
    EntryListener,
    BackPressListener {

    /**
     * Assigned in onCreate by DataBindingUtil.setContentView, so any view method or getBinding
     * call made before that point throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ProductDetailBinding5

    /**
     * Field-injected, so it may not be set yet while the activity is starting; onAuthFailure and
     * cancelSocialLogin check isInitialized before they use it.
     */
    @Inject
    lateinit var entryPresenter: LoginEntryPresenter

    /**
     * Stays null unless onCreate found FacebookSdk initialized; onActivityResult uses a safe call,
     * so Facebook results are dropped while it is null.
     */
    private var callbackManager: CallbackManager? = null

    /**
     * Launchers are registered in field initializers because registerForActivityResult must be
     * called before the activity reaches STARTED. This one acts only on RESULT_OK with a non-null
     * data intent, so any other result is ignored.
     */
    private val socialLoginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { activityResult: ActivityResult ->
            activityResult
                .data
                ?.takeIf { activityResult.resultCode == RESULT_OK }
                ?.let {
                    // A missing extra gives "" for email and token, null for the name and false
                    // for the registration flag, and these values still reach loginWithEmail.
                    val email = it.getStringExtra("EMAIL_PREF") ?: ""
                    val token = it.getStringExtra("ACCESS_TOKEN_PREF") ?: ""
                    val name = it.getStringExtra("NETWORK_PREF")
                    val isFromRegistration = it.getBooleanExtra("TRACKREGISTERATION_PREF", false)
                    // The third argument is always true on this path.
                    entryPresenter.loginWithEmail(email, token, true, name, isFromRegistration)
                }
        }

    /**
     * Needs binding, so it must run after setContentView. Each view is mapped to exactly one
     * handler.
     */
    private fun bindClickListeners() {
        binding.closeIcon.setClickAction { onCloseClicked() }
        binding.helpLink.setClickAction { onSignInLinkClicked() }
        binding.primaryButton.setClickAction { onCheckoutButtonClicked() }
        binding.termsLink.setClickAction { onNoSocialClicked() }
        binding.secondaryButton.setClickAction { onCreateAccountClicked() }
        binding.continueButton.setClickAction { onGuestClicked() }
        binding.facebookButton.setClickAction { onFacebookClicked() }
        binding.appleLoginButton.setClickAction { onAppleClicked() }
        binding.googleButton.setClickAction { onGoogleClicked() }
    }

    /**
     * Its result goes to onSocialLoginResult, which reacts only to RESULT_OK.
     */
    private val loginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { activityResult: ActivityResult ->
            onSocialLoginResult(activityResult)
        }
    /**
     * Fires only when the result is RESULT_OK and the data carries the confirmation-email extra,
     * so a cancelled registration changes nothing.
     */
    private val registrationLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { activityResult: ActivityResult ->
            activityResult
                .data
                ?.takeIf {
                    (activityResult.resultCode == RESULT_OK) && it.hasExtra("extra_registration_confirmation_email_tag")
                }
                ?.let {
                    // hasExtra passed, but the value can still be null or not a string; in that
                    // case "" is passed on.
                    entryPresenter.showEmailForReset((it.getStringExtra("extra_registration_confirmation_email_tag") ?: ""))
                }
        }
    /**
     * Handled by onConfirmationResult: OK and CANCELED each have a branch, and any other code is
     * ignored.
     */
    private val confirmationEmailLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { activityResult: ActivityResult ->
            onConfirmationResult(activityResult)
        }

    /**
     * Every factory goes through createIntentWithFlags, so an intent built here always carries all
     * four extras.
     */
    companion object {

        /**
         * onCreate reads these keys back, using the defaults true, true, false and false when a
         * key or the whole extras bundle is missing.
         */
        private const val OPTION_SHOW_GUEST_BUTTON: String = "extra_show_guest_button"
        private const val OPTION_SHOW_CLOSE_BUTTON: String = "extra_show_close_button"
        private const val OPTION_FROM_CHECKOUT: String = "extra_from_checkout"
        private const val OPTION_FROM_TOKEN_EXPIRED: String = "extra_from_tokenexpired"

        /**
         * Hides the guest button explicitly. An intent with no extras at all shows it instead,
         * because onCreate defaults that option to true.
         */
        fun createDefaultIntent(context: Context): Intent =
            createIntentWithFlags(
                context = context,
                showGuestButton = false,
                showCloseButton = true,
                fromCheckout = false,
                fromTokenExpired = false,
            )

        @JvmStatic
        fun createIntentWithButtons(context: Context, showGuestButton: Boolean, showCloseButton: Boolean): Intent =
            createIntentWithFlags(
                context = context,
                showGuestButton = showGuestButton,
                showCloseButton = showCloseButton,
                fromCheckout = false,
                fromTokenExpired = false,
            )

        fun createIntentWithFlags(
            context: Context,
            showGuestButton: Boolean,
            showCloseButton: Boolean,
            fromCheckout: Boolean,
            fromTokenExpired: Boolean,
        ): Intent =
            Intent(context, EntryActivity::class.java).apply {
                putExtra(OPTION_SHOW_GUEST_BUTTON, showGuestButton)
                putExtra(OPTION_SHOW_CLOSE_BUTTON, showCloseButton)
                putExtra(OPTION_FROM_CHECKOUT, fromCheckout)
                putExtra(OPTION_FROM_TOKEN_EXPIRED, fromTokenExpired)
            }
    }

    /**
     * The close icon, the back press and a cancelled confirmation screen all end in
     * notifyBasketOnReturn.
     */
    private fun onCloseClicked() {
        entryPresenter.notifyBasketOnReturn()
    }

    /**
     * The sign-in link, the checkout button and the no-social link all do the same thing:
     * onEntryRefresh, or loadEntryScreen in the mock environment.
     */
    private fun onSignInLinkClicked() {
        runUnlessMock {
            entryPresenter.onEntryRefresh()
        }
    }

    private fun onCheckoutButtonClicked() {
        runUnlessMock {
            entryPresenter.onEntryRefresh()
        }
    }

    private fun onNoSocialClicked() {
        runUnlessMock {
            entryPresenter.onEntryRefresh()
        }
    }

    /**
     * The create-account button calls initialize and is not routed through runUnlessMock.
     */
    private fun onCreateAccountClicked() {
        entryPresenter.initialize()
    }

    private fun onGuestClicked() {
        entryPresenter.loadEntryScreen()
    }

    private fun onFacebookClicked() {
        // A tap is silently ignored while the SDK is not initialized. This matches onCreate, which
        // registers the Facebook callback only under the same check.
        if (FacebookSdk.isInitialized()) {
            entryPresenter.showLoginFlow()
        }
    }

    private fun onAppleClicked() {
        entryPresenter.showWelcome()
    }

    private fun onGoogleClicked() {
        entryPresenter.notifyEntryLoaded()
    }

    private fun onConfirmationResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            entryPresenter.showLoadedState()
        } else if (result.resultCode == RESULT_CANCELED) {
            entryPresenter.notifyBasketOnReturn()
        }
    }

    /**
     * Reached from a failed Apple sign-in in showProgress; it only logs and updates the presenter,
     * and no dialog is shown.
     */
    private fun onAuthFailure(exception: Exception) {
        if (this::entryPresenter.isInitialized) {
            entryPresenter.showProgressIndicator()
        }
        timber.log.Timber.w(exception)
    }

    // In the mock environment every sign-in action continues as guest instead.
    private fun runUnlessMock(runnable: Runnable) {
        // The environment name is compared to EnvironmentType.MOCK.get() without regard to case.
        if (AppConfigProvider.getInstance().getEnvironment().equals(EnvironmentType.MOCK.get(), ignoreCase = true)) {
            entryPresenter.loadEntryScreen()
        } else {
            runnable.run()
        }
    }

    /**
     * Any non-OK result from LoginActivity leaves the screen unchanged.
     */
    private fun onSocialLoginResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            entryPresenter.showLoadedState()
        }
    }

    /**
     * Runs on the UI thread, posted from navigateToHome. Login happens only when both idToken and
     * id are non-null, and id is passed as the email. An ApiException is only logged.
     */
    private fun handleGoogleIdToken(googleIdTokenCredential: GoogleIdTokenCredential) {
        try {
            val idToken = googleIdTokenCredential.idToken
            val email = googleIdTokenCredential.id
            if (idToken != null && email != null) {
                entryPresenter.loginWithGoogle(idToken, email)
            }
        } catch (e: ApiException) {
            timber.log.Timber.e(e.message)
        }
    }

    /**
     * Sets the close icon's spoken label. One second later it sends a focus accessibility event
     * from the root view, on the main thread through postDelayed.
     */
    private fun announceCloseButton() {
        ViewUtils.setContentDescription(binding.closeIcon, getString(R.string.close))
        binding.root.postDelayed({ onAnnounceDone() }, 1000L)
    }

    private fun onAnnounceDone() {
        sendAccessibilityFocus()
    }

    private fun sendAccessibilityFocus() {
        binding.root.sendAccessibilityEvent(TYPE_VIEW_FOCUSED)
    }

    /**
     * A new CallbackManager replaces any earlier one. On success the token's userId and token
     * string go to the presenter. Cancel does nothing, and errors are only logged.
     */
    private fun registerFacebookCallback() {
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    val token = result.accessToken
                    entryPresenter.loginWithFacebook(token.userId, token.token)
                }

                override fun onCancel() {
                    // Do nothing
                }

                override fun onError(error: FacebookException) {
                    timber.log.Timber.w(error)
                }
            },
        )
    }

    /**
     * Marked as needing API level UPSIDE_DOWN_CAKE, like the other launch methods here. The
     * transition call comes right after the launch, and the same call follows every sub-screen
     * launch in this file.
     */
    @RequiresApi(UPSIDE_DOWN_CAKE)
    override fun hideProgress() {
        loginLauncher.launch(LoginActivity.createIntent(this, false))
        PermissionChecker.overrideTransition(this, 0, R.anim.bottom_up_enter, R.anim.bottom_up_exit)
    }

    /**
     * The loader and the divider are passed together; showOverlay passes the same pair.
     */
    override fun hideOverlay() {
        ViewAnimations.hideLoader(binding.divider, binding.loader)
    }

    /**
     * The three EntryListener callbacks only forward to AccountTracker events and do not touch the
     * presenter.
     */
    override fun onCredentialsEntered(type: String, token: String) {
        AccountTracker.events.trackLogin(type, token)
    }

    override fun onRetry() {
        AccountTracker.events.trackLoginError()
    }

    override fun onCancel() {
        AccountTracker.events.trackRegistrationStart()
    }

    /**
     * Public, and guarded like onAuthFailure, so it can be called before injection without
     * throwing.
     */
    fun cancelSocialLogin() {
        if (this::entryPresenter.isInitialized) {
            entryPresenter.showProgressIndicator()
        }
    }

    override fun handleBackPress() {
        entryPresenter.notifyBasketOnReturn()
    }

    /**
     * Ends the screen with RESULT_OK and a "result_logged_in" boolean that the caller reads.
     */
    override fun setSessionVisible(sessionVisible: Boolean) {
        val resultIntent = Intent()
        resultIntent.putExtra(
            "result_logged_in",
            sessionVisible,
        )
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    @RequiresApi(UPSIDE_DOWN_CAKE)
    override fun showMessage(email: String) {
        // Its result goes to onConfirmationResult through confirmationEmailLauncher.
        confirmationEmailLauncher.launch(ConfirmationEmailActivity.createIntent(this, email))
    }

    @RequiresApi(UPSIDE_DOWN_CAKE)
    override fun showRetry() {
        // When the navigation resolver holds no screens yet, the presenter is first asked to load
        // the configuration named by ConfigFileUtils. The registration launch below happens either
        // way.
        if (CollectionUtils.isEmpty(ScreenNavigationResolver.getInstance().screens)) {
            val configFileName = ConfigFileUtils.getConfigFileName(this)
            entryPresenter.loadConfiguration(configFileName)
        }
        registrationLauncher.launch(RegistrationActivity.newIntent(this, false))
        PermissionChecker.overrideTransition(this, 0, R.anim.bottom_up_enter, R.anim.bottom_up_exit)
    }

    override fun showErrorDialog() {
        AldiDialogFactory.showDefaultDialog(
            this,
            getString(R.string.general_sorry_something_went_wrong_title_v396),
            getString(R.string.signup_error_message),
            getString(R.string.f_general_ok),
            null,
        )
    }

    /**
     * The activity itself goes into LoginData together with the social data. SocialLoginActivity's
     * result comes back through socialLoginLauncher, which reads the email, token, name and
     * registration flag.
     */
    @RequiresApi(UPSIDE_DOWN_CAKE)
    override fun showEnvironmentSettings(
        socialNetwork: String,
        accessToken: String,
        socialUid: String,
        email: String,
        isSocial: Boolean,
        nameFromProfile: Boolean,
        emailFromProfile: Boolean,
    ) {
        socialLoginLauncher.launch(
            SocialLoginActivity.createIntent(
                LoginData(
                    this,
                    socialNetwork,
                    accessToken,
                    socialUid,
                    email,
                    isSocial,
                    nameFromProfile,
                    emailFromProfile,
                ),
            ),
        )
        PermissionChecker.overrideTransition(this, 0, R.anim.bottom_up_enter, R.anim.bottom_up_exit)
    }

    /**
     * The first true flag wins: (true, true) shows social_loading, (false, true) shows
     * email_loading, and (false, false) shows the normal sign-in text. The content description
     * always mirrors the text, so screen readers hear the same words.
     */
    override fun setButtonsEnabled(isSocialLoginEnabled: Boolean, isSecondProcessRunning: Boolean) {
        when {
            isSocialLoginEnabled -> {
                binding.headerText.text = getString(R.string.social_loading)
                ViewUtils.setContentDescription(binding.headerText, getString(R.string.social_loading))
            }
            isSecondProcessRunning -> {
                binding.headerText.text = getString(R.string.email_loading)
                ViewUtils.setContentDescription(binding.headerText, getString(R.string.email_loading))
            }
            else -> {
                binding.headerText.text = getString(R.string.f_signin_message_top_normal_v347)
                ViewUtils.setContentDescription(binding.headerText, getString(R.string.f_signin_message_top_normal_v347))
            }
        }
    }

    /**
     * Sets the layout's data-binding variable, so expressions bound to AccountFlags in the layout
     * refresh.
     */
    override fun showEntryResult(viewModel: AccountFlags) {
        binding.setViewModel(viewModel)
    }

    override fun showCredentials(socialNetwork: String, token: String) {
        AccountTracker.events.trackLogin(socialNetwork, token)
    }

    /**
     * Apple sign-in: the session is reset, and then FirebaseAuth opens the provider flow for
     * "apple.com", asking for the email and name scopes. Success goes to onAuthResult and failure
     * to onAuthFailure.
     */
    override fun showProgress() {
        entryPresenter.hideWelcome()
        SessionManager.getInstance().reset()
        val auth = FirebaseAuth.getInstance()
        val providerBuilder = OAuthProvider.newBuilder("apple.com")
        providerBuilder.setScopes(listOf("email", "name"))
        auth.startActivityForSignInWithProvider(this, providerBuilder.build())
            .addOnSuccessListener {
                onAuthResult(it)
            }
            .addOnFailureListener {
                onAuthFailure(it)
            }
    }

    /**
     * If the result has no user, nothing happens. getIdToken(true) forces a fresh token instead of
     * a cached one.
     */
    private fun onAuthResult(authResult: AuthResult) {
        entryPresenter.hideWelcome()
        authResult.user?.let { user ->
            user.getIdToken(true).addOnCompleteListener { task ->
                handleUserResult(user, task)
            }
        }
    }

    /**
     * A failed token task is ignored without logging, and a null token becomes "".
     */
    private fun handleUserResult(user: FirebaseUser, task: Task<GetTokenResult>) {
        if (task.isSuccessful) {
            val token = task.result.token ?: ""
            val displayUserName = getUserName(user.displayName, user.email)
            entryPresenter.loginWithApple(token, displayUserName)
        }
    }

    // Spaces in the display name are replaced by "|"; without a display name the local part of the email is used.
    private fun getUserName(displayName: String?, email: String?): String {
        // For example, a display name of "A B" gives "A|B". A null display name with the email
        // "name@host" gives "name". An empty display name stays "" because only null falls back.
        // The result is also stored through setSocialUid.
        val displayUserName = displayName?.replace(" ", "|") ?: extractName(email)
        entryPresenter.setSocialUid(displayUserName)
        return displayUserName
    }

    private fun extractName(email: String?): String {
        return email?.takeIf { it.contains("@") }
            ?.let { it.substring(0, it.indexOf("@")) }
            ?: ""
    }

    override fun showOverlay() {
        ViewAnimations.showLoader(binding.divider, binding.loader)
    }

    override fun navigateToLogin() {
        // Any current Facebook profile is logged out first, so the login starts without an
        // existing session.
        if (Profile.getCurrentProfile() != null) {
            LoginManager.getInstance().logOut()
        }
        // WEB_ONLY login behavior is set only when MobilePlatform.FLAG_FALSE is false and
        // Platform.isAndroid is true.
        if (!MobilePlatform.FLAG_FALSE && Platform.isAndroid) {
            LoginManager.getInstance().setLoginBehavior(LoginBehavior.WEB_ONLY)
        }
        // Asks for public_profile and email. The result comes back through onActivityResult to
        // callbackManager and then to the callback registered in registerFacebookCallback.
        LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile", "email"))
    }

    /**
     * Google sign-in through Credential Manager. The nonce is the SHA-256 hex of a random UUID made
     * for each request.
     */
    override fun navigateToHome() {
        // A new manager, request and executor are created on each call.
        val credentialManager: CredentialManager = CredentialManager.Companion.create(this)
        val webClientId = debugDataSource.getGoogleSignInClientId()
        val googleIdOption: GetSignInWithGoogleOption = GetSignInWithGoogleOption.Builder(webClientId)
            .setNonce(PriceHtmlUtils.sha256Hex(UUID.randomUUID().toString()))
            .build()
        val request: GetCredentialRequest = GetCredentialRequest.Builder()
            .addCredentialOption(googleIdOption)
            .build()
        val cancellationSignal = CancellationSignal()
        // The callback runs on this single thread. Both onResult and onError shut it down, so each
        // call's thread ends once its result has been handled.
        val executor = Executors.newSingleThreadExecutor()
        credentialManager.getCredentialAsync(
            this,
            request,
            cancellationSignal,
            executor,
            object : CredentialManagerCallback<GetCredentialResponse, GetCredentialException> {
                override fun onResult(result: GetCredentialResponse) {
                    val credential: Credential = result.credential
                    // Shutdown comes before createFrom, so the thread is released even if parsing
                    // the credential throws.
                    executor.shutdown()
                    val googleIdTokenCredential: GoogleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.data)
                    // The presenter is called only from the UI thread, so the token handling is
                    // posted there.
                    this@EntryActivity.runOnUiThread { handleGoogleIdToken(googleIdTokenCredential) }
                }

                // Every credential error, user cancellation included, is only logged, and the
                // screen stays as it was.
                override fun onError(e: GetCredentialException) {
                    executor.shutdown()
                    timber.log.Timber.e(e.message)
                }
            },
        )
    }

    /**
     * Finishes with RESULT_CANCELED and no data intent.
     */
    override fun showOfflineMode() {
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun getPresenter(): LoginEntryPresenter = entryPresenter

    /**
     * Returns the included offline bar binding, so it must not be called before onCreate has set
     * binding.
     */
    override fun getBinding(): OfflineOnlineBarBinding = binding.offlineOnlineBar

    @RequiresApi(UPSIDE_DOWN_CAKE)
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and before inflation, so the views are created
        // with it.
        setTheme(R.style.Theme_AldiBaseApp_LoginEntry)
        super.onCreate(savedInstanceState)
        PermissionChecker.overrideTransition(this, 0, R.anim.bottom_up_enter, R.anim.bottom_up_exit)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_entry,
        )
        setStatusBarColor(R.color.w_control_ghost)
        // Extract options from intent
        val intent = intent
        var showGuestButton = true
        var showCloseButton = true
        var fromCheckout = false
        var fromTokenExpired = false
        // The options are read only when an extras bundle exists. Otherwise the defaults above
        // apply, and the guest button is shown.
        if ((intent != null) && (getIntent().extras != null)) {
            showGuestButton = intent.getBooleanExtra(OPTION_SHOW_GUEST_BUTTON, true)
            showCloseButton = intent.getBooleanExtra(OPTION_SHOW_CLOSE_BUTTON, true)
            fromCheckout = intent.getBooleanExtra(OPTION_FROM_CHECKOUT, false)
            fromTokenExpired = intent.getBooleanExtra(OPTION_FROM_TOKEN_EXPIRED, false)
        }
        // Listeners and the close-button announcement need binding, so they come after
        // setContentView.
        bindClickListeners()
        announceCloseButton()
        binding.setFooterText(getString(R.string.login_to_your_account))
        binding.setPrimaryText(getString(R.string.login_sign_in))
        binding.setTitleText(getString(R.string.social_login_title))
        binding.setDescriptionText(getString(R.string.social_login_info_message))
        binding.setLinkLabel(getString(R.string.social_login_no_social))
        binding.footerLabel.text = getString(R.string.terms_consent_description_short)
        binding.setButtonLabel(getString(R.string.f_signup_create_account))
        // The Facebook callback is registered only when the SDK is ready, which leaves
        // callbackManager null otherwise.
        if (FacebookSdk.isInitialized()) {
            registerFacebookCallback()
        }
        // The presenter gets the four options only after the view is fully set up.
        entryPresenter.initFlags(showGuestButton, showCloseButton, fromCheckout, fromTokenExpired)
        PageTracker.resolveAnalyticsPage()
    }

    override fun onStart() {
        super<HiltInjectedEntryActivity>.onStart()
        // Runs on every start, including each return from a launched sub-screen.
        entryPresenter.loadAccountInfo()
    }

    override fun onResume() {
        super<HiltInjectedEntryActivity>.onResume()
        // The back handler is attached again on every resume.
        BackPressHelper.attachBackHandler(this, this)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The super call is needed, because the ComponentActivity base dispatches results to the
        // registered ActivityResultLaunchers from here.
        super.onActivityResult(requestCode, resultCode, data)
        // A result reaches the Facebook manager only when FacebookSdk.isFacebookRequestCode accepts
        // the request code and the manager was created.
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            callbackManager?.onActivityResult(requestCode, resultCode, data)
        }
    }
}
