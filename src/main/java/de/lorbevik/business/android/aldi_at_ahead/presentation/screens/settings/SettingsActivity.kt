/*
 * Hosts the settings screens as a stack of fragments in one container. Depending on a boolean
 * intent extra, it opens either main settings or the store locator permission screen first. Screen
 * choices and back navigation go through SettingsPresenter, which calls back into the SettingsView
 * methods here, so system back, fragment dismiss and fragment back requests all reach navigateBack
 * the same way. Each new screen is added on top while earlier fragments are hidden, not removed,
 * so going back must pop the top entry and reveal the previous fragment by hand.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.wishlist.view.BaseFragment
import app.databinding.HeaderBinding
import app.databinding.LoaderLayoutBinding
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.StoreLocatorToggleFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.mainsettings.MainSettingsFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionChecker
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressHelper
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressListener
import de.lorbevik.business.android.aldi_at_ahead.utils.closeTopFragment
import de.lorbevik.business.android.aldi_at_ahead.utils.registerBackStackListener
import javax.inject.Inject

class SettingsActivity :
    HiltSettingsActivity<SettingsPresenter>(),
    SettingsView,
    BaseFragment.Listener,
    BackPressListener {
    companion object Launcher {
        fun createIntent(context: Context?) = Intent(context, SettingsActivity::class.java)
    }

    /**
     * The JvmName on the getter keeps the generated property getter from clashing on the JVM with
     * the getPresenter override below, which returns the same object.
     */
    @Inject
    @get:JvmName("getSettingsPresenter") lateinit var presenter: SettingsPresenter

    /**
     * Inflated from activity_settings, which must provide the container for screens and the
     * overlay and logo views that the loader animations use.
     */
    private lateinit var binding: LoaderLayoutBinding
    /**
     * Set to false by the first onChildFragmentShown call.
     */
    private var isFirstLaunch = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings)
        // A missing intent or extra counts as false and opens main settings. A recreated activity
        // keeps the screens the fragment manager restores.
        if (savedInstanceState == null) presenter.routeInitialScreen(intent?.getBooleanExtra("REDIRECT_TO_STORE_TRACKING", false) == true)
        supportFragmentManager.registerBackStackListener()
    }

    override fun onDismiss() {
        presenter.navigateBack()
    }

    override fun getPresenter(): SettingsPresenter = presenter

    override fun getBinding(): HeaderBinding? = null

    override fun onNavigateBack() = presenter.navigateBack()

    override fun onResume() {
        super.onResume()
        // Registers this activity with BackPressHelper as its BackPressListener, so a back press
        // reaches handleBackPress and, like onNavigateBack and onDismiss, goes through the
        // presenter.
        BackPressHelper.attachBackHandler(this, this)
        setStatusBarColor(R.color.material_light_1)
    }

    @RequiresApi(api = 34)
    override fun navigateBack() {
        // More than one entry means an earlier screen lies under the top one. For example, main
        // settings followed by store locator permission gives two entries, and popping leaves main
        // settings, which the loop below shows again. With a single entry the last screen is
        // closing, so the activity finishes with a slide-out transition.
        if (supportFragmentManager.backStackEntryCount != 1) {
            supportFragmentManager.popBackStackImmediate()
            supportFragmentManager.beginTransaction().apply {
                // Every fragment was hidden when the next one was added, so the ones left after
                // the pop are all hidden. The backward loop shows only the last fragment in the
                // list that is a BaseFragment or LandingFragment.
                supportFragmentManager.fragments.forEach { hide(it) }
                for (i in supportFragmentManager.fragments.lastIndex downTo 0) {
                    if (supportFragmentManager.fragments[i] is BaseFragment<*> || supportFragmentManager.fragments[i] is LandingFragment) {
                        show(supportFragmentManager.fragments[i])
                        break
                    }
                }
                commit()
            }
            supportFragmentManager.closeTopFragment()
        } else {
            finish()
            PermissionChecker.overrideTransition(
                this,
                OVERRIDE_TRANSITION_CLOSE,
                R.anim.slide_horizontal_entry_left,
                R.anim.slide_horizontal_exit_right
            )
        }
    }

    override fun showMainSettings() {
        onChildFragmentShown(MainSettingsFragment.newInstance(), "MainSettingsFragment")
    }

    override fun showOverlay() {
        ViewAnimations.showLoader(binding.overlay, binding.overlayLogo)
    }

    override fun hideOverlay() {
        ViewAnimations.hideLoader(binding.overlay, binding.overlayLogo)
    }

    /**
     * Each shown screen becomes its own back stack entry, which navigateBack counts and pops one
     * at a time.
     */
    override fun onChildFragmentShown(fragment: Fragment, tag: String?) {
        supportFragmentManager.beginTransaction().apply {
            addToBackStack(null)
            // The first fragment is shown without a transition animation.
            if (!isFirstLaunch) {
                // The first two slide in from the right for forward navigation, and the last two
                // are used when the entry is popped. They are set before the hides and the add, so
                // those operations use them.
                setCustomAnimations(
                    R.anim.slide_horizontal_entry_right,
                    R.anim.slide_horizontal_exit_left,
                    R.anim.slide_horizontal_entry_left,
                    R.anim.slide_horizontal_exit_right
                )
            } else {
                isFirstLaunch = false
            }
            supportFragmentManager.fragments.forEach { hide(it) }
            add(binding.container.id, fragment, tag)
            commit()
        }
    }

    override fun handleBackPress() {
        presenter.navigateBack()
    }

    override fun showStoreLocatorPermission() {
        StoreLocatorToggleFragment.newInstance().let { fragment ->
            onChildFragmentShown(fragment, "StoreLocatorPermissionScreenFragment")
        }
    }
}
