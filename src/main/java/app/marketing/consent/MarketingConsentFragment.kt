/*
 * Renders a consent screen of three tiles: the third for newsletter, the second for direct
 * marketing and the first for the combined choice, each with a switch and optional footer text.
 * The injected ProfilePresenter is handed to the base class through createPresenter.
 * onReadyToDisplay shows a dialog model and then calls loadContent, and showStore reveals and
 * pre-checks only the tiles that NewsLetterConfig enables. Switch toggles and footer clicks go to
 * the presenter, and the ProfileView overrides track, navigate or reset a switch. setBinding has
 * to run before anything reads binding, since reading a lateinit property before it is assigned
 * throws.
 */
package app.marketing.consent

import android.view.View
import app.analytics2.SubscriptionTracker
import app.config2.NewsLetterConfig
import app.databinding.TripleTileBinding
import app.ui.DialogBuilder
import app.ui.IconButtonViewModel
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.CombinedToggleFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.DirectMarketingToggleFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.NewsletterToggleFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AldiDialogFactory
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import javax.inject.Inject

class MarketingConsentFragment : HiltMarketingConsentFragment(), ProfileView {
    /**
     * This is returned from createPresenter, and every listener attached in setupClickListeners
     * calls into this same instance.
     */
    @Inject
    lateinit var newsPermissionPresenter: ProfilePresenter
    /**
     * It is assigned only in setBinding. The tiles map as firstTile to combined, secondTile to
     * direct marketing and thirdTile to newsletter.
     */
    private lateinit var binding: TripleTileBinding

    /**
     * Fills the newsletter tile only when the config allows it; otherwise it returns at once and
     * leaves the tile as the layout defines it.
     */
    private fun bindNewsletterSection(config: NewsLetterConfig, checked: Boolean) {
        if (!config.isCheckNewsLetter) return
        binding.thirdTile.root.visibility = View.VISIBLE
        binding.thirdTile.filterSwitch.setChecked(checked)
        // The divider, text and spacer appear only for a non-empty footer string, so a blank
        // string leaves just the switch visible.
        if (getString(R.string.footer_newsletter).isNotEmpty()) {
            binding.thirdTile.filterDivider.visibility = View.VISIBLE
            binding.thirdTile.filterText.text = getString(R.string.footer_newsletter)
            binding.thirdTile.filterText.visibility = View.VISIBLE
            binding.thirdTile.filterSpace.visibility = View.VISIBLE
        }
        // Sets the screen-reader traversal so the footer text is visited before the newsletter
        // switch.
        binding.thirdTile.filterText.accessibilityTraversalBefore =
            binding.thirdTile.filterSwitch.id
    }

    /**
     * Each switch maps to its own presenter setter with the new state; for example, turning the
     * secondTile switch on calls setDirectMarketingConsent(true).
     */
    private fun bindCheckListeners() {
        binding.thirdTile.filterSwitch.setOnCheckedChangeListener { _, isChecked -> newsPermissionPresenter.setNewsletterConsent(isChecked) }
        binding.secondTile.filterSwitch.setOnCheckedChangeListener { _, isChecked -> newsPermissionPresenter.setDirectMarketingConsent(isChecked) }
        binding.firstTile.filterSwitch.setOnCheckedChangeListener { _, isChecked -> newsPermissionPresenter.setCombinedConsent(isChecked) }
    }

