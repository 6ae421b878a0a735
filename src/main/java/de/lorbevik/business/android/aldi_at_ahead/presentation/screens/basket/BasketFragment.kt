/*
 * Drives the basket screen as a thin view over an injected BasketPresenter. The presenter calls
 * the BasketView overrides to fill the list, to show, hide or restyle keyed warnings in
 * binding.infoMessageContainer, to send analytics and to start other screens. Row callbacks from
 * the adapter and left swipes go back to the presenter as a position and child-position pair,
 * where -1 stands for the whole row. setupScreenTransitions attaches the adapter and, on phone
 * layouts only, the swipe helper, so holder lookups find nothing before it runs. Three launchers
 * registered at construction route login, guest email and checkout web results back to the
 * presenter.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import layoutmanager.CustomLinearLayoutManager
import app.analytics2.AnalyticsTracker
import app.analytics2.ProductTracker
import app.databinding.ContentListBinding
import app.models.BasketProductViewModel
import app.models.BasketViewModel
import app.ui.DialogBuilder
import app.ui.IconButtonViewModel
import app.ui.widgets.SwipeCallback
import android.app.Activity
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout.requestemail.CheckoutRequestEmailActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageViewerActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.checkout.CheckoutWebViewActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AldiDialogFactory
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AppScreen
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.UiUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.BrowserUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.VisibilityListener
import javax.inject.Inject
import webview.EventData
import webview.TrackingData

/**
 * Besides serving as the presenter's view, it registers itself with ViewUtils as a
 * VisibilityListener so that swipe-to-remove can be detached and reattached.
 */
