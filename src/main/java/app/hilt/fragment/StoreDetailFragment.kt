/*
 * Shows one store's details and forwards each user tap to the injected presenter, which answers
 * through the view methods here to fill either a pickup header or a delivery header. setBinding
 * and setupScreenTransitions must run first: they store the binding and build the toolbar model
 * that the other view methods use. onStart then asks the presenter to load configuration.
 * bindStoreDetails picks a header, showFavoriteState sets the star button, and the rest of the
 * callbacks open the dialer, a map, a share chooser, dialogs or a store search.
 */
package app.hilt.fragment

import android.animation.LayoutTransition
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.analytics2.StoreAnalytics
import app.databinding.TitledViewBinding
import app.listeners.LayoutTransitionListener
import app.store.StoreDetails
import app.ui.DialogBuilder
import app.ui.IconButtonViewModel
import app.wishlist.view.BaseFragment
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AldiDialogFactory
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.CountryResourceMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ShareIntents
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.UiUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.disable
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.enable
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import javax.inject.Inject

/**
 * Acts both as the presenter's view and as the tracker the presenter reports favourite changes
 * through.
 */
class StoreDetailFragment : DataBindingHiltFragment<TitledViewBinding>(),
    StoreDetailsView, StoreSelectionTracker {
    /**
     * Filled in by Hilt. It must be set before onStart, because onStart calls loadConfiguration on
     * it.
     */
    @Inject
    lateinit var presenter: StoreDetailsPresenter
    /**
     * Set only through setBinding. Any binding access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: TitledViewBinding
    /**
     * Built in setupScreenTransitions. setContentVisible throws if the presenter calls it earlier.
     */
    private lateinit var toolbarViewModel: IconButtonViewModel

    /**
     * The toolbar's secondary icon asks the presenter to show the share dialog.
     */
    inner class StoreDetailRetryAction : BaseFragment<TitledViewBinding>.ToolbarActions() {
        override fun onSecondaryIconClick() {
            presenter.onShareClicked()
        }
    }

    /**
     * The pickup header's favourite button and the delivery header's catalog link both end in the
     * same toggle.
     */
    private fun onPickupFavouriteClick(v: View) {
        presenter.toggleStoreFavorite()
    }

    private fun onFavouriteButtonClick(v: View) {
        presenter.toggleStoreFavorite()
    }

    private fun onPhoneLayoutClick(v: View) {
        presenter.callStore()
    }

    private fun onDirectionsClick() {
        presenter.openDirections()
    }

    private fun onOpeningTimesClick(v: View) {
        presenter.toggleOpeningTimes()
    }

    private fun onPhoneNumberClick(v: View) {
        // ACTION_DIAL only opens the dialer with the number filled in and places no call, so no
        // call permission is needed.
        val intent = Intent(Intent.ACTION_DIAL)
        // Reads the number as displayed. showStoreOpening shows this text only when the store is
        // open and has a non-empty number.
        val uriPhone = String.format("%s%s", "tel:", binding.pickupHeader.phoneNumberText.text.toString())
        intent.data = Uri.parse(uriPhone)
        startActivity(intent)
    }

    private fun onSearchAction() {
        // Runs when the user confirms the dialog built in showShareDialog.
        presenter.onStoreInfoClicked()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_settings_store
    }

    override fun getBasePresenter(): BasePresenter<*, *>? {
        return presenter
    }

    override fun setBinding(binding: TitledViewBinding) {
        this.binding = binding
    }

    override fun setContentVisible(isVisible: Boolean) {
        // Shows or hides the right info icon, which starts hidden when the toolbar model is built.
        toolbarViewModel.rightIconVisible = isVisible
    }

    override fun trackFavoriteChange(id: String, favorite: Boolean) {
        StoreAnalytics.trackDefaultStore(
            id,
            favorite
        )
    }

    override fun shareStore(name: String, address: String) {
        val subject = getString(R.string.store_locator_my_store_share_subject)
        val textShare =
            getString(R.string.store_locator_my_store_share_text, name, address)
        // The chooser title is separate from the share subject, so the user picks a target app
        // every time.
        val shareIntent = ShareIntents.createShareIntent(subject, textShare)
        requireActivity().startActivity(
            Intent.createChooser(
                shareIntent,
                getString(R.string.store_locator_my_store_share_chooser_title)
            )
        )
    }

    override fun showNoResults() {
        val dialogModel: DialogBuilder = DialogBuilder.builder()
            .icon(R.drawable.ic_wifi_off)
            .title(getString(R.string.connectivity_no_results_title))
            .message(getString(R.string.connectivity_error_message_no_results))
            .primaryButton(getString(R.string.connectivity_error_search_again))
            .build()
        showViewModel(dialogModel)
    }

    override fun showStoreOpening(isOpen: Boolean, phoneNumber: String) {
        // The four phone views are shown or hidden together. For example, isOpen true with an
        // empty phoneNumber takes the else branch and hides all four.
        if (isOpen && phoneNumber.isNotEmpty()) {
            binding.pickupHeader.phoneNumberText.show()
            binding.pickupHeader.phoneIcon.show()
            binding.pickupHeader.pickupLayout.show()
            binding.pickupHeader.divider8.show()
        } else {
            binding.pickupHeader.phoneNumberText.hide()
            binding.pickupHeader.phoneIcon.hide()
            binding.pickupHeader.pickupLayout.hide()
            binding.pickupHeader.divider8.hide()
        }
    }

    override fun setFavoriteEnabled(isFavouriteModified: Boolean) {
        // Hides any message with the same id first, so toggling twice in a row replaces the old
        // message instead of stacking a second one.
        setMessageVisibility("favourite_store_settings_message_id", false)
        if (isFavouriteModified) {
            val message = getString(R.string.store_info_default_store_changed)
            // Both outcomes use the INFO type and the same 4000 value and differ only in their
            // text.
            showMessage(
                "favourite_store_settings_message_id", InfoMessageContainer.MessageType.INFO, message,
                null, 4000
            )
        } else {
            val message = getString(R.string.store_error_default_store_update_failed)
            showMessage(
                "favourite_store_settings_message_id", InfoMessageContainer.MessageType.INFO, message,
                null, 4000
            )
        }
    }

    override fun dialPhoneNumber(phoneNumber: String) {
        // The number comes from the presenter, not from the displayed text as in
        // onPhoneNumberClick.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
        startActivity(intent)
    }

    override fun openStoreSearch() {
        // Opens a store search with empty strings and false flags for the other options and adds
        // it under the "PerformSearchFragment" tag.
        navigateToFragment(
            PerformSearchFragment.newInstance(ContentType.STORE, false, "", false, null, false, "", false, ""),
            "PerformSearchFragment",
            true
        )
    }

    override fun onStart() {
        // Runs on every start, so coming back to this screen loads the configuration again.
        super.onStart()
        presenter.loadConfiguration()
    }

    override fun setupScreenTransitions() {
        super.setupScreenTransitions()
        // The right info icon is built hidden (false). setContentVisible reveals it later.
        toolbarViewModel =
            IconButtonViewModel.builder().setButtonText(getString(R.string.common_basic_close))
                .setBackgroundColor(R.color.colorBackgroundHighlighted)
                .setLeftIcon(R.drawable.ic_dismiss, getString(R.string.common_dismiss))
                .setRightIconWithVisibility(
                    R.drawable.ic_info,
                    getString(R.string.store_locator_my_store_information_label),
                    false
                )
                .build()
        // toolbarViewModel is non-null here, so the let block always runs.
        toolbarViewModel?.let { setToolbarViewModel(it) }
        binding.pickupHeader.shareIcon.hide()
        binding.pickupHeader.stockContainer.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorBackgroundHighlighted
            )
        )
        // Turning off DISAPPEARING makes the opening-times list collapse at once while other
        // changes stay animated.
        val layoutTransition = LayoutTransition()
        layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING)
        layoutTransition.addTransitionListener(object : LayoutTransitionListener() {
            override fun endTransition(
                transition: LayoutTransition, container: ViewGroup,
                view: View, transitionType: Int
            ) {
                // After each transition ends, the day list is measured again so its height matches
                // its new visibility.
                binding.pickupHeader.dayContainer.requestLayout()
            }
        })
        binding.pickupHeader.openingLayout.layoutTransition = layoutTransition
        // The comment views start hidden. setTitle and showText show them only for non-blank text.
        // setTitle hides its views again for a later blank comment, and bindStoreDetails the
        // delivery comment of a store without a blocking reason.
        hideEmptyCommentViews()
        binding.setTitle(getString(R.string.store_info_my_store_header))
    }

    /**
     * The comment views start hidden so that a store without comments shows none of them.
     */
    private fun hideEmptyCommentViews() {
        binding.pickupHeader.blockingReasonText.hide()
        binding.pickupHeader.divider9.hide()
        binding.deliveryHeader.textView.hide()
    }

    override fun showFavoriteState(isFavourite: Boolean, isDeliveryAvailable: Boolean) {
        // getString needs an attached context, so a detached fragment skips the update.
        if (context == null) return
        val buttonIconResId: Int
        val buttonTextResId: Int
        val descriptionResId: Int
        // In the favourite branch the button text and the content description use the same string.
        if (isFavourite) {
            buttonIconResId = R.drawable.ic_fullstar
            buttonTextResId = R.string.store_info_delivery_remove_as_favourite
            descriptionResId = R.string.store_info_delivery_remove_as_favourite
        } else {
            buttonIconResId = R.drawable.ic_star
            buttonTextResId = R.string.store_info_add_favourite_button_text
            descriptionResId = R.string.store_info_add_default_store_description
        }
        // Without delivery, only the pickup header's favourite button is updated. With delivery,
        // only the catalog link is.
        if (!isDeliveryAvailable) {
            binding.pickupHeader.favouriteButton.setIcon(buttonIconResId)
            binding.pickupHeader.favouriteButton.setText(getString(buttonTextResId))
            binding.pickupHeader.favouriteButton.contentDescription = getString(descriptionResId)
        } else {
            // In delivery mode the link is enabled with the full star only for a favourite store;
            // otherwise it is disabled and shows the store icon.
            if (isFavourite) {
                binding.deliveryHeader.catalogLink.enable()
                binding.deliveryHeader.catalogLink.setIcon(buttonIconResId)
            } else {
                binding.deliveryHeader.catalogLink.disable()
                binding.deliveryHeader.catalogLink.setIcon(R.drawable.ic_store_favourite)
            }
            binding.deliveryHeader.catalogLink.setText(getString(buttonTextResId))
            binding.deliveryHeader.catalogLink.contentDescription = getString(descriptionResId)
        }
    }

    override fun showText(comment: String) {
        // A blank comment does nothing here, so any text shown earlier stays visible.
        if (comment.trim().isNotEmpty()) {
            binding.deliveryHeader.textView.show()
            binding.deliveryHeader.textView.text = comment
        }
    }

    override fun setupClickListeners() {
        super.setupClickListeners()
        // Each listener only forwards to a private handler. The presenter decides what each tap
        // does.
        binding.pickupHeader.favouriteButton.setOnClickListener { v: View -> onPickupFavouriteClick(v) }
        binding.deliveryHeader.catalogLink.setOnClickListener { v: View -> onFavouriteButtonClick(v) }
        binding.pickupHeader.pickupLayout.setOnClickListener { v: View -> onPhoneLayoutClick(v) }
        UiUtils.setClickAction(binding.pickupHeader.primaryButton) { onDirectionsClick() }
        binding.pickupHeader.openingLayout.setOnClickListener { v: View -> onOpeningTimesClick(v) }
        // Gives the toolbar its action object, whose secondary icon leads to onShareClicked.
        setToolbarActions(StoreDetailRetryAction())
        binding.pickupHeader.phoneNumberText.setOnClickListener { v: View -> onPhoneNumberClick(v) }
    }

    override fun setOpeningTimesExpanded(isChecked: Boolean) {
        // A 180-degree turn points the clock icon the other way while the list is open.
        binding.pickupHeader.clockIcon.rotation = if (isChecked) 180F else 0F
        // GONE rather than INVISIBLE, so the collapsed list takes up no space.
        binding.pickupHeader.dayContainer.visibility = if (isChecked) View.VISIBLE else View.GONE
    }

    override fun showStoreLocation(
        latitude: Double,
        longitude: Double,
        name: String,
        address: String
    ) {
        // The coordinates fill the destination and the name and address go in parentheses. For
        // example, 48.2, 16.37, "A", "B" gives "daddr=48.2,16.37 (A,B)".
        val uriLaunchMap = String.format(
            "http://maps.google.com/maps?daddr=%s,%s (%s,%s)&travelmode=driving",
            latitude.toString(),
            longitude.toString(),
            name,
            address
        )
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(uriLaunchMap)
        // When no installed app can handle the URI, nothing happens, so startActivity does not
        // throw ActivityNotFoundException.
        if (context != null && context!!.packageManager != null &&
            intent.resolveActivity(requireContext().packageManager) != null
        ) {
            startActivity(intent)
        }
    }

    override fun showEmptyState() {
        // Unlike showNoResults, this dialog offers a secondary button instead of a primary one.
        val dialogModel: DialogBuilder = DialogBuilder.builder()
            .icon(R.drawable.aldi_cart2)
            .title(getString(R.string.store_list_empty_state_heading))
            .message(getString(R.string.store_list_empty_state_info_text))
            .secondaryButton(getString(R.string.store_list_empty_state_search_text))
            .build()
        showViewModel(dialogModel)
    }

    override fun bindStoreDetails(storeDetails: StoreDetails) {
        //setup header fragment pickup/delivery
        showFavoriteState(storeDetails.isFavourite, storeDetails.isDeliveryAvailable)
        // Exactly one header is visible: delivery when delivery is available, pickup otherwise.
        if (storeDetails.isDeliveryAvailable) {
            binding.pickupHeader.root.hide()
            binding.deliveryHeader.root.show()
            binding.deliveryHeader.setItem(storeDetails)
            // A null, empty or whitespace-only blockingReason hides the delivery comment.
            if (storeDetails.blockingReason?.trim()?.isNotEmpty() == true) {
                binding.deliveryHeader.textView.show()
                binding.deliveryHeader.textView.text = storeDetails.blockingReason
            } else {
                binding.deliveryHeader.textView.hide()
            }
        } else {
            binding.deliveryHeader.root.hide()
            binding.pickupHeader.root.show()
            //setup header fragment pickup
            binding.pickupHeader.setDetail(storeDetails)
            // Pickup mode fills the service and day lists from the store's data, each with its own
            // item layout.
            binding.pickupHeader.serviceContainer.bindItems(
                90,
                storeDetails.services,
                R.layout.view_card_icon_text
            )
            binding.pickupHeader.dayContainer.bindItems(
                60,
                storeDetails.days,
                R.layout.view_card_icon_text_column
            )
        }
        // The country label's resource comes from the ISO code and the store type together.
        val countryLabel =
            getString(CountryResourceMapper.getLabelResId(storeDetails.isocode, storeDetails.storeType))
        val street = storeDetails.storeEntity?.line1 ?: ""
        val postcode = storeDetails.storeEntity?.postalCode ?: ""
        val city = storeDetails.storeEntity?.town ?: ""
        val streetCountryFormat = getString(R.string.store_info_street_country)
        // A null storeEntity leaves street, postcode and city empty.
        val streetCountry = String.format(streetCountryFormat, countryLabel, street)
        val postCodeCity = String.format(
            getString(R.string.store_info_postCode_city),
            postcode,
            city
        )
        // The street and postcode lines are written into the pickup header even when the delivery
        // header is showing.
        binding.pickupHeader.titleView.text = streetCountry
        binding.pickupHeader.addressText.text = postCodeCity
        // With no services, the closing-time view, its divider and the service list are all
        // hidden.
        if (storeDetails.services.isEmpty()) {
            binding.pickupHeader.closingTimeView.hide()
            binding.pickupHeader.bottomDivider.hide()
            binding.pickupHeader.serviceContainer.hide()
        } else {
            binding.pickupHeader.closingTimeView.show()
            binding.pickupHeader.bottomDivider.show()
            binding.pickupHeader.serviceContainer.show()
        }
    }

    override fun onRefreshRequested() {
        // Forwards a refresh request to the presenter's onRetryClicked.
        presenter.onRetryClicked()
    }

    override fun onRetry() {
        // Forwards to onRetryRequested, which is a different presenter method from the one
        // onRefreshRequested calls.
        presenter.onRetryRequested()
    }

    override fun showShareDialog() {
        // The activity check keeps requireActivity from throwing when the fragment is detached.
        if (activity != null) {
            val fragmentActivity = requireActivity()
            AldiDialogFactory.createTitledSecondaryDialog(
                fragmentActivity
            ) { onSearchAction() }.show()
        }
    }

    override fun setTitle(comment: String) {
        // Whitespace-only text counts as blank and hides the blocking reason and its divider.
        if (comment.trim().isNotEmpty()) {
            binding.pickupHeader.blockingReasonText.show()
            binding.pickupHeader.divider9.show()
            binding.pickupHeader.blockingReasonText.text = comment
        } else {
            binding.pickupHeader.blockingReasonText.hide()
            binding.pickupHeader.divider9.hide()
        }
    }

    companion object {
        /**
         * Lets Java callers use newInstance without the Companion qualifier. The fragment takes no
         * arguments.
         */
        @JvmStatic
        fun newInstance(): StoreDetailFragment {
            return StoreDetailFragment()
        }
    }
}
