/*
 * Shows the main settings screen, with a toolbar and one row each for favourite store, language,
 * news consent, consent preferences and notification settings. Most row taps go to the presenter,
 * which answers by calling one of this fragment's view methods to navigate. The
 * consent-preferences row is the exception: it opens the preference center directly.
 * setupScreenTransitions starts the language lookup and sets the news row's visibility. The
 * lateinit binding must be assigned through setBinding before click listeners or visibility
 * setters touch it, or that access throws.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.mainsettings

import android.content.Intent
import android.view.View
import app.marketing.consent.MarketingConsentFragment
import app.databinding.FiveItemBinding
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.setClickAction
import de.lorbevik.business.android.aldi_at_ahead.utils.OneTrustManager
import javax.inject.Inject
import app.language.LanguageSelectionFragment
import app.hilt.fragment.StoreDetailFragment
import app.ui.IconButtonViewModel

class MainSettingsFragment : HiltMainSettingsFragment<FiveItemBinding>(), MainSettingsView {

    /**
     * Injected rather than built here; getBasePresenter hands this same instance to the base
     * class.
     */
    @Inject
    lateinit var presenter: MainSettingsPresenter

    /**
     * Holds the bound layout. Its five row buttons are addressed by position, so which row means
     * what is fixed only by the click mapping and the setters below.
     */
    private lateinit var binding: FiveItemBinding

    override fun getBasePresenter(): BasePresenter<*, *> = presenter

    companion object {
        @JvmStatic
        fun newInstance(): MainSettingsFragment = MainSettingsFragment()
    }

    override fun getLayoutResId(): Int = R.layout.fragment_settings_main

    override fun setBinding(binding: FiveItemBinding) {
        this.binding = binding
    }

    override fun setupScreenTransitions() {
        super.setupScreenTransitions()

        // The language answer arrives through a callback, so the language row may change
        // visibility after this method has returned.
        presenter.loadSettings()

        // Sets a toolbar with the settings title and a back chevron icon, with a content
        // description for accessibility.
        setToolbarViewModel(IconButtonViewModel.builder()
            .setButtonText(getString(R.string.toolbar_title_settings))
            .setBackgroundColor(R.color.secondary100)
            .setLeftIcon(
                leftIcon = R.drawable.ic_icon_chevron_left_dark,
                contentDescription = getString(R.string.back_button)
            )
            .build())

        // News-consent row visibility is read synchronously from the interactor each time this runs.
        presenter.refreshNewsPermissionSectionVisibility(false)
    }

    override fun setupClickListeners() {
        super.setupClickListeners()

        // The first, second, fifth and third rows map to favourite store, language, notifications
        // and news consent. Each one only tells the presenter, which decides the navigation.
        binding.firstButton.root.setClickAction { presenter.onFavouriteStoreClicked() }
        binding.secondButton.root.setClickAction { presenter.onLanguageClicked() }
        binding.fifthButton.root.setClickAction { presenter.onNotificationSettingsClicked() }
        binding.thirdButton.root.setClickAction { presenter.onNewsPermissionClicked() }
        // The fourth row skips the presenter. It gets the consent SDK with the application context
        // and shows its preference UI over the current activity.
        binding.fourthButton.root.setClickAction {
            OneTrustManager.getSdk(
                requireContext().applicationContext
            ).showPreferenceCenterUI(requireActivity())
        }
    }

    override fun goToFavouriteStoreSettings() {
        navigateToFragment(StoreDetailFragment.newInstance(), "StoreSettingsFragment", true)
    }

    /**
     * Opens the system notification settings page for this app rather than an in-app screen.
     */
    override fun goToNotificationSettings() {
        val activity = requireActivity()
        // The app is identified through both the older "app_package"/"app_uid" extras and the
        // platform's APP_PACKAGE extra key, so whichever one the system settings screen reads is
        // present.
        Intent().apply {
            action = "android.settings.APP_NOTIFICATION_SETTINGS"
            putExtra("app_package", activity.packageName)
            putExtra("app_uid", activity.applicationInfo.uid)
            putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
        }.apply {
            activity.startActivity(this)
        }
    }

    override fun goToLanguageSelectionScreen() {
        navigateToFragment(
            fragment = LanguageSelectionFragment.newInstance(),
            tag = "language_selection",
            isNewTab = true
        )
    }

    override fun goToNewsPermissionScreen() {
        navigateToFragment(
            fragment = MarketingConsentFragment.newInstance(),
            tag = "language_selection",
            isNewTab = true
        )
    }

    /**
     * GONE removes the row from the layout rather than leaving a blank gap, so the rows below move
     * up.
     */
    override fun setNewsPermissionSectionVisible(visible: Boolean) {
        binding.thirdButton.root.visibility = if(visible) View.VISIBLE else View.GONE
    }

    override fun setLanguageSectionVisible(visible: Boolean) {
        binding.secondButton.root.visibility = if(visible) View.VISIBLE else View.GONE
    }
}
