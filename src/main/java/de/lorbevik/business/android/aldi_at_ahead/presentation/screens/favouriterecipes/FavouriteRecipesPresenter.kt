/*
 * Loads the user's favourite recipes, maps them to list items and keeps them in recipeItems, which
 * is the list that view positions from taps and swipes refer to. loadScreen applies the
 * configuration, sets the title and current list, then fetchFavourites shows LOADING and ends in
 * showFavourites or showError. A swipe sends a removal request through the interactor, and on
 * success removeRecipe shrinks the list and updates the view. showingError decides whether retry
 * refetches or sends the user to the recipes screen.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes

import app.config.AppConfiguration
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.FavouriteRecipesInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsTooltipShownUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SaveItemUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductBadgeItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingBase
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import app.viewmodel.factory.ViewModelFactory
import timber.log.Timber
import javax.inject.Inject

class FavouriteRecipesPresenter @Inject constructor(
    favouriteRecipesView: FavouriteRecipesView,
    favouriteRecipesInteractor: FavouriteRecipesInteractor,
    private val favouriteRecipesTracker: FavouriteRecipesTracker,
    private val checkIsTooltipShown: IsTooltipShownUseCase,
    private val markTooltipAsShown: SaveItemUseCase,
    private val recipeListItemViewMapper: ViewModelFactory
) : BasePresenter<FavouriteRecipesView, FavouriteRecipesInteractor>(
    favouriteRecipesView, favouriteRecipesInteractor
) {
    /**
     * Set by showError and cleared when the last recipe is removed; showFavourites does not reset
     * it.
     */
    private var showingError = false
    private var multiLanguageEnabled = false
    /**
     * Indexed directly with view positions, so a position outside the list throws
     * IndexOutOfBoundsException.
     */
    private val recipeItems: MutableList<ProductBadgeItem> by lazy { ArrayList<ProductBadgeItem>() }
    /**
     * Filled by applyConfiguration together with multiLanguageEnabled.
     */
    private var label = ""

    /**
     * Only checks whether the tooltip for the given key was shown; if not, the view is asked to
     * show it, and a failure is only logged.
     */
    fun loadFavourites(type: String) {
        interactor.subscribeWithParam(
            checkIsTooltipShown,
            type,
            { hasTooltipAlreadyBeenShown -> withViewIf(!hasTooltipAlreadyBeenShown) { view -> view.showTooltip() } },
            { Timber.d(it) })
    }

    fun markTooltipShown(key: String) {
        interactor.subscribeSingle(markTooltipAsShown, key, { }, { throwable -> Timber.e(throwable.message) })
    }

    fun retry() {
        // After an error the list is fetched again; otherwise, as on the empty state, the view
        // navigates to recipes.
        if (showingError) {
            fetchFavourites()
        } else {
            withView { view -> view.navigateToRecipes() }
        }
    }

    fun onRecipeSwiped(position: Int) {
        // The item is read before the asynchronous request, and the success callback removes by
        // the same position; swiping position 1 in [A, B, C] tracks B and leaves [A, C] with a
        // header count of 2.
        val recipe: ProductListingBase = recipeItems[position]
        favouriteRecipesTracker.trackFavouriteChange(recipe.code)
        withView { view -> view.showOverlay() }
        // Tells the view to reload the favourites on its next reloadIfPending call.
        withView { view -> view.setReloadPending(true) }
        interactor.loadListing(
            recipe.code,
            recipe.contentType,
            false,
            recipe,
            { removeRecipe(position) },
            { throwable: Throwable -> handleError(throwable) },
            { withView { view -> view.hideOverlay() } }
        )
    }

    fun onRecipeRootClick(position: Int) {
        val recipe: ProductBadgeItem = recipeItems[position]
        withView { view -> view.openRecipe(recipe.code) }
    }

    fun loadScreen(screenTitle: String) {
        // Configuration failures are ignored, and the title, list and fetch below go ahead
        // regardless.
        interactor.loadAppConfiguration(
            { configuration: AppConfiguration -> applyConfiguration(configuration) }, { })
        withView { view ->
            view.setScreenTitle(screenTitle)
            // On the first load this passes the still-empty list, which attaches the adapter
            // before any data arrives.
            view.setRecipeItems(recipeItems)
        }
        fetchFavourites()
        favouriteRecipesTracker.trackPageView()
    }

    private fun applyConfiguration(appConfiguration: AppConfiguration) {
        label = interactor.getLabel()
        multiLanguageEnabled = appConfiguration.multiLanguageModel.isEnabled
    }

    private fun fetchFavourites() {
        withView { view -> view.showState(BasePresenter.ScreenState.LOADING) }
        interactor.fetchFavouriteRecipes(
            !isOffline,
            { recipeList ->
                recipeListItemViewMapper.mapList(
                    recipeList
                )
            },
            { list -> showFavourites(list) },
            { throwable: Throwable ->
                handleErrorDetails(
                    throwable
                ) { showError() }
            })
    }

    private fun showError() {
        showingError = true
        withView { view -> view.showErrorState() }
    }

    /**
     * An empty result sets only the EMPTY state and leaves recipeItems as it was; a non-empty one
     * replaces it, e.g. four items give notifyItemsChanged(0, 4), a header count of 4, CONTENT,
     * and then the tooltip check.
     */
    private fun showFavourites(list: List<ProductBadgeItem>) {
        if (CollectionUtils.isEmpty(list)) {
            withView { view -> view.showState(BasePresenter.ScreenState.EMPTY) }
        } else {
            val currentSize: Int = list.size
            recipeItems.clear()
            recipeItems.addAll(list)
            withView { view ->
                val adapterSize: Int = recipeItems.size
                view.notifyItemsChanged(0, currentSize, recipeItems)
                view.updateHeaderCount(adapterSize)
                view.showState(BasePresenter.ScreenState.CONTENT)
            }
            loadFavourites("FAVOURITES_RECIPES")
        }
    }

    /**
     * If this removes the last item, showingError is cleared so the empty state's button makes
     * retry navigate to recipes.
     */
    private fun removeRecipe(position: Int) {
        recipeItems.removeAt(position)
        withView { view ->
            val adapterSize: Int = recipeItems.size
            view.notifyItemsRemoved(position, 1, recipeItems)
            view.updateHeaderCount(adapterSize)
        }
        if (CollectionUtils.isEmpty(recipeItems)) {
            showingError = false
            withView { view -> view.showEmptyState() }
        }
    }
}
