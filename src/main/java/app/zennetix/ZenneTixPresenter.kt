/*
 * Loads a category page model and the app configuration for a screen, then turns clicks on
 * categories and tiles into navigation. reload and onRetry show LOADING and run loadData, which
 * stores the model in viewModel and the wish-list flag in enabled; the click handlers read both.
 * When the interactor's theme config is on, a tile click fetches the item's category and opens it
 * as a category or as a themes list. When it is off, the product is shown directly. Either way,
 * the click is reported to the view for tracking.
 */
package app.zennetix

import app.basket.ZenneTixConfigurationViewModel
import app.config.AppConfiguration
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.RetrieveHomeDataInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CategoryProductsRequest
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.CategoryPageViewMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.ProductInfoViewMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import java.util.AbstractMap
import java.util.HashSet
import javax.inject.Inject
import timber.log.Timber

class ZenneTixPresenter @Inject constructor(
    view: ZenneTixView,
    interactor: RetrieveHomeDataInteractor,
    private val zenneTixConfigurationViewMapper: CategoryPageViewMapper,
    private val tracker: ZenneTixTracker,
    private val categoryViewMapper: ProductInfoViewMapper,
) : BasePresenter<ZenneTixView, RetrieveHomeDataInteractor>(view, interactor) {

    /**
     * Assigned only when loadZenneTix returns a non-null model. onCategoryClick reads it
     * without checking, so it must come after a successful load.
     */
    private lateinit var viewModel: ZenneTixConfigurationViewModel
    /**
     * Copied from the configuration's wish-list flag and passed on as category.expanded and as
     * showProduct's enabled. It stays false until the configuration callback has run, and a failed
     * configuration load leaves it unchanged.
     */
    private var enabled = false
    /**
     * themeKey names the single filter entry that buildThemeParams makes, while themesKey is the
     * key passed to showThemes itself.
     */
    private val themeKey = "theme"
    private val themesKey = "themes"
    /**
     * Set to the tile id clicked while theme config is on, and read only to build that click's
     * request.
     */
    private var selectedItemId = ""

    fun reload() {
        withView { v -> v.showState(ScreenState.LOADING) }
        loadData()
    }

    private fun loadData() {
        // Read once before the loads start and passed to showViewModel as its enabled argument, so
        // the view gets the not-logged state, not the wish-list flag.
        val notLogged = interactor.isNotAlreadyLogged()
        // The error callback ignores the failure. Nothing here orders this callback against the
        // loadZenneTix callbacks, so enabled may still be false when the model is shown.
        interactor.loadAppConfiguration(
            ::updateEnabledState,
            { _ -> }
        )
        interactor.loadZenneTix(
            zenneTixConfigurationViewMapper::map,
            { viewModel ->
                if (viewModel != null) {
                    this.viewModel = viewModel
                    withView { v ->
                        v.showState(ScreenState.CONTENT)
                        v.showViewModel(viewModel, notLogged)
                    }
                } else {
                    // A null model, like a load error below, shows EMPTY but keeps any viewModel
                    // from an earlier load, so later clicks index that older model.
                    withView { v -> v.showState(ScreenState.EMPTY) }
                }
            },
            { throwable: Throwable ->
                Timber.e(throwable.message)
                withView { v -> v.showState(ScreenState.EMPTY) }
            }
        )
    }

    private fun updateEnabledState(model: AppConfiguration) {
        enabled = model.isWishListEnabled
    }

    /**
     * Builds a one-entry filter set, so for id "42" it returns {theme=42}.
     */
    private fun buildThemeParams(id: String): Set<Map.Entry<String, String>> {
        val hashSet = HashSet<Map.Entry<String, String>>()
        hashSet.add(AbstractMap.SimpleEntry(themeKey, id))
        return hashSet
    }

    fun onCategoryClick(position: Int) {
        // position indexes categories.
        val subcategoryViewModel = viewModel.categories[position]
        // Categories with subcategories open the category view. The others open themes filtered by
        // the category id.
        if (subcategoryViewModel.hasSubcategory) {
            withView { v ->
                val name = subcategoryViewModel.name
                // A null name makes the click do nothing, with no state change; the same holds in
                // the else branch.
                if (name != null) {
                    v.showCategory(
                        subcategoryViewModel.id,
                        name,
                        null
                    )
                }
            }
        } else {
            withView { v ->
                val name = subcategoryViewModel.name
                if (name != null) {
                    v.showThemes(
                        key = themesKey,
                        title = name,
                        filters = this.buildThemeParams(subcategoryViewModel.id)
                    )
                }
            }
        }
    }

    /**
     * position indexes comingSoon. With theme config on, the click fetches that item's category by
     * id; otherwise it shows the item itself as a product.
     */
    fun onTileClick(position: Int) {
        if (interactor.isThemeConfigEnabled()) {
            withView { v -> v.showState(ScreenState.LOADING) }
            if (::viewModel.isInitialized) {
                selectedItemId = this.viewModel.comingSoon[position].id
                interactor.loadCategory(
                    CategoryProductsRequest("", "", selectedItemId),
                    { category ->
                        withView { v -> v.showState(ScreenState.CONTENT) }
                        // expanded is set before the category reaches showCategory, so the
                        // category view receives it already set.
                        category.expanded = enabled
                        // A category with subcategories opens the category view with the loaded
                        // object; otherwise themes open filtered by its id, as {theme=<id>}.
                        if (CollectionUtils.isNotEmpty(category.subcategories)) {
                            withView { v -> v.showCategory(category.id, category.name, category) }
                        } else {
                            // As in onCategoryClick, the theme filter here uses the category id.
                            withView { v -> v.showThemes(themesKey, category.name, buildThemeParams(category.id)) }
                        }
                    },
                    { _ ->
                        withView { v -> v.showState(ScreenState.EMPTY) }
                    },
                    categoryViewMapper::map
                )
            }
        } else {
            withViewIf(::viewModel.isInitialized) { v ->
                v.showProduct(viewModel.comingSoon[position], enabled = enabled, locale = interactor.getSelectedLocale())
            }
        }
        // Runs after either branch once a model is loaded, reporting the item id and its name, or
        // "" for a null name, with fixed component and target labels.
        withViewIf(::viewModel.isInitialized) { v ->
            v.trackTileClick(
                viewModel.comingSoon[position].id,
                "special_buy_calendar_tile",
                viewModel.comingSoon[position].name.orEmpty(),
                "product_listing_page"
            )
        }
    }

    /**
     * Same flow as onTileClick, but position indexes onSaleNow for the load, the product and the
     * tracking.
     */
    fun onSecondaryTileClick(position: Int) {
        if (interactor.isThemeConfigEnabled()) {
            withView { v -> v.showState(ScreenState.LOADING) }
            if (::viewModel.isInitialized) {
                selectedItemId = viewModel.onSaleNow[position].id
                interactor.loadCategory(
                    CategoryProductsRequest("", "", selectedItemId),
                    { category ->
                        withView { v -> v.showState(ScreenState.CONTENT) }
                        category.expanded = enabled
                        if (CollectionUtils.isNotEmpty(category.subcategories)) {
                            withView { v -> v.showCategory(category.id, category.name, category) }
                        } else {
                            withView { v -> v.showThemes(themesKey, category.name, buildThemeParams(category.id)) }
                        }
                    },
                    { _ ->
                        withView { v -> v.showState(ScreenState.EMPTY) }
                    },
                    categoryViewMapper::map
                )
            }
        } else {
            withViewIf(::viewModel.isInitialized) { v ->
                v.showProduct(viewModel.onSaleNow[position], enabled = enabled, locale = interactor.getSelectedLocale())
            }
        }
        withViewIf(::viewModel.isInitialized) { v ->
            v.trackTileClick(
                viewModel.onSaleNow[position].id,
                "special_buy_calendar_tile",
                viewModel.onSaleNow[position].name.orEmpty(),
                "product_listing_page"
            )
        }
    }

    /**
     * Unlike reload, reports a tracker event before loading again.
     */
    fun onRetry() {
        tracker.trackEvent()
        withView { v -> v.showState(ScreenState.LOADING) }
        loadData()
    }

}
