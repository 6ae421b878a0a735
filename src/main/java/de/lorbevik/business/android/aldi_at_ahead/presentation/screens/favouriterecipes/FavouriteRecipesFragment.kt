/*
 * Shows the user's saved favourite recipes as a swipeable list and acts as the view for
 * FavouriteRecipesPresenter. The presenter pushes content in through setRecipeItems,
 * notifyItemsChanged, notifyItemsRemoved and updateHeaderCount. Row taps and left swipes go back
 * to it as adapter positions, which it looks up in its own list, so both lists must keep the same
 * order. A swipe sets reloadPending, which reloadIfPending later uses for a single full reload.
 * setBinding has to run before setupScreenTransitions, and that before any header update, because
 * binding and listHeaderDecorator are lateinit.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes

import app.analytics2.IngredientTracker
import android.os.Bundle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.ProductListHelper
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsPageFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.RecipesFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AppScreen
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductBadgeItem
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import javax.inject.Inject
import layoutmanager.CustomLinearLayoutManager
import app.listener2.RemoveFilterListener
import app.listing2.ListingAdapter
import app.ui.widgets.StickyHeaderDecoration
import app.ui.widgets.SwipeCallback
import tooltip.SnackbarView
import app.ui.DialogBuilder
import app.ui.IconButtonViewModel

/**
 * screen which shows the users saved favourite recipes
 */