class BasketFragment : BaseHiltBindingFragment<ContentListBinding>(), BasketView, BasketViewCallbacks,
    VisibilityListener {

    /**
     * Entry points reached from base-class refresh paths check isInitialized, so a call made
     * before injection does nothing instead of throwing UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: BasketPresenter

    /**
     * Set by setBinding; every view access in this class goes through it.
     */
    private lateinit var binding: ContentListBinding
    /**
     * Created only in the phone branch of setupScreenTransitions, together with
     * swipeToRemoveLayout, so each use is guarded by that property's isInitialized check.
     */
    private lateinit var itemTouchHelperRemove: ItemTouchHelper
    /**
     * Stays null until setupScreenTransitions stores the keyboard listener; onResume adds it to
     * binding.root's ViewTreeObserver and onPause removes it.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Assigned only on non-tablet layouts; its isInitialized state also serves as the flag that
     * swipe-to-remove exists, and updateSummary sets its remove-button text.
     */
    lateinit var swipeToRemoveLayout: CustomLinearLayoutManager
    /**
     * Lazy, so it is built on first use. The listener forwards each row event unchanged to the
     * presenter, using -1 as the child position when the event concerns the whole row; for
     * example, onQuantityEditFinished(3, true, 2, false) becomes updateItemQuantity(3, -1, true,
     * 2, false).
     */
    private val adapter by lazy {
        BasketProductAdapter(object : BasketProductAdapter.BasketProductListener {
            override fun onProductSelected(
                position: Int, childPosition: Int, selected: Boolean, quantity: Int, removing: Boolean
            ) {
                presenter.updateItemQuantity(position, childPosition, selected, quantity, removing)
            }

            override fun onUnitChanged(position: Int, childPosition: Int, selected: Boolean, quantity: Int) {
                presenter.onQuantityChanged(position, childPosition, selected, quantity)
            }

            override fun onServiceChanged(position: Int, selected: Boolean, quantity: Int) {
                presenter.onQuantityChanged(position, -1, selected, quantity)
            }

            override fun onLimitSelected(position: Int, childPosition: Int) {
                presenter.showProductLabelAt(position, childPosition)
            }

            override fun onQuantityEditFinished(position: Int, selected: Boolean, quantity: Int, removing: Boolean) {
                presenter.updateItemQuantity(position, -1, selected, quantity, removing)
            }

            override fun onRemoveClicked(position: Int) {
                presenter.showEnergyLabelForItem(position, -1)
            }

            override fun onAmountDecreased(position: Int, childPosition: Int) {
                presenter.onItemSelected(position, childPosition)
            }

            // Two onQuantityChanged overloads exist: with a Boolean second argument it goes to
            // onBasketItemChanged with child -1, and with an Int it goes to
            // showEnergyLabelForItem.
            override fun onQuantityChanged(position: Int, favoriteListSelected: Boolean) {
                presenter.onBasketItemChanged(position, -1, favoriteListSelected)
            }

            override fun onQuantityChanged(position: Int, childPosition: Int) {
                presenter.showEnergyLabelForItem(position, childPosition)
            }

            override fun onWeightChanged(position: Int, childPosition: Int, selected: Boolean) {
                presenter.onBasketItemChanged(position, childPosition, selected)
            }

            override fun onItemClicked(position: Int) {
                presenter.showProductLabelAt(position, -1)
            }
        })
    }

    /**
     * Registering in a property initializer makes registration happen during construction, which
     * the Activity Result API requires before the fragment reaches STARTED; onDismiss launches it.
     */
    private var loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onLoginResult(result)
        }
    /**
     * Launched by showRetry; results arrive in onGuestEmailResult.
     */
    private var guestEmailLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onGuestEmailResult(result)
        }
    /**
     * Launched by showInfoMessage only when a WebView is available.
     */
    private var checkoutWebLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onCheckoutResult(result)
        }


    companion object {}

    override fun getLayoutResId() = R.layout.content_list

    /**
     * Reloads the basket each time the base class reports the screen ready; refreshContent and
     * prepareForRefresh also reuse this method.
     */
    override fun onReadyToDisplay() {
        super.onReadyToDisplay()

        if (::presenter.isInitialized) {
            presenter.loadBasketData()
        }
    }

    override fun setBinding(binding: ContentListBinding) {
        this.binding = binding
    }

    override fun getBasePresenter(): BasePresenter<*, *> = presenter

    override fun setupScreenTransitions() {
        super.setupScreenTransitions()

        // Registers this fragment so that onVisibilityChanged receives callbacks.
        ViewUtils.addVisibilityListener(requireContext(), this)

        setStatusBarStyle(R.color.primary, false)
        // The listener built next is only created and stored here; onResume is where it gets
        // attached.
        UiUtils.setAdjustResizeInput(requireActivity())

        // Store reference to the global listener for later removal
        globalLayoutListener = KeyboardUtils.createKeyboardListener(
            binding.root, ::refreshMainScreen, ::resetMainScreen
        )

        // updateSummary rebuilds the same toolbar model on every basket update.
        setToolbarViewModel(
            IconButtonViewModel.builder().setButtonText(getString(R.string.cart))
                .setTextColor(R.color.white).setBackgroundColor(R.color.primary).build()
        )

        // Tablets get no ItemTouchHelper, so later swipe calls skip themselves through the
        // isInitialized guards.
        if (ViewUtils.isTabletLayout(requireActivity()).not()) {
            swipeToRemoveLayout = CustomLinearLayoutManager(context)

            swipeToRemoveLayout.orientation = RecyclerView.VERTICAL

            // Only left swipes count; SwipeCallback hands the swiped holder, direction and
            // position to onItemMoved.
            val callback = SwipeCallback(
                ::onItemMoved, ItemTouchHelper.LEFT, swipeToRemoveLayout
            )

            itemTouchHelperRemove = ItemTouchHelper(callback)
            itemTouchHelperRemove.attachToRecyclerView(binding.recyclerView)
        }

        binding.header.checkoutButton.setText(getString(R.string.proceed_to_checkout))

        ViewUtils.setButtonState(
            binding.header.checkoutButton, true, ViewUtils.ButtonType.BUTTON.value, binding.root.context.getString(
                R.string.proceed_to_checkout
            )
        )

        // Also called from onPostResume, so the presenter re-checks login on each resume.
        presenter.showLoginIfNeeded()
        // The adapter is attached last, after the swipe helper and header are ready.
        binding.recyclerView.adapter = adapter
    }

    /**
     * When visible becomes true the helper is detached, otherwise it is reattached; nothing
     * happens on tablets, where no helper exists.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        if (visible && ::swipeToRemoveLayout.isInitialized) {
            itemTouchHelperRemove.attachToRecyclerView(null)
        } else if (::swipeToRemoveLayout.isInitialized) {
            itemTouchHelperRemove.attachToRecyclerView(binding.recyclerView)
        }
    }

    override fun setupClickListeners() {
        super.setupClickListeners()
        // A tap on checkout goes through onCheckoutClick to presenter.onPageLoaded.
        UiUtils.setClickAction(binding.header.checkoutButton, ::onCheckoutClick)
    }

    /**
     * Starts EntryActivity without a result callback, unlike onDismiss, whose result comes back
     * through loginLauncher.
     */
    override fun hideKeyboard() {
        activity?.let {
            startActivity(EntryActivity.createIntentWithButtons(it, true, true))
        }
    }

    override fun onDismiss() {
        activity?.let {
            loginLauncher.launch(
                EntryActivity.createIntentWithFlags(it, true, true, true, false)
            )
        }
    }

    /**
     * The tag string identifies the pushed fragment.
     */
    override fun openProductDetails(productCode: String) {
        navigateToBaseFragment(ProductDetailsFragment.newInstance(productCode), "ProductDetailsPageFragment")
    }

    override fun refreshBasket() {
        binding.infoMessageContainer.hideMessage("general_error", true)
    }

    /**
     * findViewHolderForLayoutPosition returns null for rows that are off screen, so those rows are
     * silently left untouched; other methods here look rows up by adapter position, and the two
     * can differ while adapter changes are pending.
     */
    override fun notifyItemChanged(position: Int, silentUpdate: Int) {
        val holder = binding.recyclerView.findViewHolderForLayoutPosition(position) as BasketItemViewHolder? ?: return
        holder.setWishlistState(silentUpdate)
    }

    override fun setProductSelected(position: Int, childPosition: Int, selected: Boolean) {
        val holder = binding.recyclerView.findViewHolderForLayoutPosition(position) as BasketItemViewHolder? ?: return
        holder.setQuantityState(childPosition, selected)
    }

    override fun removeProductAt(position: Int) {
        // Looks the row up by adapter position as a ProductViewHolder and shows that holder's info
        // message.
        val holder = binding.recyclerView.findViewHolderForAdapterPosition(position) as BasketProductAdapter.ProductViewHolder? ?: return
        holder.showInfoMessage()
    }

    // The presenter's max-quantity notice is this screen's max-quantity row message
    override fun showMaxQuantityReached(position: Int) = removeProductAt(position)

    /**
     * Passes the quantity and view model to the visible row only.
     */
    override fun updateProductQuantity(position: Int, quantity: Int, viewModel: BasketProductViewModel) {
        val holder = binding.recyclerView.findViewHolderForLayoutPosition(position) as BasketItemViewHolder? ?: return
        holder.setPromotion(quantity, viewModel)
    }

    /**
     * An empty product list clears the adapter; otherwise toMutableList hands the adapter a new
     * list instead of the view model's own. The header total and summary are refreshed in both
     * cases.
     */
    override fun showWishlistDialog(basketModel: BasketViewModel) {
        if (basketModel.products.isEmpty()) {
            adapter.clearProducts()
        } else {
            adapter.setProducts(basketModel.products.toMutableList())
        }
        binding.header.setTotalPrice(basketModel.totalPrice)
        updateSummary(basketModel)
    }

    /**
     * Called with null by navigateBack and showCheckoutError. The toolbar, button and secondary
     * texts are still reset, but the subtotal text keeps its last value.
     */
    private fun updateSummary(viewModel: BasketViewModel?) {

        setToolbarViewModel(
            IconButtonViewModel.builder().setButtonText(getString(R.string.cart))
                .setTextColor(R.color.white).setBackgroundColor(R.color.primary).build()
        )

        binding.header.checkoutButton.setText(getString(R.string.proceed_to_checkout))

        viewModel?.let {
            // The format string is looked up by its raw resource id, and totalPrice fills its
            // placeholder.
            binding.header.subtotalText.text = String.format(getString(2131951855), viewModel.totalPrice)
        }

        binding.header.secondaryText.text = getString(R.string.apply_coupon_codes_at_checkout)

        // Both checks matter: the tablet test mirrors setup, and isInitialized prevents an access
        // exception if setup has not run.
        if (ViewUtils.isTabletLayout(requireActivity()).not() && ::swipeToRemoveLayout.isInitialized) {
            swipeToRemoveLayout.removeButtonText = getString(R.string.deleted)
        }
    }

    /**
     * The two Ints reach the holder as strings; dismissing the message hides the error at the same
     * adapter position through resetItemErrorAt.
     */
    override fun updateVariantQuantity(position: Int, productModel: Int, serviceIndex: Int) {
        val holder =
            binding.recyclerView.findViewHolderForAdapterPosition(position) as BasketProductAdapter.ProductViewHolder?
                ?: return
        holder.showWishlistLimit(position, productModel.toString(), serviceIndex.toString()) {
            resetItemErrorAt(position)
        }
    }

    /**
     * Refreshes through the presenter only while the screen state is LOADING.
     */
    override fun refreshIfNeeded() {
        super.refreshIfNeeded()

        if (screenStateType == BasePresenter.ScreenState.LOADING && ::presenter.isInitialized) {
            presenter.refreshBasketOnResume()
        }
    }

    override fun refreshContent() {
        super.refreshContent()

        if (::presenter.isInitialized) {
            onReadyToDisplay()
        }
    }

    /**
     * Calls onReadyToDisplay directly; the presenter guard lives inside that method.
     */
    override fun prepareForRefresh() {
        super.prepareForRefresh()
        onReadyToDisplay()
    }

    override fun onRetry() {
        if (::presenter.isInitialized) {
            presenter.onRetryClicked()
        }
    }

    /**
     * Together with onReadyToDisplay, this means the basket can be loaded from either path.
     */
    override fun onViewVisible() {
        super.onViewVisible()

        if (::presenter.isInitialized) {
            presenter.loadBasketData()
        }
    }

    /**
     * Copies the shared analytics context data, sets m_scview to "1" and sends it as an action.
     */
    override fun showEmptyBasket() {
        val map = AnalyticsTracker.getContextData()
        map["m_scview"] = "1"
        AnalyticsTracker.trackAction("m_scview", map)
    }

    override fun clearView() {
        trackPageView("shopping-cart", "", null)
    }

    /**
     * Message style is set per key; navigateToCheckout switches the same three keys to ERROR.
     */
    override fun showBasketEmpty() {
        binding.infoMessageContainer.setMessageStyle(
            "wines_error", InfoMessageContainer.MessageType.WARNING
        )
        binding.infoMessageContainer.setMessageStyle(
            "flowers_error", InfoMessageContainer.MessageType.WARNING
        )
        binding.infoMessageContainer.setMessageStyle(
            "general_error", InfoMessageContainer.MessageType.WARNING
        )
    }

    /**
     * Shows a dialog model and then moves the screen to the EMPTY state.
     */
    override fun showEmptyState() {
        // The empty basket is the screen's empty state, not a dialog: a dialog stacked up on every
        // load of an empty basket and left the screen on its loader.
        showViewModel(DialogBuilder.builder().title(getString(2131951854)).message(getString(R.string.empty_cart)).build())
        showState(BasePresenter.ScreenState.EMPTY)
    }

    /**
     * The position is formatted into the message. The final 0 differs from the 4000 passed by
     * hideLoading and showSubtotal; clearBasket hides this key.
     */
    override fun showProductDetails(position: Int) {
        binding.infoMessageContainer.showMessage(
            "flowers_error",
            InfoMessageContainer.MessageType.WARNING,
            getString(R.string.additional_web_features, position),
            null,
            0
        )
    }

    /**
     * Uses the wines_error key, which hideWinesError removes.
     */
    override fun showItemDetails(position: Int) {
        binding.infoMessageContainer.showMessage(
            "wines_error",
            InfoMessageContainer.MessageType.WARNING,
            getString(R.string.moq_error_occurred, position),
            null,
            0
        )
    }

    /**
     * Drops every keyed message at once rather than one key.
     */
    override fun showProgress() {
        binding.infoMessageContainer.clearMessages()
    }

    /**
     * Identical to showSubtotal: the same key, text and 4000 value.
     */
    override fun hideLoading() {
        binding.infoMessageContainer.showMessage(
            "BASKETMOQ_ERROR_KEY",
            InfoMessageContainer.MessageType.WARNING,
            getString(R.string.basket_moq_error),
            null,
            4000 // 4 sec
        )
    }

    /**
     * Hands the arguments straight back to the presenter.
     */
    override fun showSelection(position: Int, state: Int, reset: Boolean) {
        presenter.updateItemSilently(position, state, reset)
    }

    /**
     * Finds the row by layout position, but the dismiss callback clears it through
     * resetSwipeItemAt, which looks it up by adapter position.
     */
    override fun updateQuantityLimits(position: Int, productModel: Int, offer: Int, promotion: Int) {
        val holder = binding.recyclerView.findViewHolderForLayoutPosition(position) as BasketItemViewHolder? ?: return
        holder.showLimitWarning(productModel, offer.toString(), promotion.toString()) {
            resetSwipeItemAt(position)
        }
    }

    override fun showItemWarning(position: Int) {
        val holder =
            binding.recyclerView.findViewHolderForAdapterPosition(position) as BasketProductAdapter.ProductViewHolder?
                ?: return
        holder.showWarningMessage()
    }

    /**
     * Reports only to analytics; nothing on screen changes.
     */
    override fun showErrorMessage(amount: String) {
        ProductTracker.trackPinVoucherAmountRemoved(amount)
    }

    /**
     * Forwards to ProductTracker with the screen name fixed to "shopping-cart" and an empty string
     * as the fourth argument.
     */
    override fun showProductWithFlag(
        productCode: String, isLoggedIn: Boolean, language: String, availability: Double, productCodeWithMultiLanguage: String
    ) {
        ProductTracker.trackWishlistChange(
            productCode, "shopping-cart", isLoggedIn, "", availability, productCodeWithMultiLanguage
        )
    }

    /**
     * Wraps the values in EventData with "shopping-cart" as the screen and an empty string before
     * the multi-language code.
     */
    override fun showProductWithQuantities(
        productId: String, quantity: Double, orderId: String?, additionalServices: List<String>, value: Int, state: Int,
        productCodeWithMultiLanguage: String
    ) {
        ProductTracker.trackProductRemoved(
            EventData(
                productId, quantity, orderId, additionalServices, "shopping-cart", value, state, "", productCodeWithMultiLanguage
            )
        )
    }

    /**
     * Same screen name, with the swipe string and position forwarded as given.
     */
    override fun showProductWithPrice(
        productId: String, quantity: Double, value: String?, additionalServices: List<String>, swipe: String, position: Int,
        productCodeWithMultiLanguage: String
    ) {
        ProductTracker.trackCartRemoval(
            EventData(
                productId, quantity, value, additionalServices, "shopping-cart", swipe, position, productCodeWithMultiLanguage
            )
        )
    }

    /**
     * Passes fixed values 1 and false, along with the "shopping-cart" screen and an empty string.
     */
    override fun showAddedProductInfo(
        productId: String, quantity: Double, value: String?, additionalServices: List<String>,
        productCodeWithMultiLanguage: String
    ) {
        ProductTracker.trackProductAdded(
            TrackingData(
                productId,
                quantity,
                1,
                value,
                false,
                additionalServices,
                "shopping-cart",
                "",
                productCodeWithMultiLanguage
            )
        )
    }

    /**
     * Hides the flowers_error message set by showProductDetails.
     */
    override fun clearBasket() {
        binding.infoMessageContainer.hideMessage("flowers_error", true)
    }

    override fun hideWinesError() {
        binding.infoMessageContainer.hideMessage("wines_error", true)
    }

    /**
     * Shows the error on the row at this adapter position; its dismiss callback hides it again
     * through resetItemAt.
     */
    override fun scrollToPosition(position: Int) {
        val holder =
            binding.recyclerView.findViewHolderForAdapterPosition(position) as BasketProductAdapter.ProductViewHolder?
                ?: return
        holder.showErrorAtPosition(position) {
            resetItemAt(position)
        }
    }

    private fun resetItemAt(position: Int) {
        val holder =
            binding.recyclerView.findViewHolderForAdapterPosition(position) as BasketProductAdapter.ProductViewHolder?
                ?: return
        holder.hideError()
    }

    /**
     * Starts the guest email screen; the result is handled by onGuestEmailResult.
     */
    override fun showRetry() {
        guestEmailLauncher.launch(CheckoutRequestEmailActivity.createIntent(requireContext()))
    }

    /**
     * Smooth-scrolls the list back to the first row.
     */
    override fun onSearchClosed() {
        binding.recyclerView.smoothScrollToPosition(0)
    }

    /**
     * The variant index goes to the row's handleAction, and the callback removes the row through
     * resetSwipeItemLayoutAt.
     */
    override fun showUnavailableDialog(position: Int, variantIndex: Int) {
        val holder =
            binding.recyclerView.findViewHolderForLayoutPosition(position) as BasketItemViewHolder? ?: return
        holder.handleAction(variantIndex) {
            resetSwipeItemLayoutAt(position)
        }
    }

    /**
     * Leaves the basket by handling the shop deeplink with no extra data.
     */
    override fun dismissDialog() {
        handleDeeplink(AppScreen.SHOP.link, null)
    }

    override fun showCartError() {
        AldiDialogFactory.showDefaultDialog(
            requireActivity(),
            getString(R.string.cart_error_title),
            getString(R.string.cart_error_message),
            getString(R.string.see_deals),
            null
        )
    }

    /**
     * Restores the status bar style after the base refresh; onResume and onPostResume set it too.
     */
    override fun onRefreshRequested() {
        super.onRefreshRequested()
        setStatusBarStyle(R.color.primary, false)
    }

    override fun showSubtotal() {
        binding.infoMessageContainer.showMessage(
            "BASKETMOQ_ERROR_KEY",
            InfoMessageContainer.MessageType.WARNING,
            getString(R.string.basket_moq_error),
            null,
            4000 // 4 sec
        )
    }

    override fun removeVariant(position: Int) {
        binding.infoMessageContainer.showMessage(
            "general_error",
            InfoMessageContainer.MessageType.WARNING,
            getString(R.string.item_quantity_at_offer_limit, position),
            null,
            0
        )
    }

    /**
     * Pending container updates are cancelled before the base class tears down.
     */
    override fun onDestroy() {
        binding.infoMessageContainer.cancelPendingUpdates()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Ensure the listener is removed from the correct ViewTreeObserver
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * Paired with the removal in onPause, so each resume adds the stored listener again.
     */
    override fun onResume() {
        super.onResume()
        setStatusBarStyle(R.color.primary, false)
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onPostResume() {
        super.onPostResume()
        presenter.showLoginIfNeeded()
        setStatusBarStyle(R.color.primary, false)
    }

    /**
     * Without a WebView, only a short toast appears and no activity is started.
     */
    override fun showInfoMessage(url: String?) {
        if (BrowserUtils.isWebViewAvailable(context)) {
            checkoutWebLauncher.launch(CheckoutWebViewActivity.createIntent(requireContext(), url))
        } else {
            Toast.makeText(context, getString(R.string.no_webview_error_message), Toast.LENGTH_SHORT).show()
        }
    }

    override fun openImageViewer(imageUrl: String) {
        startActivity(ImageViewerActivity.createIntent(requireActivity(), imageUrl))
    }

    /**
     * Handles the result of the EntryActivity launched by onDismiss.
     */
    private fun onLoginResult(result: ActivityResult) {
        val data = result.data
        val resultCode = result.resultCode
        // A cancelled login, or a result without an Intent, only takes away the overlay that the
        // checkout touch put up. A missing extra reads as false, meaning not logged in.
        if (data != null && resultCode == Activity.RESULT_OK) {
            presenter.onGuestCheckResult(data.getBooleanExtra("result_logged_in", false))
        } else {
            hideOverlay()
        }
    }

    /**
     * A successful result without a guest email extra does nothing at all: no presenter call and
     * no hideOverlay.
     */
    private fun onGuestEmailResult(result: ActivityResult) {
        val data = result.data
        val resultCode = result.resultCode
        if (data != null && resultCode == Activity.RESULT_OK) {
            data.getStringExtra("result_guest_email")?.let {
                presenter.showGuestEmailPrompt(it)
            }
        } else {
            hideOverlay()
        }
    }

    /**
     * Any non-OK result, or one without data, is ignored here, unlike the other two handlers,
     * which hide the overlay.
     */
    private fun onCheckoutResult(result: ActivityResult) {
        val data = result.data
        val resultCode = result.resultCode
        if (data != null && resultCode == Activity.RESULT_OK) {
            presenter.onRateAppResult(data.getBooleanExtra("CHECKOUT_SUCCESS_EXTRA", false))
        }
    }

    /**
     * Restyles the three warning keys as errors; showBasketEmpty sets them back to WARNING.
     */
    override fun navigateToCheckout() {
        binding.infoMessageContainer.setMessageStyle(
            "wines_error", InfoMessageContainer.MessageType.ERROR
        )
        binding.infoMessageContainer.setMessageStyle(
            "flowers_error", InfoMessageContainer.MessageType.ERROR
        )
        binding.infoMessageContainer.setMessageStyle(
            "general_error", InfoMessageContainer.MessageType.ERROR
        )
    }

    /**
     * Shows the not-completed dialog, switches to EMPTY and resets the summary texts without
     * changing the subtotal.
     */
    override fun navigateBack() {

        val viewModel = DialogBuilder.builder().icon(R.drawable.ic_robust).title(
            getString(R.string.order_not_completed_title)
        ).message(
                getString(R.string.order_not_completed_message)
            ).secondaryButton(getString(R.string.ok)).build()

        showViewModel(viewModel)
        showState(BasePresenter.ScreenState.EMPTY)
        updateSummary(null)
    }

    private fun onCheckoutClick() {
        presenter.onPageLoaded()
    }

    /**
     * Same sequence as navigateBack, but with the payment-failed dialog and a primary button.
     */
    override fun showCheckoutError() {
        val viewModel =
            DialogBuilder.builder().icon(R.drawable.map_dialog_icon).title(getString(R.string.payment_failed))
                .message(getString(R.string.payment_error)).primaryButton(getString(R.string.go_to_shopping_cart))
                .build()
        showViewModel(viewModel)
        showState(BasePresenter.ScreenState.EMPTY)
        updateSummary(null)
    }

    /**
     * The presenter is told first, with child -1, and only then does the adapter remove the row at
     * that position; reversing the order would let the row disappear before the presenter acts on
     * it.
     */
    private fun onItemMoved(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        presenter.onItemSelected(position, -1)
        adapter.notifyItemsRemoved(position)
    }

    /**
     * Same steps as resetItemAt: if the row is still visible by adapter position, its error is
     * hidden.
     */
    private fun resetItemErrorAt(position: Int) {
        val holder =
            binding.recyclerView.findViewHolderForAdapterPosition(position) as BasketProductAdapter.ProductViewHolder?
                ?: return
        holder.hideError()
    }

    /**
     * Calls removeItem on the row at this adapter position, if it is still visible.
     */
    private fun resetSwipeItemAt(position: Int) {
        val holder =
            binding.recyclerView.findViewHolderForAdapterPosition(position) as BasketItemViewHolder? ?: return
        holder.removeItem()
    }

    /**
     * Same as resetSwipeItemAt, but looks the row up by layout position.
     */
    private fun resetSwipeItemLayoutAt(position: Int) {
        val holder = binding.recyclerView.findViewHolderForLayoutPosition(position) as BasketItemViewHolder? ?: return
        holder.removeItem()
    }
}
