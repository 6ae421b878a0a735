/*
 * Shows the screen after registration saying that a confirmation link was sent to the email
 * address carried in the launching Intent, and offers two ways on: shop without an account or log
 * in. Clicks are passed to ConfirmationEmailPresenter, which calls back openMainScreen,
 * openLoginScreen or finishWithResult, and the activity carries these out with navigation,
 * PageTracker events and transition animations. Login runs through an activity result launcher.
 * Only a RESULT_OK from login makes this screen finish with RESULT_OK itself. The binding is set
 * in onCreate, before the text and click setup that use it.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.confirmationemail

import app.analytics2.PageTracker
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import app.databinding.ItemBinding2
import app.databinding.LinkTextBinding
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.LoginActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionChecker
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils
import javax.inject.Inject

class ConfirmationEmailActivity : BaseHiltConfirmationEmailActivity<ConfirmationEmailPresenter>(),
        ConfirmationEmailView {

    @Inject
    lateinit var confirmationEmailPresenter: ConfirmationEmailPresenter
    /**
     * Assigned in onCreate by DataBindingUtil. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LinkTextBinding

    /**
     * Returns no ItemBinding2, because the layout is bound to the own LinkTextBinding in onCreate
     * instead.
     */
    override fun getBinding(): ItemBinding2? = null

    /**
     * Registered in a property initializer so registration happens while the activity is being
     * constructed. The Activity Result API throws if registration happens once the activity is
     * already started.
     */
    private val loginLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onLoginResult(result)
    }

    /**
     * Gets the presenter that is responsible to react to the views actions.
     *
     * @return A BasePresenter that is responsible to react to the views actions
     */
    override fun getPresenter(): ConfirmationEmailPresenter = confirmationEmailPresenter

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs the open animation before the content view is set.
        PermissionChecker.overrideTransition(this, 0, R.anim.screen_open, R.anim.screen_close)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_registration_confirmation_email)
        setStatusBarColor(R.color.highlight_default)
        bindTexts()
        bindClickListeners()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the login screen sets the previous page again.
        PageTracker.setPreviousPage("Registration Confirmation")
    }

    private fun bindTexts() {
        binding.title.text = getString(R.string.want_customized_shopping)
        binding.link.text = getString(R.string.login_to_your_account)
        binding.setButtonText(getString(R.string.shop_without_account))
        if (intent != null) {
            // This key must match the one written in createIntent. A missing extra becomes an
            // empty string, and the subtitle is still formatted with it.
            val email = intent.getStringExtra("confirmation_from_registration") ?: ""
            formatSubtitle(binding.subtitle, email)
        }
        // Lives in bindTexts, so the page view is tracked once per onCreate, including after a
        // recreation.
        PageTracker.trackPageView("Registration Confirmation", "", null, null, "", confirmationEmailPresenter.isOffline, "", "")
    }

    private fun formatSubtitle(textView: AppCompatTextView, text: String) {
        val finalString = String.format(getString(R.string.confirmation_link_sent), text)
        textView.text = PriceHtmlUtils.highlightOccurrences(this, finalString, text)
    }

    // The button says "shop without an account" (the presenter's secondary CTA, the main screen), the link "log in
    // to your account" (its primary CTA, the login).
    private fun bindClickListeners() {
        binding.button.setOnClickListener(::onSecondaryClick)
        binding.link.setOnClickListener(::onPrimaryClick)
    }

    private fun onPrimaryClick(@Suppress("UNUSED_PARAMETER") view: View) {
        confirmationEmailPresenter.onPrimaryCtaClicked()
    }

    private fun onSecondaryClick(@Suppress("UNUSED_PARAMETER") view: View) {
        confirmationEmailPresenter.onSecondaryCtaClicked()
    }

    companion object {
        /**
         * Creates an Intent to open this Activity.
         *
         * @param context The current Context.
         * @param email The email confirmation address.
         * @return The Intent to be handled.
         */
        fun createIntent(context: Context, email: String) = Intent(context, ConfirmationEmailActivity::class.java).apply {
            // Read back in bindTexts under the same key.
            putExtra("confirmation_from_registration", email)
        }
    }

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun openMainScreen() {
        val intent = Intent(this, MainActivity::class.java).apply {
            // NEW_TASK together with CLEAR_TASK empties the task, so MainActivity becomes its root
            // and Back cannot return to this screen.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        startActivity(intent)
        // Tracked after the main screen is started, with the page that PageTracker currently
        // holds.
        PageTracker.trackAssetClick("", "secondary_cta", "", PageTracker.analyticsPage)
        PermissionChecker.overrideTransition(this, 0, R.anim.screen_exit, R.anim.screen_appear)
        finish()
    }

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun finishWithResult() {
        // Set before finish so the calling activity receives RESULT_OK.
        setResult(RESULT_OK)
        finish()
        PermissionChecker.overrideTransition(this, 1, R.anim.screen_exit, R.anim.screen_appear)
    }

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun openLoginScreen() {
        // The login result comes back to onLoginResult through loginLauncher.
        loginLauncher.launch(LoginActivity.createIntent(this, false))
        PageTracker.trackAssetClick("", "primary_cta", "", "Login_Popup")
        PermissionChecker.overrideTransition(this, 0, R.anim.screen_open, R.anim.screen_close)
    }
    /**
     * Only RESULT_OK reaches the presenter. Any other code, such as RESULT_CANCELED when login is
     * left with Back, does nothing and keeps the user on this screen.
     */
    private fun onLoginResult(result: ActivityResult) = when(result.resultCode) {
        RESULT_OK -> {
            confirmationEmailPresenter.onLoginResultOk()
        }
        else -> {
        }
    }
}