class FavouriteRecipesFragment : HiltInjectedFavouriteRecipesFragment<ProductListHelper>(), FavouriteRecipesView, FavouriteRecipesTracker,
    RemoveFilterListener {
    @Inject
    lateinit var presenter: FavouriteRecipesPresenter

    /**
     * Created on first use; the listener hands only the row position to the presenter, which
     * indexes its recipeItems with it.
     */
    private val adapter: ListingAdapter by lazy {
        ListingAdapter(
            object : ListingAdapter.ItemListenerAdapter() {
                override fun onRootClick(position: Int) {
                    presenter.onRecipeRootClick(position)
                }
            },
            this,
            true,
            false,
            { }
        )
    }
    /**
     * Set to true by the presenter when a favourite is swiped away; reloadIfPending reads it and
     * clears it.
     */
    private var reloadPending = false
    /**
     * Created in setupScreenTransitions; an updateHeaderCount call before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listHeaderDecorator: StickyHeaderDecoration
    /**
     * Made true again in onPostResume and false by hideTooltip; showTooltip still builds the
     * snackbar while this is false but does not show it.
     */
    private var tooltipEnabled = true
    private lateinit var binding: ProductListHelper
    /**
     * Last tooltip built by showTooltip, kept so hideTooltip can dismiss it later.
     */
    private var snackbarView: SnackbarView? = null

    override fun setReloadPending(reload: Boolean) {
        reloadPending = reload
    }

    /**
     * The adapter's list is replaced before the range notification so its count already matches;
     * removing position 2 from five rows gives a four-item list and notifyItemRangeRemoved(2, 1).
     */
    override fun notifyItemsRemoved(position: Int, length: Int, list: List<ProductBadgeItem>) {
        adapter.setRecipes(list)
        adapter.notifyItemRangeRemoved(position, length)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_favourite_recipes
    }

    override fun getBasePresenter(): BasePresenter<*, *> {
        return presenter
    }

    /**
     * Shown by the presenter once the last favourite is removed; the dialog and the EMPTY state
     * are set together.
     */
    override fun showEmptyState() {
        val dialogViewModel: DialogBuilder = DialogBuilder.builder()
            .icon(R.drawable.speech)
            .title(getString(R.string.no_recipes_available_title))
            .message(getString(R.string.no_recipes_available_message))
            .primaryButton(getString(R.string.no_recipes_available_negative_button))
            .build()
        showViewModel(dialogViewModel)
        showState(BasePresenter.ScreenState.EMPTY)
    }

    /**
     * The tooltip is anchored to a list row, so it is dismissed before the details screen opens.
     */
    override fun openRecipe(recipeId: String) {
        hideTooltip()
        navigateToBaseFragment(RecipeDetailsPageFragment.newInstance(recipeId), "RecipeDetailsPageFragment")
    }

    /**
     * Reruns the whole load (configuration, title, fetch, page tracking); a missing title argument
     * ends up as my_recipes_title through setScreenTitle.
     */
    override fun onReadyToDisplay() {
        val screenTitle = ValueUtils.getExtraOrDefault(arguments, ARG_SCREEN_TITLE, "") as String
        presenter.loadScreen(screenTitle)
    }

    override fun setupScreenTransitions() {
        super.setupScreenTransitions()
        setStatusBarStyle(R.color.white, true)
        // Must exist before the presenter's first updateHeaderCount, which comes after the fetch
        // succeeds.
        listHeaderDecorator = StickyHeaderDecoration(context, binding.recyclerView)
        binding.recyclerView.addItemDecoration(listHeaderDecorator)
        val dialogViewModel: DialogBuilder = DialogBuilder.builder()
            .icon(R.drawable.speech)
            .title(getString(R.string.no_recipes_available_title))
            .message(getString(R.string.no_recipes_available_message))
            .primaryButton(getString(R.string.no_recipes_available_negative_button))
            .build()
        showViewModel(dialogViewModel)
        val linearLayoutManager = CustomLinearLayoutManager(context)
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL)
        // Only the adapter position is used; the holder and direction arguments are ignored, and
        // only left swipes are enabled.
        val swipeCallback = SwipeCallback(
            { _: RecyclerView.ViewHolder, _: Int, position: Int ->
                presenter.onRecipeSwiped(
                    position
                )
            },
            ItemTouchHelper.LEFT, linearLayoutManager
        )
        val itemTouchHelper = ItemTouchHelper(swipeCallback)
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
        binding.setSearchQuery(getString(R.string.to_recipes))
    }

    /**
     * The presenter sets showingError before calling this, so the dialog's button leads onRetry to
     * refetch and not to navigate.
     */
    override fun showErrorState() {
        val dialogViewModel: DialogBuilder = DialogBuilder.builder()
            .icon(R.drawable.screw)
            .title(getString(R.string.fresh_screw_up_title))
            .message(getString(R.string.fresh_screw_up_message))
            .secondaryButton(getString(R.string.fresh_screw_up_negative_button))
            .build()
        showViewModel(dialogViewModel)
        showState(BasePresenter.ScreenState.EMPTY)
    }

    /**
     * The presenter picks the action: refetch after an error, otherwise open the recipes screen
     * from the empty state.
     */
    override fun onRetry() {
        presenter.retry()
    }

    /**
     * Reloads the favourites when they were changed while this screen was showing
     */
    fun reloadIfPending() {
        // Clearing the flag after the reload means repeated calls reload only once per swipe.
        if (reloadPending) {
            onReadyToDisplay()
            reloadPending = false
        }
    }

    override fun setRecipeItems(favouriteRecipes: List<ProductBadgeItem>) {
        // The adapter is set on every call; on the first load the presenter passes its still-empty
        // list, so the range below is 0 to 0.
        binding.recyclerView.setAdapter(adapter)
        adapter.setRecipes(favouriteRecipes)
        adapter.notifyItemRangeChanged(
            0,
            favouriteRecipes.size
        )
    }

    override fun onPostResume() {
        super.onPostResume()
        // Lets the tooltip appear again after returning to this screen; the check below only runs
        // when rows already exist.
        tooltipEnabled = true
        loadFavouritesIfNotEmpty()
    }

    override fun setBinding(binding: ProductListHelper) {
        this.binding = binding
    }

    private fun loadFavouritesIfNotEmpty() {
        if (adapter.getItemCount() > 0) {
            // Despite the name, the presenter only checks whether the tooltip was already shown
            // under this key and, if not, calls showTooltip.
            presenter.loadFavourites("FAVOURITES_RECIPES")
        }
    }

    private fun hideTooltip() {
        // Also stops a later showTooltip from displaying until onPostResume enables it again.
        snackbarView?.dismiss(false)
        tooltipEnabled = false
    }

    override fun showTooltip() {
        // Returns quietly when there are no rows, no LinearLayoutManager, or no holder for the
        // first completely visible position (for example when no row is fully visible).
        if (adapter.getItemCount() <= 0) {
            return
        }
        val layoutManager: LinearLayoutManager =
            binding.recyclerView.getLayoutManager() as LinearLayoutManager?
                ?: return
        val itemPosition: Int = layoutManager.findFirstCompletelyVisibleItemPosition()
        val viewHolder: RecyclerView.ViewHolder =
            binding.recyclerView.findViewHolderForAdapterPosition(itemPosition)
                ?: return
        val tooltip = SnackbarView.make(requireContext(), 9, this, R.string.to_recipes)
            .setListener(object : SnackbarView.Listener {
                override fun onAction() {
                    // Uses the same key the presenter checks in loadFavourites, so the tooltip is
                    // not offered again after this action.
                    presenter.markTooltipShown("FAVOURITES_RECIPES")
                }

                override fun onDismissed(byAction: Boolean) {
                    // Do Nothing
                }
            })
        // Stored even when not shown, so hideTooltip can still dismiss it.
        snackbarView = tooltip
        if (tooltipEnabled && tooltip != null) {
            tooltip.show(viewHolder.itemView)
        }
    }

    override fun setScreenTitle(screenTitle: String) {
        var title: String = screenTitle
        // A null or empty title falls back to the default screen title.
        if (!PriceHtmlUtils.isNotNullOrEmpty(title)) {
            title = getString(R.string.my_recipes_title)
        }
        setToolbarViewModel(
            IconButtonViewModel.builder()
                .setButtonText(title)
                .setLeftIcon(R.drawable.ic_back_purple, getString(R.string.back_button_description))
                .build()
        )
    }

    override fun onResume() {
        super.onResume()
        setStatusBarStyle(R.color.white, true)
    }

    override fun updateHeaderCount(size: Int) {
        // Exactly one picks the singular string; any other count, zero included, uses the plural
        // one, e.g. 3 formats the plural text with 3.
        listHeaderDecorator.setHeaderText(
            getResources().getString(
                if (size == 1) R.string.my_recipe_list_header_text else R.string.my_recipe_list_header_texts,
                size
            )
        )
    }

    override fun notifyItemsChanged(position: Int, length: Int, list: List<ProductBadgeItem>) {
        // Same order as notifyItemsRemoved: new list first, then the range; the presenter passes 0
        // and the full list size.
        adapter.setRecipes(list)
        adapter.notifyItemRangeChanged(position, length)
    }

    override fun navigateToRecipes() {
        hideTooltip()
        // Opens the recipes screen by deeplink; if hosted in LandingFragment, a RecipesFragment
        // already current there is refreshed and the landing back stack is cleared.
        handleDeeplink(AppScreen.RECIPES.link, null)
        if (getParentFragment() is LandingFragment) {
            if ((getParentFragment() as LandingFragment).getCurrentFragment() is RecipesFragment) {
                ((getParentFragment() as LandingFragment).getCurrentFragment() as RecipesFragment).onRefreshRequested()
            }
            if (getParentFragment() != null) {
                (getParentFragment() as LandingFragment).clearBackStack()
            }
        }
    }

    override fun onRefreshRequested() {
        super.onRefreshRequested()
        setStatusBarStyle(R.color.white, true)
    }

    /**
     * Removing a filter has no effect on this screen.
     */
    override fun onRemoveFilterSelection(position: Int, code: String, name: String) {
    }

    override fun onPrepareScreen() {
        // Dismisses any visible tooltip when the screen is prepared.
        hideTooltip()
    }

    override fun trackPageView() {
        trackPageView("My_Recipe_List", "", null)
    }

    override fun trackFavouriteChange(recipeCode: String) {
        // Called by the presenter for each swiped-away recipe, before the removal request is sent.
        IngredientTracker.trackMyRecipeChange(recipeCode, "My Recipe", false, "")
    }

    companion object Factory {
        private const val ARG_SCREEN_TITLE = "arg_screen_title"

        /**
         * Creates the screen with the given toolbar title
         */
        @JvmStatic
        fun newInstance(title: String): FavouriteRecipesFragment {
            // The title travels in the arguments bundle and is read back in onReadyToDisplay.
            val recipesFragment = FavouriteRecipesFragment()
            val bundle: Bundle = Bundle()
            bundle.putString(ARG_SCREEN_TITLE, title)
            recipesFragment.setArguments(bundle)
            return recipesFragment
        }
    }
}
