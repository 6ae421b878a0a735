/*
 * Loads the recipe landing tiles through HomeScreenInteractor, maps them with
 * RecipeTileListMapper, and turns taps on tiles and their items into category, web link, basket
 * and quantity actions handled by BaseListingPresenter. The inherited tileList is the state these
 * methods share: prepareTiles fills it with the tiles the view shows, and selectTile and
 * onTileUpdated index into it. prepareTiles must therefore run before any index-based call. Adobe
 * Target mbox tiles are requested separately through requestMboxContent and then written in one at
 * a time through onTileUpdated.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes

import app.contract.AnalyticsTracker
import app.tiles.BaseTileViewModel
import app.tiles.CategoryTileViewModel
import app.tiles.ContentTileViewModel
import app.tiles.GenericMobileTileViewModel
import app.tiles.HeroTileViewModel
import de.lorbevik.business.android.aldi_at_ahead.data.entity.ContentTile
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.HomeScreenInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.MboxRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ScreenContext
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseListingPresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.WebViewType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AdobeTargetUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AppScreen
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WebViewTypeResolver
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.recipe.RecipeTileListMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import javax.inject.Inject
import webview.WebViewOptions

/**
 * Recipes landing screen: loads its tiles from the recipe page configuration; carousel and tile
 * taps go through BaseListingPresenter.
 */
class RecipesPresenter @Inject constructor(
    view: RecipesPageView,
    interactor: HomeScreenInteractor,
    private val tracker: RecipeSelectionView,
    private val recipeTileListMapper: RecipeTileListMapper,
    webViewTypeUtils: WebViewTypeResolver,
) : BaseListingPresenter<RecipesPageView, HomeScreenInteractor>(view, interactor) {

    init {
        // The resolver arrives as a plain constructor parameter, not a property of this class, so
        // it is stored in the inherited property here because the base constructor takes only the
        // view and the interactor.
        this.webViewTypeUtils = webViewTypeUtils
    }

    fun loadTiles() = loadRecipes(false)

    fun reloadContent() = loadRecipes(true)

    private fun loadRecipes(forceRefresh: Boolean) {
        // The view switches to the loading state before the request starts. Success hands the
        // mapped tiles to setTiles and any failure goes to handleError.
        withView { it.showState(ScreenState.LOADING) }
        // The first argument is true for guests because it passes the negation of isLoggedIn().
        // The last lambda turns the raw recipe page into tile view models before the success
        // callback receives them.
        interactor.loadRecipes(
            !isLoggedIn(),
            { tiles: List<BaseTileViewModel> -> setTiles(tiles) },
            { handleError(it) },
            { recipeTileListMapper.map(it) },
        )
    }

    /** The selected language is what the screen keeps as its recipe title. */
    fun onScreenShown() = tracker.showRecipeTitle(interactor.getLabel())

    fun openRecipe(tileIndex: Int, itemIndex: Int, language: String) =
        refreshListingItem(tileIndex, itemIndex, language)

    fun openCarouselItem(tileIndex: Int, itemIndex: Int, pageName: String) =
        onCarouselItemClicked(tileIndex, itemIndex, pageName)

    /**
     * toggleItem and updateItem take the same four arguments but reach different base handlers:
     * onAddToBasket for the add toggle and onQuantityChanged for a changed count.
     */
    fun toggleItem(tileIndex: Int, itemIndex: Int, select: Boolean, count: Int) =
        onAddToBasket(tileIndex, itemIndex, select, count)

    fun updateItem(tileIndex: Int, itemIndex: Int, select: Boolean, count: Int) =
        onQuantityChanged(tileIndex, itemIndex, select, count)

    fun loadCarousel(contentTile: ContentTile, tileIndex: Int) = saveCarouselTile(contentTile, tileIndex)

    fun createMboxTile(request: MboxRequest): BaseTileViewModel = fetchTile(request)

    fun selectTile(index: Int) {
        // tileList[index] throws IndexOutOfBoundsException for a position outside the list, so the
        // view must pass a position from the list that prepareTiles returned.
        when (val tile = tileList[index]) {
            is CategoryTileViewModel -> {
                // The category is tracked by its id before the view opens it, and the tile title
                // serves as the heading.
                tracker.showRecipeCategory(tile.categoryId)
                withView { it.showRecipeStep(tile.categoryId, tile.title) }
            }
            is ContentTileViewModel -> bindContentTile(tile)
            is HeroTileViewModel -> bindHeroTile(tile)
            // The landing's start and end tiles route by their link as on Home: My recipes, the
            // categories, or the link's screen.
            is GenericMobileTileViewModel -> when (tile.linkToScreen) {
                "my_recipes" -> runIfOnline { withView { it.showRecipeImage(tile.heading) } }
                "categories" -> withView { it.showRecipeStep(tile.hybrisId, tile.heading) }
                else -> openLink(WebViewOptions(WebViewType.EXTERNAL.webViewType, "", "xButton", false, true),
                    tile.linkToScreen, tile.hybrisId, tile.heading, false, "", "")
            }
            // As on Home, any other tile shows a retry, which releases the screen's click lock.
            else -> withView { it.showRetry() }
        }
    }

    /** Keeps the list the screen shows as the one the tile and item indices point into. */
    fun prepareTiles(tiles: List<BaseTileViewModel>): List<BaseTileViewModel> {
        // Clearing and refilling keeps the same list object, so the returned list is the one that
        // later index-based calls change. For example, passing three tiles leaves exactly those
        // three, in the same order.
        tileList.clear()
        tileList.addAll(tiles)
        return tileList
    }

    fun requestMboxContent(tiles: List<BaseTileViewModel>, provider: AnalyticsTracker) {
        // The tiles and the tracker are handed to AdobeTargetUtils to build the mbox parameters.
        // When that yields an empty collection, no Target request is sent.
        val mboxes = AdobeTargetUtils.buildMboxParameters(tiles, provider)
        if (CollectionUtils.isNotEmpty(mboxes)) {
            sendTargetRequest(ScreenContext(mboxes, AppScreen.RECIPES), true)
        }
    }

    fun onTileUpdated(tiles: List<BaseTileViewModel>, index: Int) {
        // Nothing is replaced while tileList is still empty, for instance before prepareTiles has
        // run. Otherwise the tile at index in the given list replaces the one at the same index,
        // so both lists must hold at least index + 1 tiles.
        if (CollectionUtils.isNotEmpty(tileList)) {
            tileList[index] = tiles[index]
        }
    }

    /**
     * This screen records nothing when content is saved, because the override is empty.
     */
    override fun trackSavedContentType(contentType: String) {}
}
