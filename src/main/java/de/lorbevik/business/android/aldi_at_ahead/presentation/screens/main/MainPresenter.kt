/*
 * Runs the main screen's bottom navigation: it loads tab configuration through StartupInteractor,
 * maps it with DeliveryOptionMapper, keeps it in navigationTabs and tells MainView which tabs,
 * badges and counters to show. Selection lives in each CategoryItem's own flag; selectedTabIndex
 * only caches it. Deeplinks are stored by setDeeplinkAndLoad and acted on once applyTabs has the
 * new tabs, because openDeeplink resolves its target by searching those tabs and falls back to the
 * More tab. Startup work loads the cart, my list and a health check, while config loads write into
 * the ScreenNavigationResolver singleton.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main

import app.data.source.UserSession
import app.models.BasketViewModel
import app.remote.config.CampaignTracker
import cart.CartModel
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigFileInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.StartupInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AppScreen
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BasketViewMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.ScreenNavigationResolver
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import deeplink.DeepLinkUtils
import deeplink.DeepLink
import functions.ItemPredicate
import healthcheck.HealthyCheckCache
import app.mapper.viewmodel.ProductViewStateMapper
import app.mapper.DeliveryOptionMapper
import app.mylist.model.ToggleState
import app.ui.model.CategoryItem
import javax.inject.Inject

/**
 * The view and interactor passed to BasePresenter are used here through its view, interactor and
 * withView members.
 */