    /**
     * All three revert methods share this dialog. Its button callback is empty, so the dialog only
     * informs and changes no state.
     */
    private fun showConsentDialog() {
        AldiDialogFactory.showDefaultDialog(
            requireActivity(),
            getString(R.string.service_Newsletter_search_title),
            getString(R.string.service_Newsletter_search_message),
            getString(R.string.service_Newsletter_search_ok,)
        ) {
            // Nothing to do when the dialog button is clicked
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_permission_news
    }

    override fun createPresenter(): BasePresenter<*, *> {
        return newsPermissionPresenter
    }

    /**
     * Undoes a newsletter toggle by clearing the overlay, restoring the switch to the given state
     * and then showing the consent dialog.
     */
    override fun revertNewsletterSwitch(enabled: Boolean) {
        hideOverlay()
        binding.thirdTile.filterSwitch.setChecked(enabled)
        showConsentDialog()
    }

    /**
     * Each tile is driven by its own config flag. A config with only isCheckDirectMarketing set
     * shows just the second tile, checked from directMarketingChecked.
     */
    override fun showStore(
        newsletterChecked: Boolean,
        directMarketingChecked: Boolean,
        bothChecked: Boolean,
        config: NewsLetterConfig
    ) {
        if (config != null) {
            bindNewsletterSection(config, newsletterChecked)
            if (config.isCheckDirectMarketing) {
                binding.secondTile.root.show()
                binding.secondTile.filterSwitch.isChecked = directMarketingChecked
                // This applies the same footer rule as the newsletter tile: the extra views appear
                // only when the direct-marketing footer string is non-empty.
                if (getString(R.string.footer_max_direct_marketing).isNotEmpty()) {
                    binding.secondTile.filterDivider.show()
                    binding.secondTile.filterText.text =
                        getString(R.string.footer_max_direct_marketing)
                    binding.secondTile.filterText.show()
                    binding.secondTile.filterSpace.show()
                }
                // Orders the direct-marketing text after the combined switch for accessibility
                // traversal.
                binding.secondTile.filterText.accessibilityTraversalAfter =
                    binding.firstTile.filterSwitch.id
            }
            if (true == config.isCheckNewsLetterAndDirectMarketing) {
                binding.firstTile.root.show()
                binding.firstTile.filterSwitch.isChecked = bothChecked
                if (getString(R.string.footer_newsletter_and_direct_marketing).isNotEmpty()) {
                    binding.firstTile.filterDivider.show()
                    binding.firstTile.filterText.text = getString(R.string.footer_newsletter_and_direct_marketing)
                    binding.firstTile.filterText.show()
                    binding.firstTile.filterSpace.show()
                }
                binding.firstTile.root.accessibilityTraversalAfter =
                    binding.secondTile.filterSwitch.id
            }
        }
    }

    override fun onReload() {
        resetToolbar()
    }

    /**
     * Shows the title and message dialog model before asking the presenter to load. onRetry
     * re-enters here, so a retry repeats both steps.
     */
    override fun onReadyToDisplay() {
        super.onReadyToDisplay()

        val loadingMessageViewModel = DialogBuilder.builder()
            .title(getString(R.string.service_Newsletter_search_title))
            .message(getString(R.string.service_Newsletter_search_message)).build()

        showViewModel(loadingMessageViewModel)
        newsPermissionPresenter.loadContent()
    }

    /**
     * Opens the newsletter detail screen seeded with the third tile's current switch state,
     * passing a fixed tag and true to navigateToFragment.
     */
    override fun openNewsletterDetails() {
        navigateToFragment(
            NewsletterToggleFragment.newInstance(binding.thirdTile.filterSwitch.isChecked),
            "newsletterMarketingPermissionScreenFragment", true
        )
    }

    override fun showEnabled() {
        SubscriptionTracker.trackNewsletterSubscription()
    }

    override fun onRetry() {
        onReadyToDisplay()
    }

    override fun showDisabled() {
        SubscriptionTracker.trackNewsletterUnsubscription()
    }

    /**
     * It marks the screen for refresh before calling refreshIfNeeded, so every time the view
     * becomes visible a refresh is requested.
     */
    override fun onViewVisible() {
        super.onViewVisible()
        markNeedsRefresh()
        refreshIfNeeded()
    }

    /**
     * Stores the binding and builds the toolbar with the combined toggle title and a back arrow
     * that carries an accessibility label.
     */
    override fun setBinding(binding: TripleTileBinding) {
        this.binding = binding
        setToolbarViewModel(
            IconButtonViewModel.builder().setButtonText(resources.getString(R.string.combined_toggle_title))
                .setLeftIcon(R.drawable.arrow_back, getString(R.string.accessibility_back)).build()
        )
    }

    /**
     * Opens the direct-marketing detail screen seeded with the second tile's switch state.
     */
    override fun openDirectMarketingDetails() {
        navigateToFragment(
            DirectMarketingToggleFragment.newInstance(binding.secondTile.filterSwitch.isChecked),
            "directMarketingPermissionScreenFragment", true
        )
    }

    /**
     * Opens the combined detail screen seeded with the first tile's switch state.
     */
    override fun openCombinedConsentDetails() {
        navigateToFragment(
            CombinedToggleFragment.newInstance(binding.firstTile.filterSwitch.isChecked),
            "newsletterAndDirectMarketingPermissionScreenFragment", true
        )
    }

    /**
     * Same pattern as revertNewsletterSwitch, but for the second tile (direct marketing).
     */
    override fun revertDirectMarketingSwitch(notified: Boolean) {
        hideOverlay()
        binding.secondTile.filterSwitch.setChecked(notified)
        showConsentDialog()
    }

    /**
     * Builds a dialog model that adds an icon and an OK button to the same title and message used
     * elsewhere on this screen.
     */
    override fun showEmpty() {
        val dialogViewModel = DialogBuilder.builder()
            .icon(R.drawable.ic_newsletter)
            .title(getString(R.string.service_Newsletter_search_title))
            .message(getString(R.string.service_Newsletter_search_message))
            .primaryButton(getString(R.string.service_Newsletter_search_ok,))
            .build()
        showViewModel(dialogViewModel)
    }

    /**
     * Same pattern as revertNewsletterSwitch, but for the first tile (the combined newsletter and direct
     * marketing toggle).
     */
    override fun revertCombinedSwitch(enabled: Boolean) {
        hideOverlay()
        binding.firstTile.filterSwitch.setChecked(enabled)
        showConsentDialog()
    }

    /**
     * Switch listeners are attached after the base setup. Footer clicks go to the presenter rather
     * than navigating directly, and navigation itself happens in the open*Details overrides.
     */
    override fun setupClickListeners() {
        super.setupClickListeners()
        bindCheckListeners()
        binding.thirdTile.filterText.setOnClickListener { newsPermissionPresenter.openNewsletterDetails() }
        binding.secondTile.filterText.setOnClickListener { newsPermissionPresenter.openDirectMarketingDetails() }
        binding.firstTile.filterText.setOnClickListener { newsPermissionPresenter.openCombinedConsentDetails() }
    }

    companion object {
        /**
         * A no-argument factory; the fragment takes its screen state from the presenter and from
         * showStore.
         */
        fun newInstance(): MarketingConsentFragment {
            return MarketingConsentFragment()
        }
    }
}
