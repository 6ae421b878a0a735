/*
 * Hosts the search flow. On creation it passes the intent's search term to SearchPresenter, which
 * calls back into this activity through SearchView2 to open a result fragment or
 * PerformSearchFragment. Every screen is opened through onChildFragmentShown, which hides what is
 * visible and stacks the new fragment on the back stack. Back presses go through refreshStores to
 * showLoading, which unwinds one fragment at a time and finishes the activity once a single entry
 * is left. The resultShown flag, set when the presenter reports a configuration refresh, decides
 * whether the caller gets RESULT_OK or RESULT_CANCELED.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.widget.EditText

import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.annimon.stream.Stream

import databinding.ActivitySearchBinding
import app.databinding.ItemBinding
import app.model6.LocationViewModel
import app.model6.RecentSearchViewModel
import app.productlist.ProductSearchFragment
import app.stores.StoreMapFragment
import app.wishlist.view.BaseFragment

import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.SearchRecipesFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionChecker
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations
import de.lorbevik.business.android.aldi_at_ahead.utils.ScreenNavigationResolver
import de.lorbevik.business.android.aldi_at_ahead.utils.ConfigFileUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressHelper
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressListener
import de.lorbevik.business.android.aldi_at_ahead.utils.closeTopFragment
import de.lorbevik.business.android.aldi_at_ahead.utils.registerBackStackListener

import javax.inject.Inject

class SearchActivity : SearchHiltActivity<SearchPresenter>(), SearchView2, BaseFragment.Listener, BackPressListener {
    companion object {
        /**
         * Builds the launch intent. The extra keys must match the ones read back in
         * showEmptyState, showError and showSearchResults. storeArg is stored under "product_id",
         * and showError passes it on as that argument.
         */
        @JvmStatic
        fun buildIntent(
            context: Context,
            screenTag: ContentType,
            searchTerm: String,
            fromPdp: Boolean,
            storeArg: String?,
            isStockChecker: Boolean,
            productName: String,
            isRegionalProduct: Boolean,
            productImageUrl: String?
        ): Intent = Intent(context, SearchActivity::class.java).apply {
            // The screen tag is put as a Serializable extra, so it has to be read back with
            // getSerializableExtra.
            putExtra("ARGUMENT_SCREEN_TAG", screenTag)
            putExtra("search_term", searchTerm)
            putExtra("from_pdp", fromPdp)
            putExtra("product_id", storeArg)
            putExtra("stock_checker", isStockChecker)
            putExtra("product_name", productName)
            putExtra("is_regional", isRegionalProduct)
            putExtra("productImageUrl", productImageUrl)
        }
    }

    /**
     * This is lateinit, which is why onResume and initPerformanceMonitoring check isInitialized
     * before they use it.
     */
    @Inject
    lateinit var searchPresenter: SearchPresenter

    private lateinit var binding: ActivitySearchBinding
    /**
     * Set by getTargetSessionId. showLoading turns it into RESULT_OK when the activity finishes,
     * and into RESULT_CANCELED otherwise.
     */
    private var resultShown = false

    /**
     * Filled in onCreate and read again in onResume if it is still empty. Passed to
     * loadConfiguration.
     */
    private var configFileName: String = ""

    //region onCreate

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PermissionChecker.overrideTransition(this, OVERRIDE_TRANSITION_OPEN, R.anim.slide_up, R.anim.fade_out)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search)
        // Runs after binding is set, because the presenter's callbacks add fragments into
        // binding.contentFrame. A missing extra becomes an empty term, which fails the non-empty
        // test in performSearch.
        searchPresenter.performSearch(intent.getStringExtra("search_term").orEmpty())
        supportFragmentManager.registerBackStackListener()
        // Each configuration refresh from here ends in getTargetSessionId.
        searchPresenter.observeConfigurations()

        configFileName = ConfigFileUtils.getConfigFileName(this)
    }

    override fun onResume() {
        super.onResume()
        // Attached again on every resume, and routes back presses to handleBackPress.
        BackPressHelper.attachBackHandler(this, this)

        if (TextUtils.isEmpty(configFileName))
            configFileName = ConfigFileUtils.getConfigFileName(this)

        val configurationScreens = ScreenNavigationResolver.getInstance().screens
        // Loads the configuration only while the shared resolver has no screens.
        // storeConfiguration fills the resolver, so later resumes skip the load. A failed load
        // leaves it empty, so the load is tried again on the next resume.
        if(::searchPresenter.isInitialized && (configurationScreens == null || configurationScreens.size == 0))
            searchPresenter.loadConfiguration(configFileName)
    }

    //endregion

    override fun getPresenter(): SearchPresenter = searchPresenter

    override fun getBinding(): ItemBinding? = null

    override fun showEmptyState() {
        // On API 33 and up the typed overload is used, below that the cast form. Both give null
        // when the extra is missing, and null falls through to the else branch, which shows
        // nothing.
        val screenTag = if (PermissionChecker.isSdkAtLeast33()) {
            intent.getSerializableExtra("ARGUMENT_SCREEN_TAG", ContentType::class.java)
        } else {
            intent.getSerializableExtra("ARGUMENT_SCREEN_TAG") as ContentType?
        }

        // The first argument to saveRecentSearch marks the category: 0 for products, 1 for recipes
        // and 2 for stores (in showSearchResults).
        when (screenTag) {
            ContentType.PRODUCT -> {
                showProductList(intent.getStringExtra("search_term").orEmpty())
                searchPresenter.saveRecentSearch(0, RecentSearchViewModel("", intent.getStringExtra("search_term").orEmpty()))
            }
            ContentType.RECIPE -> {
                showRecipeList(intent.getStringExtra("search_term").orEmpty())
                searchPresenter.saveRecentSearch(1, RecentSearchViewModel("", intent.getStringExtra("search_term").orEmpty()))
            }
            // For stores the term serves as both the location id and the title. The result arrives
            // later in showSearchResults, or in showSearchHistory on failure.
            ContentType.STORE -> searchPresenter.loadLocation(intent.getStringExtra("search_term").orEmpty(), intent.getStringExtra("search_term").orEmpty())
            else -> return
        }
    }

    override fun initPerformanceMonitoring() {
        super.initPerformanceMonitoring()
        // The loader overlay stays up until the presenter's update callback hides it.
        if (::searchPresenter.isInitialized) {
            searchPresenter.loadStoreInfo()
        }
    }

    private fun showProductList(terms: String) {
        onChildFragmentShown(ProductSearchFragment.newInstance(terms), "search_result_product_list")
    }

    private fun showRecipeList(terms: String) {
        onChildFragmentShown(SearchRecipesFragment.newInstance(terms), "search_result_recipe_list")
    }

    /**
     * Called by the presenter on each configuration refresh. Every fragment that is currently
     * added and is a BaseFragment is flagged to refresh.
     */
    override fun getTargetSessionId() {
        resultShown = true
        Stream.of(supportFragmentManager.fragments)
            .filter(Fragment::isAdded)
            .forEach {
                if (it is BaseFragment<*>) {
                    it.markNeedsRefresh()
                }
            }
    }

    /**
     * Back presses do not pop here. refreshStores calls back into showLoading, which does the
     * unwinding.
     */
    override fun handleBackPress() {
        searchPresenter.refreshStores()
    }

    /**
     * Hides every fragment before adding the new one, so only the new fragment is visible. Because
     * the hide and the add share one back stack entry, popping it reverses both and brings back
     * the previous screen. The four animations are enter, exit, pop-enter and pop-exit.
     */
    override fun onChildFragmentShown(fragment: Fragment, tag: String?) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.forEach { fragmentTransaction.hide(it) }

        fragmentTransaction.setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )

        fragmentTransaction.add(binding.contentFrame.id, fragment, tag)
        fragmentTransaction.addToBackStack(tag)
        fragmentTransaction.commit()
        KeyboardUtils.hideKeyboard(this, this.currentFocus)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Tapping outside a focused EditText clears its focus and hides the keyboard, except on
        // the two drop-list fields. rawX and rawY are screen coordinates, the same space as
        // getGlobalVisibleRect.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val currentFocus = currentFocus
            if (currentFocus is EditText) {
                val rect = Rect()
                currentFocus.getGlobalVisibleRect(rect)
                if (!rect.contains(event.rawX.toInt(), event.rawY.toInt()) && currentFocus.getId() != R.id.dropListWhenClicked && currentFocus.getId() != R.id.dropListWhenClickedDown) {
                    currentFocus.clearFocus()
                    KeyboardUtils.hideKeyboard(this, currentFocus)
                }
            }
        }
        // The event is always passed on, so the tap still reaches its target.
        return super.dispatchTouchEvent(event)
    }

    override fun showSearchResults(location: LocationViewModel, title: String) {
        // Saves the store search with the typed term as id and the resolved name as term, then
        // opens StoreMapFragment with that name and the location's coordinates.
        searchPresenter.saveRecentSearch(2, RecentSearchViewModel(intent.getStringExtra("search_term").orEmpty(), title))
        onChildFragmentShown(StoreMapFragment
            .newSearchInstance(
                title,
                location.latitude,
                location.longitude,
                "",
                false,
                "",
                false,
                ""
            ), "StoresFragment")
    }

    override fun showOverlay() {
        ViewAnimations.showLoader(binding.overlay, binding.overlayLogo)
    }

    override fun hideOverlay() {
        ViewAnimations.hideLoader(binding.overlay, binding.overlayLogo)
    }

    override fun showError() {
        // Resolves the screen tag the same way showEmptyState does.
        val screenTag = if (PermissionChecker.isSdkAtLeast33()) {
            intent.getSerializableExtra("ARGUMENT_SCREEN_TAG", ContentType::class.java)
        } else {
            intent.getSerializableExtra("ARGUMENT_SCREEN_TAG") as ContentType?
        }

        // With a null name this pops the whole back stack before the search fragment is added.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // Passes on every launch extra, with missing strings as empty; productImageUrl stays
        // nullable. After the full pop this fragment is the only back stack entry, so the next
        // back press in showLoading finishes the activity.
        onChildFragmentShown(
            PerformSearchFragment.newInstance(
                screenTag,
                false,
                intent.getStringExtra("search_term").orEmpty(),
                intent.getBooleanExtra("from_pdp", false),
                intent.getStringExtra("product_id").orEmpty(),
                intent.getBooleanExtra("stock_checker", false),
                intent.getStringExtra("product_name").orEmpty(),
                intent.getBooleanExtra("is_regional", false),
                intent.getStringExtra("productImageUrl")
            ),
            "PerformSearchFragment"
        )
    }

    override fun showSearchHistory() {
        // Shows the search error message in the info banner. This is reached when loadLocation
        // fails.
        binding.infoMessage.showMessage("", InfoMessageContainer.MessageType.ERROR, "", getString(R.string.search_error_message), 4000)
    }

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun showLoading() {
        // With any count other than one, it pops the top fragment, hides everything and shows the
        // last BaseFragment or LandingFragment found by scanning from the end, then calls
        // closeTopFragment. Example: with stack [PerformSearch, ProductSearch], ProductSearch is
        // popped and PerformSearchFragment is shown again.
        if (supportFragmentManager.backStackEntryCount != 1) {
            supportFragmentManager.popBackStackImmediate()
            val transaction = supportFragmentManager.beginTransaction()
            supportFragmentManager.fragments.forEach(transaction::hide)
            for (i in (supportFragmentManager.fragments.size-1) downTo 0) {
                val fragment = supportFragmentManager.fragments[i]
                if (fragment is BaseFragment<*> || fragment is LandingFragment) {
                    transaction.show(fragment)
                    break
                }
            }
            transaction.commit()
            supportFragmentManager.closeTopFragment()
            return
        }

        if (resultShown) {
            setResult(RESULT_OK)
        } else {
            setResult(RESULT_CANCELED)
        }

        finish()
        // The closing transition mirrors the opening one set in onCreate.
        PermissionChecker.overrideTransition(this, OVERRIDE_TRANSITION_CLOSE, R.anim.fade_in, R.anim.slide_down)
    }

    override fun onNavigateBack() {
        searchPresenter.refreshStores()
    }
}