class MainPresenter @Inject constructor(
        view: MainView,
        interactor: StartupInteractor,
        private val navigationTabViewMapper: DeliveryOptionMapper,
        private val localAppConfigurationInteractor: ConfigFileInteractor,
        private val basketViewMapper: BasketViewMapper,
        private val myListItemViewMapper: ProductViewStateMapper,
        private val firebaseRegisterToken: CampaignTracker,
        private val authDataSource: UserSession,
        private val localHybrisHealthyCheckDataSource: HealthyCheckCache

) : BasePresenter<MainView, StartupInteractor>(view, interactor) {

    /**
     * Replaced as a whole list on each configuration load; every index lookup below searches this
     * list.
     */
    private var navigationTabs: List<CategoryItem> = emptyList()

    /**
     * Changed only by captureSelectedIndex and setSelectedTabIndex; markSelectedTab leaves it as
     * it is.
     */
    private var selectedTabIndex: Int = 0

    /**
     * Kept until the next setDeeplinkAndLoad; deeplinkTabIndex is overwritten on every
     * openDeeplink call.
     */
    private var deeplink: DeepLink? = null
    private var deeplinkTabIndex: Int = 0

    /**
     * Stored so the failure callback in showError reads the latest message at the time it runs.
     */
    private var errorMessage: String? = null
    private var basketTabIndex: Int = -1
    private var myListTabIndex: Int = -1

    /**
     * Scans every tab, so the last selected one wins: flags [false, true, true] give 2. If no tab
     * is selected, the previous value is returned unchanged.
     */
    fun captureSelectedIndex(): Int {
        navigationTabs.forEachIndexed { index, menuItem ->
            if (menuItem.isSelected()) {
                selectedTabIndex = index
            }
        }
        return selectedTabIndex
    }

    private fun logThrowable(throwable: Throwable) {
        timber.log.Timber.e(throwable.message)
    }

    /**
     * Returns the first matching position, or -1 when nothing matches or the list is empty.
     * Passing -1 on to markSelectedTab deselects every tab, because no index equals -1.
     */
    fun findTabIndex(predicate: ItemPredicate<CategoryItem>): Int =
            navigationTabs.withIndex()
                    .firstOrNull { predicate.test(it.value) }
                    ?.index
                    ?: -1

    /**
     * Registered from the success callback of retrieveUserCartItems in loadStartupData.
     */
    fun observeBasketCount() {
        interactor.observeBasketItemCount { count ->
            updateBasketCount(count)
        }
    }

    private fun onErrorDetailsDismissed() {
    }

    /**
     * Reads basketTabIndex when each count arrives, so counts that arrive before applyTabs has
     * found the basket tab are dropped.
     */
    private fun updateBasketCount(count: Int) {
        withView {
            if (basketTabIndex != -1) {
                it.updateCounter(basketTabIndex, count)
            }
        }
    }

    private fun observeMyListCount() {
        interactor.observeMyListItemCount { count ->
            updateMyListCount(count)
        }
    }

    private fun updateMyListCount(count: Int) {
        withView {
            if (myListTabIndex != -1) {
                it.updateCounter(myListTabIndex, count)
            }
        }
    }

    /**
     * Updates the resolver flag first and then asks the view to resume its current tab so the tab
     * redraws with the new setting.
     */
    private fun refreshAppConfig() {
        ScreenNavigationResolver
                .getInstance()
                .setEnabled(interactor.isCustomStockCheckEnabled())
        withView { it.resumeCurrentTab() }
    }

    fun setSelectedTabIndex(value: Int) {
        selectedTabIndex = value
    }

    /**
     * Sets the flag on every tab, not only the chosen one, so at most one tab stays selected.
     */
    fun markSelectedTab(index: Int) {
        navigationTabs.forEachIndexed { idx, menuItem ->
            navigationTabs[idx].setSelected(index == idx)
        }
    }

    /**
     * Shared by setDeeplinkAndLoad (fromDeeplink true) and showTabs (false) as the success path of
     * retrieveConfiguration.
     */
    private fun applyTabs(
            tabs: List<CategoryItem>,
            fromDeeplink: Boolean
    ) {
        navigationTabs = tabs

        // Both counter indexes are recomputed on every tab load; -1 means the tab is absent and
        // its counter updates are skipped.
        // A tab keeps its navigation key as its category; its title is the label it shows
        basketTabIndex = findTabIndex { basketTab ->
            AppScreen.BASKET.key == basketTab.getCategory()
        }
        myListTabIndex = findTabIndex { myListTab ->
            AppScreen.SHOPPINGLIST.key == myListTab.getCategory()
        }

        // An empty tab list leaves the view untouched, although both counter indexes have already
        // been reset to -1 above.
        withViewIf(CollectionUtils.isNotEmpty(navigationTabs)) { view ->
            view.showItems(navigationTabs)
            view.dismissDialog()

            val moreIndex = findTabIndex { tab ->
                AppScreen.MORE.key == tab.getCategory()
            }
            if (moreIndex != -1) {
                view.setBadgeVisible(moreIndex, false)
            }
            // Without a deeplink the cached selectedTabIndex is restored; the labelled return
            // leaves only this lambda.
            if (!fromDeeplink) {
                view.setBadgeVisible(selectedTabIndex, false)
                markSelectedTab(selectedTabIndex)
                return@withViewIf
            }
            when {
                deeplink?.isWebLink == true -> {
                    view.setBadgeVisible(0, false)
                    view.showProduct(deeplink!!)
                }
                deeplink?.path == AppScreen.SETTINGSPREFERENCES.link -> {
                    markSelectedTab(moreIndex)
                    view.setBadgeVisible(moreIndex, false)
                    withView { it.onBackPressed2Settings() }
                }
                deeplink != null -> openDeeplink(deeplink!!)
            }
        }
    }

    private fun basketViewModelFor(cartModel: CartModel): BasketViewModel = basketViewMapper.map(cartModel)

    /**
     * The false argument and the empty success callback are passed as they stand; errors are only
     * logged.
     */
    private fun loadGuestMyListCount() {
        interactor.loadGuestMyListCount(
                false,
                { data ->
                    myListItemViewMapper.mapList(data)
                },
                {

                },
                { throwable ->
                    logThrowable(throwable)
                }
        )
    }

    /**
     * The health check runs only when isTargetEnabled is false, and both of its callbacks are
     * empty.
     */
    private fun checkHybrisHealthy() {
        if (!interactor.isTargetEnabled) {
            interactor.loadHybrisHealthyCheck({ },
                    { })
        }
    }

    private fun onConfigError() {
    }

    /**
     * Returns at once without a view; otherwise selects the flagged tab when online, or passes -1
     * if no tab is flagged.
     */
    fun selectCurrentTab() {
        view ?: return
        runIfOnline {
            view?.selectItem(findTabIndex { navTab -> navTab.isSelected() })
        }
    }

    fun observeRefresh() {
        interactor.observeRefreshEvents {
            withView { view -> view.hideLoading() }
        }
    }

    /**
     * On success it replaces the resolver's screens with the page types from the named config
     * file.
     */
    fun loadConfigFile(configFilename: String) {
        localAppConfigurationInteractor.loadConfigFile(
                configFilename,
                { config ->

                    ScreenNavigationResolver.getInstance().screens = config.pageTypes

                },
                { onConfigError() }
        )
    }

    /**
     * Calls refreshAppConfig on both success and failure, so the resolver flag and the current tab
     * refresh either way.
     */
    fun refreshLocalizableConfig() {
        interactor.updateLocalizableConfig(
                { refreshAppConfig() },
                { refreshAppConfig() }
        )
    }

    /**
     * Shows the mapped tabs before storing them. Unlike applyTabs, it does not recompute counter
     * indexes, badges or selection.
     */
    fun loadConfiguration() {
        interactor.retrieveConfiguration(
                { data ->

                    withView { view ->
                        view.showItems(data)
                    }
                    navigationTabs = data

                },
                { throwable ->

                    timber.log.Timber.e(throwable)

                },
                { data ->
                    navigationTabViewMapper.mapAll(data)
                }
        )
    }

    /**
     * Order: send the campaign, load the cart (its success starts basket counting), observe
     * my-list counts, then load my list offline or as a guest, and finally check health.
     */
    fun loadStartupData() {

        firebaseRegisterToken.sendCampaignIfDue(if(isOffline) authDataSource.session?.token else null)

        interactor.retrieveUserCartItems(
                !isOffline,
                { cartModel -> basketViewModelFor(cartModel)
                },
                { observeBasketCount() },
                { throwable ->
                    handleErrorDetails(throwable) { onErrorDetailsDismissed() }
                }
        )

        observeMyListCount()

        if(isOffline) {
            interactor.loadMyListOffline(
                    ToggleState(true, isSessionValid),
                    { data ->
                        myListItemViewMapper.mapList(data)
                    },
                    { /** Not used */ },
                    { throwable ->
                        timber.log.Timber.e(throwable.message)
                    }
            )
        } else {
            loadGuestMyListCount()
        }

        checkHybrisHealthy()

    }

    /**
     * Shows an empty state and reloads configuration; the stored deeplink is resolved in applyTabs
     * once the tabs exist.
     */
    fun setDeeplinkAndLoad(deeplink: DeepLink) {
        this.deeplink = deeplink

        withView { it.showEmpty() }

        interactor.retrieveConfiguration(
                {
                    data -> applyTabs(data, true)
                },
                { throwable ->
                    timber.log.Timber.e(throwable)
                },
                { response ->
                    navigationTabViewMapper.mapAll(response)
                }
        )
    }

    /**
     * Uses the same More lookup as applyTabs; if no More tab exists, the -1 index deselects every
     * tab.
     */
    fun selectMoreTab() {
        val index = findTabIndex { tab ->
            AppScreen.MORE.key == tab.getCategory()
        }
        markSelectedTab(index)
        withView { it.setBadgeVisible(index, false) }
    }

    /**
     * The index must lie within navigationTabs or the list access throws. The title is passed
     * twice, with "bottom_bar" as a fixed label.
     */
    fun openNavigationTab(index: Int) {
        val model = navigationTabs[index]
        withView { it.showDetails(model.getTitle(), "bottom_bar", model.getTitle(), model.getCode()) }
    }

    fun openDeeplink(deeplink: DeepLink): Boolean {
        return openDeeplink(deeplink.path, deeplink.params)
    }

    /**
     * The tab comes from the start-page check or a match on the tab code, and "preiskick" or a
     * review confirmation forces tab 0. A review confirmation also swaps the target. When no tab
     * matches, the More tab gets the link through handleError. A null map only changes selection
     * and badges, and the result is always true.
     */
    fun openDeeplink(deeplink: String, map: Map<String, String>?): Boolean {
        var target = deeplink
        deeplinkTabIndex = if (DeepLinkUtils.isStartPageLink(deeplink)) {
            0
        } else {
            findTabIndex { tabItem ->
                tabItem.getCode() == target
            }
        }
        val moreTabIndex = findTabIndex { tabItem ->
            AppScreen.MORE.key == tabItem.getCategory()
        }
        if (target == "preiskick") {
            deeplinkTabIndex = 0
        }
        // Review confirmation messages open on the first tab with their own target
        if (map != null && map.containsKey("bvmessageType") && map["bvmessageType"] == "REVIEW_CONFIRMATION") {
            deeplinkTabIndex = 0
            target = "SUBMIT_REVIEW_EMAIL_CONFIRMATION"
        }
        if (deeplinkTabIndex != -1) {
            markSelectedTab(deeplinkTabIndex)
            withView { it.setBadgeVisible(deeplinkTabIndex, true) }
            map?.let {
                openMappedTab(deeplinkTabIndex, target, map)
            }
        } else {
            markSelectedTab(moreTabIndex)
            withView { it.setBadgeVisible(moreTabIndex, false) }
            map?.let {
                openMappedMoreTab(moreTabIndex, target, map)
            }
        }
        return true
    }

    /**
     * Reports whether the view handled the link; false when detached or when the view answers null
     * or false. openDeeplink ignores this value.
     */
    private fun openMappedTab(
            index: Int,
            deeplink: String,
            map: Map<String, String>): Boolean {
        if (isViewDetached()) return false
        val result = view?.handleResult(index, deeplink, map)
        if (result == true) return true
        return false
    }

    /**
     * Same contract as openMappedTab, but routes the link to the view's handleError for the More
     * tab.
     */
    private fun openMappedMoreTab(
            index: Int,
            deeplink: String,
            map: Map<String, String>): Boolean {
        if (isViewDetached()) return false
        val result = view?.handleError(index, deeplink, map)
        if (result == true) return true
        return false
    }

    fun selectTab(index: Int) {
        markSelectedTab(index)
        withView { it.setBadgeVisible(index, false) }
    }

    /**
     * Clears and empties the view before reloading, then applyTabs restores the cached selection
     * because fromDeeplink is false.
     */
    fun showTabs() {
        withView {
            it.clearContent()
            it.showEmpty()
        }

        interactor.retrieveConfiguration(
                { data ->
                    applyTabs(data, false)
                },
                { throwable ->

                    timber.log.Timber.e(throwable)

                },
                { data ->
                    navigationTabViewMapper.mapAll(data)
                }
        )
    }

    /**
     * The More index is looked up even when the view is missing, and -1 is passed on if no More
     * tab exists.
     */
    fun openTab(searchTerm: String, type: ContentType) {
        val index = findTabIndex { item ->
            AppScreen.MORE.key == item.getCategory()
        }
        view ?: return
        runIfOnline {
            view?.openTab(searchTerm, type, index)
        }
    }

    override fun setLoadingState(isLoading: Boolean) {
        withView { view -> view.setProgressVisible(isLoading) }
    }

    /**
     * Both callbacks show loading; the failure callback also shows the stored message, so a later
     * showError call replaces what gets displayed.
     */
    fun showError(errorMessageReceived: String) {
        errorMessage = errorMessageReceived

        interactor.sendErrorMessage(
                errorMessageReceived,
                { showLoadingView() },
                {
                    withView { it.showLoading() }
                    errorMessage?.let { value -> withView { it.showMessage(value) } }
                }
        )
    }

    private fun showLoadingView() {
        withView { it.showLoading() }
    }

}
