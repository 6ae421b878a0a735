package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.annimon.stream.Stream
import app.databinding.SearchFormBinding
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.ListTextInputEditText
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search.ProductSearchFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.PdfViewerActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageViewerActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AldiDialogFactory
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ShareIntents
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.UiUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.BrowserUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.VisibilityListener
import app.mylist.holder.ProductViewHolder
import app.listener2.IndexListener
import info.InfoFragment
import javax.inject.Inject
import layoutmanager.CustomLinearLayoutManager
import app.listeners.TextWatcherAdapter
import app.mylist.model.ProductItem
import removeselection.RemoveSelectionSheet
import auth2.ShortUrlModel
import tooltip.SnackbarView
import app.ui.widgets.SwipeCallback
import offlinebar.OfflineOnlineBarBinding
import app.ui.IconButtonViewModel

/**
 * The fragment responsible for displaying the user's shopping list.
 *
 * <p>This fragment provides functionalities to display, search, and manage the user's shopping
 * list items.</p>
 */
class MyListFragment :
    HiltMyListBaseFragment<SearchFormBinding>(),
    FragmentRecipesBinding,
    RemoveSelectionSheet.Listener,
    SwipeCallback.SwipeCallbackListener,
    ProductListAdapter.ProductListener,
    IndexListener,
    MyListContract,
    VisibilityListener {
    /**
     * The injected [MyListPresenter] instance.
     */
    @Inject
    lateinit var myListPresenter: MyListPresenter

    private lateinit var formBinding: SearchFormBinding
    private var showMoreMenu: Boolean = false
    private var isSuggestionVisible = false
    private var removeSheet: RemoveSelectionSheet? = null
    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var removeSheetAlt: RemoveSelectionSheet? = null
    private var toolbarViewModel: IconButtonViewModel? = null
    private var limitCounterView: AppCompatTextView? = null
    private var inputLength = 0
    private var textEditing = false
    private var lastQuery: String? = null
    private var suggestionToggle: Boolean = false
    /**
     * Starts true so the first onSearchTextUpdated opens the edit bar whatever the toggle says.
     */
    private var shouldRestoreFocus: Boolean = true
    private var isScreenActive = true
    private var hasTrackedListEvent = false
    private var snackbarView: SnackbarView? = null
    private var shareIntentLauncher: ActivityResultLauncher<Intent>? = null
    private var entryActivityLauncher: ActivityResultLauncher<Intent>? = null
    private var itemTouchHelperRemove: ItemTouchHelper? = null
    private var swipeToRemoveLayout: CustomLinearLayoutManager? = null

    /** Adapter used to display the shopping list items. */
    private val adapter: ProductListAdapter by lazy {
        ProductListAdapter(
            this,
            this,
        )
    }
    private val handler = Handler(Looper.getMainLooper())
    /**
     * -1 means no stored position.
     */
    private var focusedPosition = -1

    /**
     * Displays the search suggestion screen.
     *
     *
     * Hides the snackbar, hides the search icon for a short moment and opens the
     * suggestion screen with the given product codes.
     *
     * @param productCodes A list of product codes to be used for generating suggestions.
     * @see ProductSearchFragment.Companion.newInstance
     */
    private fun showSearchSuggestions(productCodes: List<String>) {
        hideSnackbar()

        val searchIcon: View = formBinding.icon
        searchIcon.hide()

        // The search icon reappears 500 ms later, whether or not the suggestion screen is still
        // open.
        searchIcon.postDelayed({ searchIcon.show() }, 500)
        navigateToBaseFragment(
            ProductSearchFragment.newInstance(productCodes, showMoreMenu),
            "SearchSuggestionFragment"
        )
        isSuggestionVisible = true
        // What the search adds shows once the user is back: the pending refresh reloads the list
        // when this screen is on top again (refreshIfNeeded).
        markNeedsRefresh()
    }

    private fun hideBottomEditBar() {
        formBinding.root.hide()
        closeMainScreen()
        // Same trick as when the edit bar opens: isOffline is cleared so showOfflineBanner runs
        // again. With the edit bar hidden, it picks the main activity's banner.
        if (isOffline) {
            isOffline = false
            showOfflineBanner()
        }
    }

    /**
     * Hides the keyboard.
     *
     *
     * The keyboard of the currently focused view is hidden; when no view has focus, the
     * keyboard of the given view is hidden instead.
     *
     * @param view The view for which the keyboard should be hidden.
     * @see KeyboardUtils.hideKeyboard
     */
    fun hideKeyboardFor(view: View?) {
        // The focused view's keyboard is preferred. The given view is only a fallback, and with
        // neither, nothing happens.
        if (requireActivity().currentFocus != null) {
            KeyboardUtils.hideKeyboard(requireActivity(), requireActivity().currentFocus)
        } else if (view != null) {
            KeyboardUtils.hideKeyboard(requireActivity(), view)
        }
    }

    /**
     * Shows the keyboard for search input.
     *
     *
     * This method displays the keyboard for the search input field, allowing the user to
     * type their search term.
     *
     * @see KeyboardUtils.showKeyboard
     */
    private fun showSearchKeyboard() {
        popMainBackStack()
        KeyboardUtils.showKeyboard(requireActivity(), formBinding.input)
    }

    /**
     * Sets touch listeners for the provided view and its child views.
     *
     *
     * This method recursively sets touch listeners to the provided view and all its child views,
     * except text views and editable views. A touch marks the focus to be restored and hides
     * the keyboard when the wrapper view is touched.
     *
     * @param view The view to which touch listeners should be attached.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setTouchListeners(view: View) {
        // Text views and the list input are skipped so their own touch handling stays as is. The
        // listener returns false, so touches still reach the view.
        if (view !is AppCompatTextView && view !is ListTextInputEditText) {
            view.setOnTouchListener { v: View, _: MotionEvent ->
                shouldRestoreFocus = true
                // Any touch marks focus for restoring, but only a touch on the wrapper hides the
                // keyboard.
                if (v.id == R.id.wrapper) {
                    hideKeyboardFor(v)
                }
                false
            }
        }
        // Recurses into every child, so views deep in the hierarchy also get the listener.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                setTouchListeners(view.getChildAt(i))
            }
        }
    }

    /**
     * Tracks the list event when the list is first displayed.
     *
     * This method checks the type of the first item on the list (product or free text)
     * and passes the matching type to the presenter. It ensures that the event is handled only once.
     *
     */
    private fun trackListEventOnce() {
        // The flag is set even when the list is empty. An empty first load therefore uses up the
        // one call until onPostResume or onRefreshRequested clears the flag.
        if (hasTrackedListEvent) return
        if (adapter.getProducts().isNotEmpty()) {
            // Only the first item decides. A FREETEXT first item passes the rename type, and any
            // other content type passes the tick-off type.
            if (adapter.getProducts()[0].contentType.equals("FREETEXT", ignoreCase = true)) {
                myListPresenter.showNextTooltip("MY_LIST_RENAME_FREE_TEXT")
            } else {
                myListPresenter.showNextTooltip("MY_LIST_TICK_OFF_SHOPPED")
            }
        }
        hasTrackedListEvent = true
    }

    /**
     * Sets up the toolbar for the My List screen.
     *
     *
     * This method configures the toolbar elements, such as the title, action icons,
     * and menu items, and registers the toolbar actions.
     *
     * <p>A left icon is set only if the parent fragment manager has more than
     * one back stack entry.</p>
     * <p>All other toolbar elements are configured using the builder from the
     * {@link IconButtonViewModel}.</p>
     */
    fun setupToolbar() {
        val builder = IconButtonViewModel.builder()
        builder.setBackgroundColor(R.color.white)
        builder.setButtonText(getString(R.string.toolbar_title_formatted))
        builder.setSecondRightIcon(R.drawable.ic_trash, getString(R.string.tr_delete_text_formatted), false, true, R.drawable.oval_layout_my_list)

        // The left icon is only added when more than one back stack entry exists, so the first
        // screen has no left icon.
        if (parentFragmentManager.backStackEntryCount > 1) {
            builder.setLeftIcon(R.drawable.ic_hamburger_menu, getString(R.string.back_text_formatted))
        }
        builder
            .setSecondaryIcon(R.drawable.ic_more, getString(R.string.options_text_formatted), false)
            .build()

        toolbarViewModel = builder.build()
        setToolbarViewModel(toolbarViewModel!!)

        // Toolbar actions are checked against the session in RemoveSheetCallback before reaching
        // the presenter.
        setToolbarActions(RemoveSheetCallback())
    }

    fun reloadList() {
        onReadyToDisplay()
    }

    /**
     * Hides the snackbar view.
     *
     *
     * This method dismisses the snackbar view and marks the screen as inactive.
     */
    fun hideSnackbar() {
        // Dismissal is passed false. isScreenActive stays false until onPostResume or
        // onRefreshRequested sets it again, which blocks further snackbars.
        snackbarView?.dismiss(false)
        isScreenActive = false
    }

    /**
     * Animates the given view out.
     *
     *
     * This method shows the search suggestion again, slides the given view down and hides it.
     *
     * @param suggestion The view to be animated out.
     */
    fun animateSuggestionOut(suggestion: View) {
        formBinding.panel.show()
        // The slide-down animation needs a context, so it is skipped when the fragment is
        // detached. The view is hidden either way.
        if (isAdded) {
            suggestion.startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.slide_down_snack,
                ),
            )
        }
        suggestion.hide()
    }

    /**
     * Called when the index is changed.
     *
     *
     * This method stores the position and shows the info screen for an item that is not available.
     *
     * @param index The new index.
     */
    override fun onIndexChanged(index: Int) {
        hideSnackbar()
        focusedPosition = index

        val title = getString(R.string.error_item_not_available_title)
        val message = getString(R.string.error_item_not_available_message)

        navigateToBaseFragment(InfoFragment.newInstance(title, message), "InfoScreenFragment_TAG")
        isSuggestionVisible = false
    }

    /**
     * Returns the layout resource ID for the fragment's main view.
     *
     * @return The layout resource ID for the fragment.
     */
    override fun getLayoutResId(): Int {
        return R.layout.fragment_my_list
    }

    /**
     * Called when an item is removed at a specific index.
     *
     *
     * This method stores the position and passes the index to the presenter.
     *
     * @param index The index of the removed item.
     */
    override fun onItemRemoved(index: Int) {
        focusedPosition = index
        myListPresenter.onItemInfoClicked(index)
    }

    /**
     * Called when an item is changed at a specific index.
     *
     *
     * This method notifies the adapter about the changed item.
     *
     * @param index The index of the changed item.
     */
    override fun onItemChanged(index: Int) {
        adapter.notifyItemChanged(index)
    }

    /**
     * Returns the presenter for this fragment.
     *
     *
     * This method returns the [BasePresenter] instance responsible for handling the business logic
     * for this fragment.
     *
     * @return The presenter for this fragment.
     */
    override fun getBasePresenter(): BasePresenter<*, *> {
        return myListPresenter
    }

    /**
     * Called when the "keep" action is triggered.
     *
     *
     * This method passes the action to the presenter.
     */
    override fun onRemoveSelected() {
        myListPresenter.onDeleteAll()
    }

    /**
     * Sets the loading state of the fragment.
     *
     *
     * This method shows the loading state or the list based on the provided boolean value.
     *
     * @param isLoading True to show the loading indicator, false to show the list.
     */
    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            showState(MyListPresenter.ScreenState.LOADING)
        } else {
            showState(MyListPresenter.ScreenState.LIST)
        }
    }

    /**
     * Updates the special-buy and drop-ship rows at the end of the list.
     *
     * @param hasFenteVex True to show the special-buy row, false to hide it.
     * @param hasDropShip True to show the drop-ship row, false to hide it.
     */
    override fun updateLoaderAndFooter(
        hasFenteVex: Boolean,
        hasDropShip: Boolean,
    ) {
        adapter.setLoaderAndFooter(hasFenteVex, hasDropShip)
    }

    /**
     * Shows the offline banner to indicate no network connection.
     *
     * The banner of this screen is used while the bottom edit bar is visible, otherwise the
     * banner of the main activity is used.
     *
     * @see ViewAnimations.slideUpFromBottom
     * @see OfflineOnlineBarBinding.builder
     * @see MainActivity.getOfflineOnlineBannerBinding
     */
    override fun showOfflineBanner() {
        // isOffline marks the offline banner as shown, so repeated offline calls do nothing until
        // hideOfflineBanner clears it.
        if (isOffline) return
        isOffline = true
        offlineBannerView.hide()
        // The banner follows the edit bar. While the bar is visible, this screen's banner is used
        // and the activity's banner is hidden, so only one is on screen.
        if (formBinding.root.visibility == View.VISIBLE) {
            (requireActivity() as MainActivity).bindingOfflineOnlineBanner.root.visibility = View.GONE
            formBinding.menu.root.show()
            formBinding.menu.setItem(
                OfflineOnlineBarBinding
                    .builder(getString(R.string.no_network))
                    .color(R.color.offline_background)
                    .build(),
            )
            ViewAnimations.slideUpFromBottom(formBinding.menu.root)
        } else {
            // The activity's banner is only shown and animated if it is not already visible, so it
            // does not replay its slide-up.
            if ((requireActivity() as MainActivity).bindingOfflineOnlineBanner.root.visibility != View.VISIBLE) {
                (requireActivity() as MainActivity).bindingOfflineOnlineBanner.root.visibility = View.VISIBLE
                formBinding.menu.root.hide()
                (requireActivity() as MainActivity).bindingOfflineOnlineBanner.setItem(
                    OfflineOnlineBarBinding
                        .builder(getString(R.string.no_network))
                        .color(R.color.offline_background)
                        .build(),
                )
                ViewAnimations.slideUpFromBottom((requireActivity() as MainActivity).bindingOfflineOnlineBanner.root)
            }
        }
    }

    /**
     * Shows the remove selection sheet.
     *
     *
     * This method displays the bottom sheet that allows the user to select items to remove.
     *
     * @see RemoveSelectionSheet
     */
    override fun showRemoveSheet() {
        // Both sheets share one tag, so at most one of the two is shown at a time. Each sheet is
        // created once and reused.
        if (childFragmentManager.findFragmentByTag("RemoveSheetFragment") == null) {
            if (removeSheet == null) {
                removeSheet = RemoveSelectionSheet.newInstance(this, true)
            }
            removeSheet?.show(childFragmentManager, "RemoveSheetFragment")
        }
    }

    /**
     * Shows the remove selection sheet created with the flag set to false.
     *
     * @see RemoveSelectionSheet
     */
    override fun showRemoveSheetAlt() {
        if (childFragmentManager.findFragmentByTag("RemoveSheetFragment") == null) {
            if (removeSheetAlt == null) {
                removeSheetAlt = RemoveSelectionSheet.newInstance(this, false)
            }
            removeSheetAlt?.show(childFragmentManager, "RemoveSheetFragment")
        }
    }

    /**
     * Opens the energy efficiency PDF.
     *
     *
     * This method launches the PDF viewer for the given link.
     *
     * @param energyPdfLink The link of the PDF to open.
     */
    override fun openEnergyPdf(energyPdfLink: String) {
        startActivity(
            PdfViewerActivity.createIntent(requireActivity(), energyPdfLink, getString(R.string.tr_energy_efficiency_text_formatted)),
        )
    }

    /**
     * Shows a message when requested.
     */
    override fun onDisplayMessage(actionInit: Boolean) {
        if (actionInit) {
            showMessage(null, null)
        }
    }

    /**
     * Shows the transfer dialog.
     *
     *
     * This method displays a dialog to the user with information about transferring products.
     *
     * @param shouldShow True if the dialog should be shown.
     */
    override fun showTransferDialog(shouldShow: Boolean) {
        // Skipped when detached, because requireActivity would throw.
        if (activity != null && shouldShow) {
            AldiDialogFactory
                .createSimpleDialog(requireActivity(), requireContext().getString(R.string.tr_transferring_products_dialog_title_text_formatted), requireContext().getString(R.string.tr_transferring_products_dialog_text))
                .show()
        }
    }

    /**
     * Called when the keyboard visibility changes.
     *
     *
     * Swipe to remove is detached while the keyboard is visible and attached again otherwise.
     *
     * @param isKeyboardVisible True if the keyboard is visible, false otherwise.
     */
    override fun onVisibilityChanged(isKeyboardVisible: Boolean) {
        // Swipe-to-remove is detached while the keyboard is visible and attached again when it
        // hides. On tablets swipeToRemoveLayout is null, so nothing changes.
        if (isKeyboardVisible && swipeToRemoveLayout != null) itemTouchHelperRemove?.attachToRecyclerView(null) else {
            if (swipeToRemoveLayout != null) itemTouchHelperRemove?.attachToRecyclerView(formBinding.banner.list)
        }
    }

    /**
     * Called when the minimum quantity is set.
     *
     *
     * This method is called when the minimum quantity for an item is set.
     *
     * @param index      The index of the item.
     * @param minimumQty The minimum quantity.
     */
    override fun onMinimumQuantitySet(
        index: Int,
        minimumQty: Int,
    ) {
        // A row that is off screen has no view holder, so the call does nothing. The same applies
        // to the other view holder lookups.
        val viewHolder = formBinding.banner.list.findViewHolderForAdapterPosition(index) as ProductViewHolder?
        viewHolder?.setMinimumOrderQuantity(minimumQty)
    }

    /**
     * Hides the toolbar icons.
     *
     *
     * This method hides the toolbar icons.
     */
    override fun hideToolbarIcons() {
        toolbarViewModel?.rightIconVisible = false
        toolbarViewModel?.secondRightIconVisible = false
    }

    /**
     * Called when an index is removed.
     *
     *
     * This method stores the position and shows the info screen for a removed item.
     *
     * @param index The index that was removed.
     */
    override fun onIndexRemoved(index: Int) {
        hideSnackbar()
        focusedPosition = index

        val title = getString(R.string.item_removed_title)
        val message = getString(R.string.item_removed_description)

        navigateToBaseFragment(InfoFragment.newInstance(title, message), "InfoScreenFragment_TAG")
        isSuggestionVisible = false
    }

    /**
     * Launches the entry screen.
     *
     *
     * This method launches the entry screen.
     *
     * @param showGuestButton whether the entry screen shows its guest button.
     * @param showCloseButton whether the entry screen shows its close button.
     */
    override fun launchEntry(
        showGuestButton: Boolean,
        showCloseButton: Boolean,
    ) {
        entryActivityLauncher?.let { launcher ->
            activity?.let {
                launcher.launch(
                    EntryActivity.createIntentWithButtons(it, showGuestButton, showCloseButton),
                )
            }
        }
    }

    /**
     * Binds the provided data binding object to the fragment's view data binding.
     *
     *
     * This method associates the provided {@link SearchFormBinding}
     * object with the fragment.
     *
     * @param binding The data binding object to be bound to the fragment's view data binding.
     */
    override fun setBinding(binding: SearchFormBinding) {
        formBinding = binding
    }

    /**
     * Called when the fragment is ready to be displayed.
     *
     *
     * This method shows the loading state, loads the list data and sets the status bar style.
     *
     */
    override fun onReadyToDisplay() {
        showState(MyListPresenter.ScreenState.LOADING)
        myListPresenter.loadWishlistData(true)
        setStatusBarStyle(R.color.white, true)
    }

    /**
     * Shows the empty state.
     *
     *
     * This method hides the toolbar icons, shows the empty state and hides the overlay.
     *
     */
    override fun onResume2() {
        hideToolbarIcons()
        showState(MyListPresenter.ScreenState.EMPTY)
        hideOverlay()
    }

    /**
     * Sets up the screen.
     *
     *
     * This method sets up the toolbar, the list, swipe to remove on phones, the character
     * limit of the input and the search suggestion click listeners.
     *
     */
    override fun setupScreenTransitions() {
        super.setupScreenTransitions()
        ViewUtils.addVisibilityListener(requireContext(), this)
        // Without arguments, or without the key, the more menu flag stays false.
        arguments?.let { showMoreMenu = it.getBoolean("ARG_FOR_MORE_MENU", false) }
        UiUtils.setAdjustResizeInput(requireActivity())
        setupToolbar()
        myListPresenter.loadConfigAndTrackScreen()

        formBinding.banner.list.adapter = adapter
        // Disabling splitting keeps one gesture from being sent to two rows at once.
        formBinding.banner.list
            .setMotionEventSplittingEnabled(false)

        formBinding.flipper.inAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        formBinding.flipper.outAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out)

        // Swipe-to-remove only exists on phones, and only left swipes are handled.
        if (!ViewUtils.isTablet(context)) {
            swipeToRemoveLayout = CustomLinearLayoutManager(context).apply { orientation = RecyclerView.VERTICAL }
            val swipeCallback = SwipeCallback(this, ItemTouchHelper.LEFT, swipeToRemoveLayout!!)
            itemTouchHelperRemove = ItemTouchHelper(swipeCallback).apply { attachToRecyclerView(formBinding.banner.list) }
        }

        formBinding.setQuery(getString(R.string.search_text_formatted))

        // Set up the character limit
        val filterArray = arrayOf<InputFilter>(InputFilter.LengthFilter(60))
        val maxLengthText = formBinding.field.titleText
        limitCounterView = formBinding.field.valueText
        // Shows the fixed maximum as "/60" next to the live counter.
        maxLengthText.text = String.format("/%s", 60)
        limitCounterView?.text = String.format("%s", 60 - inputLength)
        ViewUtils.setContentDescription(
            formBinding.field.titleText,
            String.format("%s %s %s", " / ", 60, getString(R.string.characters)),
        )
        formBinding.input.filters = filterArray

        formBinding.panel.setOnClickListener { showSearchSuggestions(myListPresenter.productCodes) }
        ViewUtils.setContentDescription(formBinding.panel, formBinding.root.context.getString(R.string.expand_suggestion_text_formatted))
        formBinding.content.setOnClickListener { showSearchSuggestions(myListPresenter.productCodes) }
    }

    /**
     * Tracks the given product.
     *
     * @param productId The ID of the product.
     */
    override fun trackProduct(productId: String) {
        MyListTracker.trackProductReadded(productId)
    }

    /**
     * Returns true, as this screen sets up its own toolbar.
     */
    fun hasOwnToolbar(): Boolean {
        return true
    }

    /**
     * Opens the product details page.
     *
     * This method hides the snackbar, navigates to the product details fragment using the provided product code,
     * and sets the `isSuggestionVisible` flag to `false`.
     *
     * @param productCode The code of the product to display details for.
     */
    override fun openProductDetails(productCode: String) {
        hideSnackbar()
        navigateToBaseFragment(
            ProductDetailsFragment.newInstance(productCode),
            "ProductDetailsPageFragment",
        )
        isSuggestionVisible = false
    }

    /**
     * Removes all items from the adapter.
     */
    override fun clearItems() {
        adapter.clearItems()
    }

    /**
     * Passes a quantity change to the presenter.
     *
     * @param position The position of the item in the list.
     * @param quantity The quantity limit of the item.
     * @param increase Whether the quantity is increased.
     */
    override fun showSelection(
        position: Int,
        quantity: Int,
        increase: Boolean,
    ) {
        myListPresenter.onQuantityDecreased(
            position,
            quantity,
            increase,
        )
    }

    /**
     * Handles an item swipe gesture.
     *
     *
     * This method is called when an item in the RecyclerView is swiped. A swipe to the left
     * passes the item to the presenter for removal.
     *
     * @param viewHolder The view holder for the swiped item.
     * @param direction  The direction of the swipe.
     * @param index      The adapter position of the swiped item.
     */
    override fun onItemSwiped(
        viewHolder: RecyclerView.ViewHolder,
        direction: Int,
        index: Int,
    ) {
        if (direction == ItemTouchHelper.LEFT) myListPresenter.onItemDeleteClicked(index, adapter.getItem(index))
    }

    /**
     * Called when an item is removed at a specific index.
     *
     *
     * This method notifies the adapter about the removed item.
     *
     */
    override fun onItemRemovedAt(index: Int) {
        adapter.notifyItemRemoved(index)
    }

    /**
     * Reloads the list.
     *
     */
    override fun retryLoadingList() {
        onReadyToDisplay()
    }

    /**
     * Called when the checked state of an item is changed.
     *
     *
     * This method passes the new state to the presenter and stores the position to focus next.
     *
     */
    override fun onItemCheckedChanged(
        index: Int,
        checked: Boolean,
        myListViewModel: ProductItem,
    ) {
        myListPresenter.onItemSelected(index, checked, myListViewModel)
        // A checked item keeps focus on its own index. An unchecked item moves focus to the next
        // row, unless it is at or past the last adapter position. Example: with itemCount 5,
        // unchecking index 2 stores 3, and unchecking index 4 stores 4.
        focusedPosition =
            if ((myListViewModel.isSelected || index >= adapter.itemCount - 1)) index else index + 1
    }

    /**
     * Called when an item is clicked.
     *
     *
     * This method passes the index of the clicked item to the presenter.
     *
     */
    override fun onItemClicked(index: Int) {
        myListPresenter.onEnergyLabelClicked(index)
    }

    /**
     * Tracks a product click event.
     *
     */
    override fun trackProductClick(
        productCode: String,
        screenName: String,
        productCodeWithMultiLanguage: String,
    ) {
        MyListTracker.trackRemoveProduct(productCode, screenName, productCodeWithMultiLanguage)
    }

    /**
     * Tracks the empty state event.
     *
     */
    override fun trackEmptyState() {
        MyListTracker.trackRemoveAll()
    }

    /**
     * Tracks the My List screen.
     *
     */
    override fun trackScreen() {
        trackPageView("My_List", "My_List", null)
    }

    /**
     * Prepares the My List screen.
     *
     *
     * It hides the snackbar and resets the suggestion visibility.
     *
     */
    override fun onPrepareScreen() {
        hideSnackbar()
        isSuggestionVisible = false
    }

    /**
     * Shows the save dialog.
     *
     *
     * Confirming the dialog passes the action to the presenter.
     *
     */
    override fun showSaveDialog() {
        if (activity != null) {
            val dialog =
                AldiDialogFactory.createTitledSecondaryDialog(
                    requireActivity(),
                ) { myListPresenter.onSaveAllClicked() }
            // Not cancelable, so the dialog has to be closed through its own buttons.
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    /**
     * Shows the specified state of the screen.
     *
     *
     * This method switches the displayed child of the flipper to the given state.
     *
     */
    override fun showState(state: MyListPresenter.ScreenState) {
        // The enum ordinal is used as the flipper child index. The order of ScreenState constants
        // must match the order of the flipper's children.
        formBinding.flipper.displayedChild = state.ordinal
    }

    /**
     * Hides the offline banner.
     *
     *
     * It shows the online state in the visible banner and slides the banner out afterwards.
     *
     */
    override fun hideOfflineBanner() {
        // Mirror of showOfflineBanner's guard. The online message only runs if the offline state
        // was shown.
        if (isOffline.not()) return
        isOffline = false
        offlineBannerView.hide()
        if (isAdded) {
            // The activity's banner is checked first. If both report visible, only the activity's
            // banner shows the online message.
            if ((requireActivity() as MainActivity).bindingOfflineOnlineBanner.root.visibility == View.VISIBLE) {
                (requireActivity() as MainActivity).bindingOfflineOnlineBanner.setItem(
                    OfflineOnlineBarBinding
                        .builder(getString(R.string.network_error_description))
                        .color(R.color.accent)
                        .build(),
                )

                // The online message stays for 2000 ms before the banner slides out. isAdded is
                // checked again because the fragment may be detached by then.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (isAdded) {
                        ViewAnimations.slideDownAndHide((requireActivity() as MainActivity).bindingOfflineOnlineBanner.root)
                    }
                }, 2000)
            } else if (formBinding.menu.root.visibility == View.VISIBLE) {
                formBinding.menu.setItem(
                    OfflineOnlineBarBinding
                        .builder(getString(R.string.network_error_description))
                        .color(R.color.accent)
                        .build(),
                )

                Handler(Looper.getMainLooper()).postDelayed({ ViewAnimations.slideDownAndHide(formBinding.menu.root) }, 2000)
            }
        }
    }

    /**
     * Refreshes the My List screen.
     *
     *
     * It sets the status bar style, resets the tracking state unless the suggestion screen
     * is shown, reloads the list in offline mode and restores the scroll position.
     *
     */
    override fun onRefreshRequested() {
        super.onRefreshRequested()
        setStatusBarStyle(R.color.white, true)
        // While the suggestion screen is shown, the screen stays inactive and tracking is not
        // reset.
        if (!isSuggestionVisible) {
            isScreenActive = true
            hasTrackedListEvent = false
            trackListEventOnce()
        }
        // The list is only reloaded here in offline mode. Otherwise the scroll position is
        // restored on the current data.
        if (myListPresenter.isOfflineMode()) onReadyToDisplay()
        restoreScrollPosition()
    }

    /**
     * Shows an error banner.
     *
     *
     * This method displays an error banner on the item at the specified index.
     *
     */
    override fun showErrorBanner(index: Int) {
        val viewHolder = formBinding.banner.list.findViewHolderForAdapterPosition(index) as ProductViewHolder?
        viewHolder?.showErrorBanner()
    }

    /**
     * Called when a free text item is clicked.
     *
     *
     * This method stores the position and passes the item to the presenter.
     *
     */
    override fun onFreeTextClicked(
        index: Int,
        viewModel: ProductItem,
    ) {
        focusedPosition = index
        myListPresenter.onFreeTextItemSelected(index, viewModel)
    }

    /**
     * Called after the fragment has been resumed.
     *
     *
     * It sets the status bar style, resets the tracking state, reloads the list in offline mode
     * and restores the scroll position.
     *
     */
    override fun onPostResume() {
        super.onPostResume()

        setStatusBarStyle(R.color.white, true)
        isScreenActive = true
        hasTrackedListEvent = false
        trackListEventOnce()
        // Same as onRefreshRequested, except the tracking state is always reset.
        if (myListPresenter.isOfflineMode()) onReadyToDisplay()
        restoreScrollPosition()
    }

    /**
     * Called when a free text item is added.
     *
     *
     * This method tracks the added item.
     *
     */
    override fun onFreeTextAdded(freetextName: String) {
        MyListTracker.trackFreeTextRemoved(freetextName)
    }

    /**
     * Updates an item in the list.
     *
     *
     * This method updates the item at the specified index in the list with the given view model.
     *
     * @param index        The index of the item to update.
     * @param selectedItem The view model representing the updated item.
     */
    override fun updateItem(
        index: Int,
        selectedItem: ProductItem,
    ) {
        adapter.updateItem(index, selectedItem)
    }

    /**
     * Dismisses the bottom sheets.
     *
     *
     * This method dismisses the visible remove selection sheets.
     *
     */
    override fun dismissSheets() {
        // Only visible sheets are dismissed; sheets that are not showing are kept for reuse.
        if (removeSheetAlt != null && removeSheetAlt!!.isVisible) {
            removeSheetAlt!!.dismiss()
        }
        if (removeSheet != null && removeSheet!!.isVisible) {
            removeSheet!!.dismiss()
        }
    }

    /**
     * Called when an item is deleted.
     *
     *
     * This method passes the index to the presenter.
     *
     */
    override fun onItemDeleted(index: Int) {
        myListPresenter.onEnergyRatingClicked(index)
    }

    /**
     * Shows the status snackbar.
     *
     *
     * This method displays a snackbar with the specified text, background
     * color, and text color and animates it out after a delay.
     *
     * @param textResId   The resource ID of the text to display in the snackbar.
     * @param bgColorResId The resource ID of the background for the snackbar.
     * @param textColorResId The resource ID of the text color for the snackbar.
     */
    override fun showStatusSnackbar(
        textResId: Int,
        bgColorResId: Int,
        textColorResId: Int,
    ) {
        val animation =
            AnimationUtils.loadAnimation(
                requireActivity(),
                R.anim.slide_up_snack,
            )
        formBinding.status.startAnimation(animation)
        formBinding.status.text = getString(textResId)
        formBinding.status.announceForAccessibility(getString(textResId))
        formBinding.status.setBackgroundResource(bgColorResId)
        formBinding.status.setTextColor(ContextCompat.getColor(requireContext(), textColorResId))

        formBinding.status.show()
        // INVISIBLE keeps the suggestion's layout space while the snackbar covers it.
        // animateSuggestionOut shows it again after 3000 ms.
        formBinding.panel.visibility = View.INVISIBLE
        Handler(Looper.getMainLooper()).postDelayed({ animateSuggestionOut(formBinding.status) }, 3000)
    }

    /**
     * Opens the image viewer for a specific product image.
     *
     *
     * This method is called when an image from a product list is clicked.
     *
     * @param imageUrl The image URL representing the product.
     */
    override fun openImageViewer(imageUrl: String) {
        startActivity(ImageViewerActivity.createIntent(requireActivity(), imageUrl))
    }

    /**
     * Tracks the share channel used by the user.
     *
     * @param channelName The name of the share channel.
     */
    fun trackShareChannelName(channelName: String) {
        MyListTracker.trackSocialShare(channelName)
    }

    /**
     * Shows an error on the item at the given position; the error is hidden again through its action.
     *
     */
    override fun onRangeChanged(
        minQuantity: Int,
        position: Int,
    ) {
        val viewHolder = formBinding.banner.list.findViewHolderForAdapterPosition(position) as ProductViewHolder?
        viewHolder?.showErrorWithAction(position) { hideErrorAt(position) }
    }

    /**
     * Hides error at a specific index.
     *
     * @param index    The index of the item.
     */
    private fun hideErrorAt(index: Int) {
        val viewHolder = formBinding.banner.list.findViewHolderForAdapterPosition(index) as ProductViewHolder?
        viewHolder?.hideError()
    }

    /**
     * Shows the remove dialog.
     *
     *
     * This method displays an info dialog to the user.
     *
     */
    override fun onInfoClicked() {
        if (context != null) {
            val dialog =
                AldiDialogFactory.createPlainDialog(
                    requireContext(),
                    getString(R.string.info_popup_headline),
                    getString(R.string.info_popup_text),
                    getString(R.string.got_it),
                )

            dialog.show()
        }
    }

    /**
     * Shows the toolbar icons.
     *
     *
     * This method displays the toolbar icons that are used to perform actions on the list.
     *
     */
    override fun showToolbarIcons() {
        // Set the visibility of the toolbar icons to true
        toolbarViewModel?.rightIconVisible = true
        toolbarViewModel?.secondRightIconVisible = true
    }

    /**
     * Called when the screen state changes.
     *
     *
     * This method shows the new state.
     *
     */
    override fun onScreenStateChanged(state: MyListPresenter.ScreenState) {
        showState(state)
    }

    /**
     * Handles the toolbar actions.
     * While the session is not valid the icons show info dialogs, otherwise the clicks are passed to the presenter.
     *
     * @see myListPresenter.isSessionValid
     */
    inner class RemoveSheetCallback : ToolbarActions() {
        /**
         * Hides the keyboard when the left icon is clicked.
         * This method is called when the left icon is clicked. It hides the keyboard and calls the superclass method.
         *
         * @see ToolbarActions.onLeftIconClick
         */
        override fun onLeftIconClick() {
            // The keyboard is hidden before the base handling of the left icon runs.
            KeyboardUtils.hideKeyboard(requireActivity(), requireActivity().currentFocus)
            super.onLeftIconClick()
        }

        /**
         * Shows the KEEP dialog if the session is not valid, otherwise passes the click to the presenter.
         *
         * @see myListPresenter.isSessionValid
         */
        override fun onSecondaryIconClick() {
            // Without a valid session, the icons only show info dialogs and nothing reaches the
            // presenter.
            if (!myListPresenter.isSessionValid) {
                showKeepDialog()
            } else {
                myListPresenter.onSaveAllClicked()
            }
        }

        /**
         * Shows the REMOVE dialog if the session is not valid, otherwise passes the click to the presenter.
         *
         * @see myListPresenter.isSessionValid
         */
        override fun onRightIconClick() {
            if (!myListPresenter.isSessionValid) {
                onInfoClicked()
            } else {
                myListPresenter.onViewRefresh()
            }
        }
    }

    /**
     * Shows the keep dialog.
     *
     *
     * This method displays an info dialog to the user.
     *
     */
    override fun showKeepDialog() {
        if (context != null) {
            val dialog =
                AldiDialogFactory.createPlainDialog(
                    requireContext(),
                    getString(R.string.info_popup_headline),
                    getString(R.string.info_popup_text_keep),
                    getString(R.string.got_it),
                )

            dialog.show()
        }
    }

    /**
     * Passes the action to the presenter.
     */
    fun onActionConfirmed() {
        myListPresenter.onRefreshClicked()
    }

    /**
     * Called when the remove selection sheet is cancelled.
     *
     */
    override fun onCancel() {
        myListPresenter.updateBanner()
    }

    /**
     * Called when an overlay is dismissed.
     *
     *
     * This method dismisses the overlay if the fragment is currently added to its host activity.
     */
    fun onOverlayDismissed() {
        if (!isAdded) return
        hideOverlay()
    }

    /**
     * Called when a free text item is renamed.
     *
     *
     * This method tracks the renamed item.
     *
     */
    override fun onFreeTextRenamed(freetextName: String) {
        MyListTracker.trackFreeTextReadded(freetextName)
    }

    /**
     * Handles item amount changes.
     *
     *
     * This method passes the change to the presenter.
     *
     */
    override fun onAmountChanged(
        position: Int,
        increase: Boolean,
        newAmount: Int,
    ) {
        myListPresenter.onQuantityChanged(position, increase, newAmount)
    }

    /**
     * Opens an external PDP (product details page).
     *
     *
     * A dialog is shown first; confirming it opens the link in a browser.
     *
     */
    override fun openExternalPdp(externalPDPLink: String) {
        if (context != null) {
            // The link only opens after the dialog is confirmed.
            val dialog = AldiDialogFactory.createSpannedStandardDialog(requireContext()) { openExternalLink(externalPDPLink) }
            dialog.show()
        }
    }

    /**
     * Sets up the listeners of the text input field.
     * This method handles the editor action, text changes, focus changes and the back key of the input field,
     * sets the touch listeners and creates the keyboard listener.
     *
     */
    override fun setupClickListeners() {
        super.setupClickListeners()
        // This local handler shadows the field. Both post to the main looper.
        val handler = Handler(Looper.getMainLooper())
        // On IME done, the keyboard and edit bar close first. The free text is read 100 ms later,
        // when the runnable runs, not at the moment of the action.
        formBinding.input.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                textEditing = false
                shouldRestoreFocus = true
                hideKeyboardFor(formBinding.input)
                hideBottomEditBar()
                handler.postDelayed(
                    {
                        myListPresenter.onFreeTextChanged(
                            formBinding.input.text
                                .toString(),
                        )
                    },
                    100,
                )
                return@setOnEditorActionListener true
            }
            false
        }
        formBinding.input.addTextChangedListener(
            object : TextWatcherAdapter() {
                override fun afterTextChanged(s: Editable) {
                    inputLength = s.length
                    // Guarded so the counter never shows a negative number if longer text gets in.
                    if (inputLength <= 60) {
                        limitCounterView?.text =
                            String.format(
                                "%s",
                                60 - inputLength,
                            )
                    }
                }
            },
        )
        formBinding.input.setOnFocusChangeListener { _: View?, hasFocus: Boolean ->
            if (!hasFocus) {
                // The keyboard is only hidden here when editing was active; the edit bar is hidden
                // in every case.
                if (textEditing) hideKeyboardFor(formBinding.input)
                hideBottomEditBar()
                // Only text that differs from lastQuery is sent, and only during editing.
                // lastQuery is updated first, so a second focus loss with the same text sends
                // nothing. Example: after "Eggs" is sent, losing focus again with "Eggs" is
                // skipped.
                if (lastQuery != formBinding.input.text
                        .toString() &&
                    textEditing
                ) {
                    lastQuery =
                        formBinding.input.text
                            .toString()
                    handler.postDelayed({ myListPresenter.onFreeTextChanged(lastQuery.toString()) }, 100)
                }
            } else {
                // Gaining focus clears the flag, so onSearchTextUpdated goes back to following the
                // toggle alone.
                shouldRestoreFocus = false
            }
        }
        // The back key is caught before the IME takes it, so editing ends and the edit bar closes
        // along with the keyboard.
        formBinding.input.setOnKeyPreIme { _: Int, event: KeyEvent ->
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                shouldRestoreFocus = true // Reset focus restoration flag
                textEditing = false
                hideBottomEditBar()
            }
        }
        setTouchListeners(formBinding.root)
        // The keyboard listener is only created here. onResume adds it and onPause removes it, so
        // it is active only while resumed.
        keyboardListener =
            KeyboardUtils.createKeyboardListener(
                formBinding.root,
                { refreshMainScreen() },
                { resetMainScreen() },
            )
    }

    /**
     * Passes an amount change of an item to the presenter.
     *
     * @param position  The index of the item in the adapter list.
     * @param increase  A flag indicating whether the amount is increased (true) or decreased (false).
     * @param newAmount The new amount of the item.
     */
    override fun onAmountIncremented(
        position: Int,
        increase: Boolean,
        newAmount: Int,
    ) {
        myListPresenter.onAddToBasket(position, increase, newAmount)
    }

    /**
     * Opens an external link in a browser.
     *
     */
    override fun openExternalLink(externalPDPLink: String) {
        BrowserUtils.openInBrowser(requireContext(), externalPDPLink)
    }

    /**
     * Registers the activity result launchers for sharing and entry flows.
     *
     * Creates:
     * - shareIntentLauncher → handles share completion & rate-app check
     * - entryActivityLauncher → reloads the list after a successful entry result
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        shareIntentLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                { result: ActivityResult ->
                    val resultCode = result.resultCode
                    val intent = result.data
                    if (intent != null) {
                        val componentInfo = intent.component

                        // Both a component and RESULT_OK are required. The picked intent carries
                        // the chosen target's component, whose short form is tracked as the
                        // channel name before the intent is started.
                        if (componentInfo != null && resultCode == Activity.RESULT_OK) {
                            val channelName = componentInfo.flattenToShortString()
                            trackShareChannelName(channelName)
                            startActivity(intent)
                            // Reading an uninitialized lateinit throws, so the rate-app check is
                            // skipped if injection has not happened yet.
                            if (::myListPresenter.isInitialized) {
                                myListPresenter.checkRateApp()
                            }
                        }
                    }
                },
            )

        entryActivityLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                { result: ActivityResult ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        // The list reloads only on RESULT_OK; a cancelled entry flow leaves the
                        // list as it is.
                        onReadyToDisplay()
                    }
                },
            )
    }

    /**
     * Called when the fragment is no longer in the foreground.
     */
    override fun onPause() {
        super.onPause()
        formBinding.root.viewTreeObserver
            .removeOnGlobalLayoutListener(keyboardListener)
    }

    /**
     * Called when the fragment is in the resumed state.
     */
    override fun onResume() {
        super.onResume()
        formBinding.root.viewTreeObserver
            .addOnGlobalLayoutListener(keyboardListener)
        setStatusBarStyle(R.color.white, true)
    }

    /**
     * Called when the fragment is no longer started.
     */
    override fun onStop() {
        super.onStop()
        // Closing and resetting the main screen here undoes any keyboard-driven layout changes
        // before the fragment leaves.
        closeMainScreen()
        resetMainScreen()
        // The status bar returns to the app background when stopped. onResume and onPostResume set
        // it to white again.
        setStatusBarStyle(R.color.app_background, true)
    }

    /**
     * Opens a share options menu with the list of items.
     *
     * <p>This method creates a text list of the products with their links and of the free texts.
     * It then lets the user pick a sharing method through a chooser.</p>
     *
     * @param productsWithUrl - the products to share with their links
     * @param freeTexts - the free texts to share
     */

    override fun shareList(
        productsWithUrl: List<ShortUrlModel>,
        freeTexts: List<String>,
    ) {
        // Example: one product "Milk" with link L and free text "Eggs" give the title followed by
        // "\n- Milk\nL\n- Eggs". Free texts always follow all products.
        val builder = StringBuilder()
        builder.append(getString(R.string.shopping_list_text_formatted))
        Stream.of(productsWithUrl).forEach {
            builder
                .append("\n")
                .append("- ")
                .append(it.originalUrl)
                .append("\n")
                .append(it.shortUrl)
        }

        Stream.of(freeTexts).forEach { builder.append("\n").append("- ").append(it) }
        val shareIntent = ShareIntents.createShareIntent(getString(R.string.list_my_list_text_formatted), builder.toString())

        // The share intent is wrapped in ACTION_PICK_ACTIVITY, and that in a chooser. The result
        // then returns the picked intent instead of sharing directly, so the launcher can see
        // which target was chosen.
        val pickIntent = Intent()
        pickIntent.action = Intent.ACTION_PICK_ACTIVITY
        pickIntent.putExtra(Intent.EXTRA_INTENT, shareIntent)

        shareIntentLauncher?.launch(
            Intent.createChooser(
                pickIntent,
                getString(R.string.title_my_list_text_formatted),
            ),
        )
    }

    /**
     * Called when the search text is updated by the user.
     *
     * @param text The new search text entered by the user.
     */
    override fun onSearchTextUpdated(text: String) {
        // Flips on every call, so calls alternate between opening and closing the edit bar. If
        // shouldRestoreFocus is true, the edit bar opens whatever the toggle says. Example: with
        // shouldRestoreFocus false, the first call opens the bar, the second closes it and the
        // third opens it again.
        suggestionToggle = suggestionToggle.not()

        if (suggestionToggle || shouldRestoreFocus) {
            // The 200 ms delay lets the pending layout settle before the bar is shown and focus is
            // requested. The cursor goes to the end of the text, and lastQuery holds the starting
            // text so an unchanged edit is not sent on focus loss.
            handler.postDelayed({
                formBinding.root.show()
                formBinding.input.setText(text)
                formBinding.input.requestFocus()
                formBinding.input.setSelection(text.length)
                textEditing = true
                lastQuery = text
                showSearchKeyboard()
                // isOffline is cleared first because showOfflineBanner returns early while it is
                // set. The edit bar is now visible, so the call moves the offline banner into this
                // screen's own banner.
                if (isOffline) {
                    isOffline = false
                    showOfflineBanner()
                }
            }, 200)
            return
        }

        hideBottomEditBar()
        hideKeyboardFor(formBinding.input)
    }

    override fun onRemove() {
        myListPresenter.onLoadRequested()
    }

    /**
     * Shows the snackbar for the given type.
     * The snackbar is shown next to the matching view and its text is announced for accessibility.
     *
     * @param type The type of the snackbar.
     */
    override fun showSnackbar(type: String) {
        // The anchor depends on the first item: a PRODUCT first item uses the product chips,
        // anything else, including an empty list, uses the plain chips.
        val snackbarAnchor: View =
            if (adapter.getProducts().isNotEmpty() &&
                adapter.getProducts()[0].contentType.equals("PRODUCT", ignoreCase = true)
            ) {
                formBinding.header.root
            } else {
                formBinding.chips.root
            }

        var actionToRun: String? = null
        var snackbarTarget: View? = null
        var snackbarMessage = ""
        var snackbarType = 0

        // An unknown type leaves snackbarTarget null, so no snackbar is created or shown.
        when (type) {
            "MY_LIST_DELETE" -> {
                snackbarTarget = snackbarAnchor.findViewById<View>(R.id.confirm_delete)
                snackbarMessage = getString(R.string.announcement_delete_text_formatted)
                actionToRun = null
            }

            "MY_LIST_TICK_OFF_SHOPPED" -> {
                snackbarTarget = snackbarAnchor.findViewById<View>(R.id.confirm_delete)
                snackbarMessage = getString(R.string.announcement_shopped_text_formatted)
                val announcement = snackbarMessage
                // The message is copied to a val so the delayed announcement reads it as set here.
                // The 2500 ms delay spaces it from the snackbar's own appearance.
                snackbarAnchor.postDelayed({ snackbarAnchor.announceForAccessibility(announcement) }, 2500)
                // After a confirmed dismissal, the tick-off snackbar chains to MY_LIST_DELETE on
                // phones and to nothing on tablets.
                actionToRun = if (ViewUtils.isTablet(context)) null else "MY_LIST_DELETE"
            }

            "MY_LIST_RENAME_FREE_TEXT" -> {
                // The rename snackbar is shown at the checkbox rather than the confirm_delete
                // view. If the anchor has no such view, findViewById returns null and nothing is
                // shown.
                snackbarTarget = snackbarAnchor.findViewById<View>(R.id.checkbox)
                snackbarMessage = getString(R.string.announcement_renamed_free_text_formatted)
                val announcement = snackbarMessage
                snackbarAnchor.postDelayed({ snackbarAnchor.announceForAccessibility(announcement) }, 2500)
                // Rename chains to the tick-off type and is the only case that uses snackbar type
                // 8; the other types use 0.
                actionToRun = "MY_LIST_TICK_OFF_SHOPPED"
                snackbarType = 8
            }
        }

        if (snackbarTarget != null) {
            val chainedType = actionToRun
            snackbarView =
                SnackbarView
                    .make(requireContext(), snackbarType, this, snackbarMessage)
                    .setListener(
                        object : SnackbarView.Listener {
                            override fun onDismissed(isConfirmed: Boolean) {
                                // The chained type only runs when the dismissal is confirmed, an
                                // action exists and the screen is still active. hideSnackbar
                                // clears isScreenActive, so navigating away does not trigger the
                                // chain.
                                if (isScreenActive && isConfirmed && chainedType != null) myListPresenter.showNextTooltip(chainedType)
                            }

                            override fun onAction() {
                                // Undo sends the original type back to the presenter, not the
                                // chained one.
                                myListPresenter.sendEvent(type)
                            }
                        },
                    )
            // The snackbar is built either way, but only shown while the screen is active.
            if (isScreenActive) snackbarView?.show(snackbarTarget)
        }
    }

    /**
     * Sets the items of the list.
     * This method passes a copy of the items to the adapter, restores the scroll position
     * and tracks the list event.
     *
     * @param productList - the items of the list
     */
    override fun setProducts(productList: List<ProductItem>) {
        // toMutableList gives the adapter its own list, so later changes to productList do not
        // reach it.
        adapter.setProducts(productList.toMutableList())
        restoreScrollPosition()
        // Runs after the products are set because the tracked type is read from the first item.
        trackListEventOnce()
    }

    /**
     * Restores the scroll position of the list.
     *
     * On tablets this method highlights the previously focused item in the list,
     * if a valid focus position is stored. The stored position is reset afterwards.
     */
    override fun restoreScrollPosition() {
        // Highlighting only happens on tablets and only for a position inside the adapter's range.
        // -1 means no stored position.
        if (ViewUtils.isTablet(requireContext()) && focusedPosition >= 0 && focusedPosition < adapter.itemCount) {
            ViewUtils.highlightItem(formBinding.banner.list, focusedPosition)
        }
        // Reset unconditionally, so a stored position is used at most once, even on phones where
        // nothing is highlighted.
        focusedPosition = -1
    }

    companion object MyListCompanion
}
