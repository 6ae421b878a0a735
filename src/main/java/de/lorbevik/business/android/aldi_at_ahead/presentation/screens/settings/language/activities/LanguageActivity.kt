/*
 * Hosts the language selection fragment in one container and returns RESULT_OK when selection
 * completes, or RESULT_CANCELED when the user backs out of the last screen. The presenter's
 * initialize triggers showLanguageSelection from onCreate, and back presses go through the
 * presenter to navigateBack, as in the settings activity. onStarted also sets up the OneTrust
 * consent banner when the SDK asks for it and registers a consent listener.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.wishlist.view.BaseFragment
import app.databinding.FrameContainerBinding
import app.databinding.HeaderBinding
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionChecker
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressHelper
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressListener
import de.lorbevik.business.android.aldi_at_ahead.utils.OneTrustManager
import javax.inject.Inject
import app.language.LanguageSelectionFragment

class LanguageActivity :
    HiltLanguageActivity<LanguagePresenter>(),
    LanguageView,
    BaseFragment.Listener,
    BackPressListener {
    companion object Launcher {
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, LanguageActivity::class.java)
    }

    @Inject
    lateinit var languagePresenter: LanguagePresenter

    override fun getPresenter(): LanguagePresenter = languagePresenter

    override fun getBinding(): HeaderBinding? = null

    override fun onNavigateBack() = languagePresenter.navigateBack()

    /**
     * Inflated from activity_language, which must provide the container that the selection
     * fragment is added to.
     */
    lateinit var binding: FrameContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_language)
        // Runs on every creation, including after recreation; showLanguageSelection skips the add
        // when the restored fragment is already present.
        languagePresenter.initialize()
    }

    override fun onResume() {
        super.onResume()
        BackPressHelper.attachBackHandler(this, this)
    }

    override fun handleBackPress() {
        languagePresenter.navigateBack()
    }

    @RequiresApi(34)
    override fun navigateBack() {
        // With more than one entry, only the top screen is popped, and the last BaseFragment or
        // LandingFragment left is shown again, since earlier fragments were hidden when later ones
        // were added. With one entry the activity closes as cancelled.
        if (supportFragmentManager.backStackEntryCount != 1) {
            supportFragmentManager.popBackStackImmediate()
            supportFragmentManager.beginTransaction().apply {
                supportFragmentManager.fragments.forEach { hide(it) }
                for (i in supportFragmentManager.fragments.lastIndex downTo 0) {
                    if (supportFragmentManager.fragments[i] is BaseFragment<*> || supportFragmentManager.fragments[i] is LandingFragment) {
                        show(supportFragmentManager.fragments[i])
                        break
                    }
                }
                commit()
            }
        } else {
            // The canceled result lets the caller tell backing out apart from
            // onSelectionCompleted, which sets RESULT_OK.
            setResult(RESULT_CANCELED)
            finish()
            PermissionChecker.overrideTransition(
                this,
                OVERRIDE_TRANSITION_CLOSE,
                R.anim.store_locator_page_enter_animation,
                R.anim.store_locator_page_exit_animation
            )
        }
    }

    override fun showLanguageSelection() {
        // The tag check keeps a second selection fragment from being added, for example when
        // initialize runs again after the activity is recreated.
        if (supportFragmentManager.findFragmentByTag("language_selection") != null) return
        supportFragmentManager.beginTransaction().apply {
            addToBackStack(null)
            supportFragmentManager.fragments.forEach { hide(it) }
            // These are set after the hides, so the slide animations apply to the add and to its
            // reversal when popped, but not to hiding the other fragments.
            setCustomAnimations(
                R.anim.slide_horizontal_entry_right,
                R.anim.slide_horizontal_exit_left,
                R.anim.slide_horizontal_entry_left,
                R.anim.slide_horizontal_exit_right
            )
            add(binding.container.id, LanguageSelectionFragment.newInstance(), "language_selection")
            commit()
        }
    }

    override fun onStarted() {
        updateBanner()
    }

    fun onSelectionCompleted() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onDismiss() {}

    override fun onChildFragmentShown(fragment: Fragment, tag: String?) {
    }

    private fun updateBanner() {
        // The banner UI is set up only when the SDK reports it should be shown, while the consent
        // listener is added on every call.
        if (OneTrustManager.getSdk(applicationContext).shouldShowBanner()) {
            OneTrustManager.getSdk(applicationContext).setupUI(this, 0)
        }
        OneTrustManager.getInstance(applicationContext).addConsentListener(applicationContext)
    }
}
