/*
 * Shows the special buys screen as a two-tab pager and routes its clicks. When the base fragment
 * reports it is ready, the presenter reloads. showViewModel then fills the two child fragments
 * kept as fields and rebuilds the pager adapter and tab titles. Clicks in the child fragments go
 * to the presenter by position. The ZenneTixView callbacks showCategory, showThemes and
 * showProduct each push a screen through navigateToBaseFragment, and the tracking calls forward to
 * PageTracker and trackPageView.
 */
package app.zennetix

import app.analytics2.PageTracker
import app.basket.ZenneTixConfigurationViewModel
import app.category.CategoryFragment
import app.category.CategoryPresenter.CategoryType
import app.databinding.TabPagerBinding4
import app.fentevex.model.FenteVexDateViewModel
import app.productlist.CategoryListingFragment
import com.google.android.material.tabs.TabLayoutMediator
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.zennetix.salesdates.ZenneTixSalesDatesFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CategoryViewModel
import ui.zennetix.categories.CategoriesFragment
import java.util.Locale
import javax.inject.Inject

/**
 * The special buys screen: a tab with the on-sale and coming-soon dates and a tab with the
 * categories, both filled from the configuration ZenneTixPresenter loads.
 */
class ZenneTixFragment : HiltZenneTixFragment(), ZenneTixView, ZenneTixTracker,
    ZenneTixSalesDatesFragment.Listener, CategoriesFragment.Listener {

    /**
     * Filled by injectIfNeeded when the fragment attaches; getBasePresenter and every click
     * handler read it, so none of them may run before onAttach.
     */
    @Inject
    lateinit var presenter: ZenneTixPresenter

    /**
     * Assigned only through setBinding; showViewModel reads it, and reading it before setBinding
     * has run throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: TabPagerBinding4

    /**
     * Created together with the fragment and reused by every showViewModel, so new data goes into
     * the same child instances each time.
     */
    private val salesDatesFragment = ZenneTixSalesDatesFragment.newInstance()

    private val categoriesFragment = CategoriesFragment.newInstance()

    override fun getLayoutResId(): Int = R.layout.fragment_tabs_special_buys

    override fun getBasePresenter(): BasePresenter<*, *> = presenter

    override fun setBinding(binding: TabPagerBinding4) {
        this.binding = binding
    }

    override fun onReadyToDisplay() {
        presenter.reload()
    }

    override fun onRetry() {
        presenter.onRetry()
    }

    override fun showViewModel(viewModel: ZenneTixConfigurationViewModel?, enabled: Boolean) {
        // A null configuration leaves the current tabs and pages as they are.
        viewModel ?: return
        salesDatesFragment.showSalesDates(viewModel.onSaleNow, viewModel.comingSoon, enabled)
        categoriesFragment.setCategories(viewModel.categories)
        // Title order must match the fragment list handed to the adapter: index 0 is the sales
        // dates, index 1 the categories. The mediator looks up titles[position].
        val titles = listOf(
            getString(R.string.fentevex_tab_sales_dates),
            getString(R.string.home_fentevex_title_available_categories_title)
        )
        // Each call sets a fresh adapter and attaches another TabLayoutMediator to the same tabs
        // and pager.
        binding.pager.adapter = TabsPagerAdapter(this, titles, listOf(salesDatesFragment, categoriesFragment))
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position -> tab.text = titles[position] }.attach()
    }

    override fun showCategory(id: String, name: String, category: CategoryViewModel?) {
        navigateToBaseFragment(
            CategoryFragment.createFragment(null, null, id, CategoryType.PRODUCT, name, category),
            "CATEGORY_PRODUCT_FRAGMENT_TAG"
        )
    }

    /**
     * Opens the same listing screen, under the same tag, as showProduct, but keyed by the theme
     * key with its filters and an empty date argument.
     */
    override fun showThemes(key: String, title: String, filters: Set<Map.Entry<String, String>>) {
        navigateToBaseFragment(
            CategoryListingFragment.newInstance(key, title, "", filters, false, false, ""),
            "CatalogProductListPageFragment"
        )
    }

    /**
     * Opens the products of the date: the date's id is the listing, its day the on-sale date
     * (ISO form, as the listing request takes it), with the availability notes while enabled.
     */
    override fun showProduct(date: FenteVexDateViewModel, enabled: Boolean, locale: Locale) {
        // A null name falls back to formattedDate for the title, and a null date is passed as an
        // empty string rather than left out.
        navigateToBaseFragment(
            CategoryListingFragment.newInstance(
                date.id,
                date.name ?: date.formattedDate,
                date.date?.toLocalDate()?.toString() ?: "",
                emptySet(),
                false,
                enabled,
                ""
            ),
            "CatalogProductListPageFragment"
        )
    }

    /**
     * Forwards the tile click to PageTracker unchanged.
     */
    override fun trackTileClick(assetId: String, componentType: String, assetName: String, targetScreen: String) {
        PageTracker.trackAssetClick(assetId, componentType, assetName, targetScreen)
    }

    override fun trackEvent() {
        // The page name and the screen type get the same value.
        trackPageView("special_buy_screen", "special_buy_screen", null)
    }

    /**
     * Left empty: this screen does nothing when the sales dates finish loading.
     */
    override fun onSalesDatesLoaded() {}

    /**
     * On-sale clicks go to onSecondaryTileClick and coming-soon clicks to onTileClick, each with
     * the position in its own child list.
     */
    override fun onSaleItemClicked(position: Int) {
        presenter.onSecondaryTileClick(position)
    }

    override fun onComingSoonItemClicked(position: Int) {
        presenter.onTileClick(position)
    }

    /**
     * When a child is dismissed, this whole screen is popped.
     */
    override fun onDismissed() {
        navigateBack()
    }

    override fun onCategoryClicked(position: Int) {
        presenter.onCategoryClick(position)
    }

    companion object {
        @JvmStatic
        fun newInstance(): ZenneTixFragment = ZenneTixFragment()

        /**
         * The tag string for this fragment, the same text as its class name.
         */
        @JvmStatic
        fun fragmentTag(): String = "ZenneTixFragment"
    }
}
