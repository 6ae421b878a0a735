/*
 * Drives a paged recipe list screen. initialize stores the list id, starts the configuration and
 * favourites requests, and the favourites answer picks a default category and requests page 0.
 * Each page request joins the active facet query strings with ':' and goes through the interactor.
 * onPageLoaded copies the stored range-facet state onto the answer's facets, then either appends
 * the listings to the shared items list or shows the empty state. setFacets, clearFiltersAndReload
 * and selectCategory clear items and restart paging at 0, loadNextPage continues from pageState,
 * and saving a recipe flips its saved flag through the interactor and may open the rate-app
 * dialog.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page;

import app.analytics.RateAppUtil;

import app.config.AppConfiguration;
import app.config.RecipeFavoriteItem;
import app.config.RecipeListResponse;

import app.config2.RateAppEntity;

import app.contract.InteractorC;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ProductListParameter;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RecipeListRequest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FacetFilterHelper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetOption;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RangeFacet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductBadgeItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.FacetValue;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.Pagination;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductGroup;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

public class RecipeListPresenter extends BasePresenter<RecipeListView, InteractorC> {

    /**
     * Receives side calls rather than view updates: the label of an empty answer, the first page's
     * result count, the share opening, favourite changes and opened recipes.
     */
    private final RecipeListView2 dataSource;

    /**
     * Filled by loadSessionData from the interactor and passed to rateAppManager; sessionCount is
     * read again right before each rate-app check.
     */
    Long visitCount;
    Long sessionCount;
    private RateAppEntity rateAppSettings;

    /**
     * Stays null until syncFavorites finds a favourite whose id matches a variant code;
     * showFavoritesIfPresent does nothing while it is null or empty.
     */
    @Nullable
    private List<FacetValue> favoriteEntries = null;

    /**
     * Copied from the configuration's multi-language flag; initialize reads it to decide whether
     * userKey goes to openRecipeShare or an empty string does.
     */
    private boolean hasSession;

    /**
     * Nothing sets it in this version, so the list header is hidden on errors.
     */
    private boolean isLargeScreen;
    private String userKey;

    /**
     * Required by initialize; sent with every page request and passed to openFilters.
     */
    private String listId;
    /**
     * Availability of the last loaded page; null before the first answer, so loadNextPage does
     * nothing until then.
     */
    @Nullable
    private Pagination pageState;
    /**
     * Full facet list; replaced by an answer's facets only while no filter is active, otherwise
     * only by setFacets and filterFacets.
     */
    private List<Facet> facets;
    /**
     * Holds the answer's facets while a filter is active and is emptied when an answer arrives
     * with no filter.
     */
    private List<Facet> filteredFacets;
    /**
     * Range facets with query values from the last setFacets; their min and max are copied onto
     * the matching facets of each answer.
     */
    private List<RangeFacet> selectableFacets;
    /**
     * Non-empty facet query strings; joined with ':' for the request, and whether it is empty
     * decides which list an answer's facets go to.
     */
    private List<String> facetIds;
    private String title;

    /**
     * Both are only passed on to FacetFilterHelper when filters or chips are built.
     */
    private String sortOrder;
    private String filterValue;

    /**
     * Null until a tab is chosen or the first favourite item's id is taken; onRecipesLoaded only
     * fills it while it is still null.
     */
    @Nullable
    private String selectedCategoryId;

    /**
     * Rows of all pages loaded since the last reset, with the first page led by an empty
     * placeholder; positions from the view index into it.
     */
    @NonNull
    private List<ProductBadgeItem> items;
    /**
     * Favourite items from the loadList answer; the source of the default category and of
     * favourite syncing.
     */
    private List<RecipeFavoriteItem> favoriteItems;
    /**
     * Current filter chips; its size is passed to showFilterState.
     */
    private List<FacetOption> facetItems;

    /** Set while the list is reloaded for a newly selected category; suppresses list tracking. */
    private boolean isResetting;

    /** Set by {@link #initialize}, so that the next {@link #refreshIfNeeded()} is skipped once. */
    private boolean listLoaded;

    /** Sum of the selected counts of the filtered facets. */
    private int selectedCount;

    @NonNull private final RateAppUtil rateAppManager;

    /**
     * Every list starts empty so that the isEmpty checks work before the first answer; pageState,
     * favoriteItems and favoriteEntries stay null.
     */
    @Inject
    RecipeListPresenter(@NonNull RecipeListView view,
                        @NonNull InteractorC interactor,
                        RecipeListView2 dataSource,
                        @NonNull RateAppUtil rateAppManager) {
        super(view, interactor);
        facets = new ArrayList<>();
        filteredFacets = new ArrayList<>();
        selectableFacets = new ArrayList<>();
        facetIds = new ArrayList<>();
        selectedCategoryId = null;
        items = new ArrayList<>();
        userKey = "";
        isResetting = false;
        facetItems = new ArrayList<>();
        this.dataSource = dataSource;
        this.rateAppManager = rateAppManager;
    }


    /**
     * Used when an answer has no listings: turns sorting on and shows the selected filter count
     * and the total result count.
     */
    private void showPageState(@NonNull final ProductGroup productGroup, int totalSelected) {
        withView(view -> {
            view.setSortEnabled(true);
            view.setFilterCount(totalSelected);
            view.showResultCount(productGroup.getAvailability().getTotalResults());
        });
    }

    /**
     * Hands the whole items list to the view, then notifies only the inserted range: with 21 rows
     * held and 20 new ones, notifyRecipesChanged(21, 20).
     */
    private void showLoadedItems(@NonNull final ProductGroup productGroup, int initialItemSize, int totalSize) {
        withView(view -> {
            view.appendRecipes(items);
            view.setSortEnabled(true);
            view.setFilterCount(selectedCount);
            view.showResultCount(productGroup.getAvailability().getTotalResults());
            view.notifyRecipesChanged(initialItemSize, totalSize);
            view.showState(ScreenState.CONTENT);
        });
    }

    private void showTitle(@Nullable final String title) {
        // A null title shows as an empty string.
        withView(view -> view.showEmptyMessage(ValueUtils.firstNonNull(title, "")));
    }

    private boolean containsFilterData() {
        return CollectionUtils.isNotEmpty(facets);
    }

    private void showContentState() {
        // Content state carries the number of current filter chips.
        withView(view -> view.showFilterState(ScreenState.CONTENT, false, facetItems.size()));
    }

    private void showLoadingStateAtStart(int position) {
        withView(view -> view.showFilterState(ScreenState.LOADING, false, position));
    }

    private void showQuery(@NonNull final ProductGroup productGroup) {
        withView(view -> view.updateToolbar(productGroup.getLabel(), false, facetIds.size()));
    }

    /**
     * Pages are zero-based: at page 0 of 3, page 1 is loaded; at page 2 of 3, 3 < 3 fails and
     * nothing happens.
     */
    public void loadNextPage() {
        if (pageState != null && pageState.getCurrentPage() + 1 < pageState.getTotalPages()) {
            withView(RecipeListView::showFooterLoading);
            loadPage(pageState.getCurrentPage() + 1);
        }
    }

    private void loadPage(int page) {
        // facetIds ["a", "b"] gives "a:b"; no active facets gives an empty string, which is sent
        // as null.
        String value = Stream.of(facetIds).collect(Collectors.joining(":"));
        // A guest has no saved recipes to mark, as in loadFilters.
        ProductListParameter parameter =
                new ProductListParameter(listId, "", selectedCategoryId, value.isEmpty() ? null : value, page);
        parameter.setGuestUser(!isLoggedIn());
        interactor.loadDetails(
                parameter,
                this::onPageLoaded,
                error -> retryOnError(page, error));
    }

    private void retryOnError(int page, Throwable error) throws Exception {
        // showLoadError(page) is handed to the base error handling as the action for this failure.
        handleErrorDetails(error, () -> showLoadError(page));
    }

    /**
     * A failed page 0 disables sorting and shows the empty state; a failed later page keeps the
     * loaded rows and only hides the footer.
     */
    private void showLoadError(int page) {
        withView(view -> {
            if (page != 0 && !isSessionValid()) {
                view.setLoading(true);
            }
            if (CollectionUtils.isNotEmpty(facets)) {
                // The filter count is recomputed from the full facet list, since no answer
                // delivered new counts.
                view.setFilterCount(Stream.of(facets)
                        .map(Facet::getSelectedCount)
                        .collect(Collectors.summingInt((Integer count) -> count)));
            }
            if (page == 0) {
                view.setSortEnabled(false);
                view.showState(ScreenState.EMPTY);
            }
            view.showEmptyMessage(title);
            if (isLargeScreen) {
                view.showListHeader(null, null);
            } else {
                view.hideListHeader();
            }
            view.hideFooterLoading();
        });
        // Clears the category reset so that the next answer is tracked again.
        isResetting = false;
    }

    private void onToggleError(Throwable throwable) throws Exception {
        handleError(throwable);
    }

    /**
     * Order matters: pageState is set before appendItems, which reads it to decide whether the
     * first-page rating call is made.
     */
    private void onPageLoaded(@NonNull final ProductGroup productGroup) {
        showLoadingStateAtStart(0);

        withView(RecipeListView::hideFooterLoading);

        syncFavorites(productGroup.getVariants());

        final List<Facet> productFacets = productGroup.getFacets();

        // With filters active, the answer's facets go to filteredFacets and facets keeps the
        // user's list; without filters they replace facets and filteredFacets is emptied.
        if (!facetIds.isEmpty()) {
            filteredFacets = new ArrayList<>(applySelectableFacets(productFacets));
        } else {
            if (CollectionUtils.isNotEmpty(filteredFacets)) {
                filteredFacets.clear();
            }
            facets = applySelectableFacets(productFacets);
        }

        pageState = productGroup.getAvailability();
        // Sum of the selected counts, so 0 when filteredFacets is empty.
        selectedCount = Stream.of(filteredFacets)
                .map(Facet::getSelectedCount)
                .collect(Collectors.summingInt((Integer count) -> count));

        if (CollectionUtils.isNotEmpty(productGroup.getListings())) {
            appendItems(productGroup, productGroup.getLabel());
            updateFacetVisibility();

        } else {
            showPageState(productGroup, selectedCount);

            updateFacetVisibility();

            showQuery(productGroup);
            withView(view -> view.setFilterButtonVisible(containsFilterData()));
            showContentState();
            showTitle(productGroup.getLabel());

            // Skipped while a category switch is loading and when the answer has no label.
            if (!isResetting && productGroup.getLabel() != null) {
                dataSource.showRecipeError(productGroup.getLabel());
            }
        }

        // Cleared on both paths so that only the first answer after selectCategory goes untracked.
        isResetting = false;
    }

    public void reloadList() {
        withView(view -> view.showState(ScreenState.LOADING));
        loadPage(0);
    }

    /**
     * Chips are rebuilt from filteredFacets only while filters are active; otherwise the held
     * chips are dropped.
     */
    private void updateFacetVisibility() {
        if (!facetIds.isEmpty()) {
            withView(this::showFacetItems);
        } else {
            withView(this::clearFacetItems);
        }
    }

    private void appendItems(ProductGroup productGroup, String label) {
        final List<ProductBadgeItem> listings = productGroup.getListings();
        // Only reached after onPageLoaded found listings, so a null list here means the answer
        // changed in between.
        Objects.requireNonNull(listings);
        final List<ProductBadgeItem> newItems = new ArrayList<>(listings);
        final int insertPosition;
        final int insertCount;

        // The first page starts with an empty placeholder item
        if (productGroup.getAvailability().getCurrentPage() == 0) {
            newItems.add(0, ProductBadgeItem.empty());
        }

        if (CollectionUtils.isNotEmpty(filteredFacets)) {
            selectedCount = Stream.of(filteredFacets)
                    .map(Facet::getSelectedCount)
                    .collect(Collectors.summingInt((Integer count) -> count));
        }

        // Taken before addAll, so the notified range starts at the first new row: 11 rows held
        // plus 10 new gives position 11, count 10.
        insertPosition = items.size();
        insertCount = newItems.size();
        items.addAll(newItems);

        showLoadedItems(productGroup, insertPosition, insertCount);
        showTitle(label);

        // Only the first page reports its total results, and not during a category switch.
        if (pageState != null && pageState.getCurrentPage() == 0 && !isResetting && label != null) {
            dataSource.setRecipeRating(label, pageState.getTotalResults());
        }
    }

    /**
     * Copies the favourite's label onto each FacetValue in items with the same code, changing the
     * caller's list. Each match adds a copy of it to entries, and duplicate codes add duplicate
     * entries.
     */
    private static void collectUpdatedFavorites(List<FacetValue> items, List<FacetValue> entries, RecipeFavoriteItem favoriteItem) {
        Stream.of(items).forEach(item -> {
            if (favoriteItem.getId().equals(item.getCode())) {
                item.setLabel(favoriteItem.getLabel());

                entries.add(new FacetValue(
                        item.getCode(), item.getLabel(), item.isSelected()
                ));
            }
        });
    }

    /**
     * Drops every filter but keeps facets; with facetIds empty, the next answer replaces facets
     * and empties filteredFacets.
     */
    public void clearFiltersAndReload() {
        if (!facetIds.isEmpty()) {
            facetIds.clear();
        }
        if (!selectableFacets.isEmpty()) {
            selectableFacets.clear();
        }
        if (!filteredFacets.isEmpty()) {
            filteredFacets.clear();
        }

        items.clear();
        // The view gets the emptied list before loading, so no stale rows stay visible.
        withView(view -> view.appendRecipes(items));
        withView(view -> view.showState(ScreenState.LOADING));

        loadPage(0);
    }

    /**
     * Keeps the favourite items whose id matches some variant code, relabels those variants and
     * collects copies of them. favoriteEntries is replaced only when at least one favourite
     * matches; otherwise the earlier value stays.
     */
    private void syncFavorites(List<FacetValue> favorites) {
        if (favorites != null && favorites.size() > 0) {
            if (favoriteItems != null && favoriteItems.size() > 0) {

                List<FacetValue> entries = new ArrayList<>();
                List<RecipeFavoriteItem> filteredList = Stream.of(favoriteItems)
                        .filter(recipeFavoriteItem -> Stream.of(favorites)
                                .anyMatch(facetValue -> recipeFavoriteItem.getId().equals(facetValue.getCode())))
                        .toList();

                if (filteredList.size() > 0) {
                    Stream.of(filteredList).forEach(favoriteItem -> collectUpdatedFavorites(favorites, entries, favoriteItem));

                    favoriteEntries = entries;
                }
            }
        }
    }

    private void maybeShowRateApp() {
        // Refreshed right before the check. rateAppSettings and visitCount come from loadSessionData
        // and stay null until the configuration has arrived.
        sessionCount = interactor.getRateAppTime();
        RateAppUtil.RateAppResult rateAppResult = rateAppManager.attemptToDisplayRateApp(rateAppSettings, sessionCount, visitCount, RateAppUtil.RateFeature.RECIPE_FAV);
        // Only DISPLAY_RATE_APP_DIALOG acts: the dialog is shown and the interactor's state is
        // cleared; every other result is ignored.
        switch (rateAppResult) {
            case DISPLAY_RATE_APP_DIALOG:
                withView(BaseView::showRateAppDialog);
                interactor.clearState();
                break;
            default:
                break;
        }
    }

    private void loadSessionData(AppConfiguration config) {
        rateAppSettings = config.getRateAppEntity();
        visitCount = interactor.getAppUpdateTime();
        sessionCount = interactor.getRateAppTime();
        // Read here only, on the configuration answer; until it arrives, hasSession stays false.
        hasSession = config.getMultiLanguageModel().isEnabled();
    }

    /**
     * A null listId throws. Page 0 is never requested here: it follows from onRecipesLoaded, or
     * from retryLoadOnError if the favourites request fails.
     */
    public void initialize(@Nullable final String listId, @Nullable final String title, final String listName) {
        if (listId == null) {
            throw new IllegalArgumentException("No list Id provided");
        }

        this.listId = listId;
        this.title = title;
        userKey = interactor.getLabel();
        items.clear();

        withView(view -> {
            view.showState(ScreenState.LOADING);
            view.showRecipes(items);
            // The toolbar shows the given title before any answer; showQuery later replaces it
            // with the answer's label when a page is empty.
            view.updateToolbar(title, false, facetIds.size());
        });

        interactor.loadCartItems(
                (this::loadSessionData), error -> {});

        interactor.loadList((this::onRecipesLoaded),
                this::retryLoadOnError);

        dataSource.openRecipeShare(title == null ? "" : title, hasSession ? userKey : "", listName);

        // Makes the refreshIfNeeded call that follows initialization skip its reload once.
        listLoaded = true;
    }

    private void retryLoadOnError(Throwable throwable) throws Exception {
        // The list still loads without favourites, using whatever category is already set.
        loadPage(0);
    }

    private void onRecipesLoaded(RecipeListResponse response) {
        favoriteItems = response.getFavoriteItems();

        // With favourites [x, y] and no tab chosen, x becomes the category; a category that is
        // already chosen is kept.
        if (!CollectionUtils.isEmpty(favoriteItems) && selectedCategoryId == null) {
            selectedCategoryId = favoriteItems.get(0).getId();
        }

        loadPage(0);
    }

    public void selectCategory(@NonNull FacetValue tabItem) {
        selectedCategoryId = tabItem.getCode();
        items.clear();
        withView(RecipeListView::hideLoadingItems);
        // Suppresses tracking of the coming answer; onPageLoaded or showLoadError clears it.
        isResetting = true;
        showLoadingStateAtStart(0);
        loadPage(0);
    }

    public void onItemSaveClick(int position) {
        if (!items.isEmpty()) {
            // position must be a valid index into items; the toggle only runs through runIfOnline.
            runIfOnline(() -> toggleFavorite(position));
        }
    }

    private void toggleFavorite(int position) {
        ProductBadgeItem badgeItem = items.get(position);

        withView(BaseView::showOverlay);

        // Requests the opposite of the current saved state; the local flag changes only in the
        // success callback, and the last callback asks the view to reload.
        interactor.loadListing(
                badgeItem.getCode(),
                badgeItem.getContentType(),
                !badgeItem.isSaved(),
                badgeItem,
                () -> applyFavoriteToggle(badgeItem, position),
                this::onToggleError,
                () -> withView(RecipeListView::reload)
        );
    }

    /**
     * Only a newly saved recipe updates the row, may trigger the rate-app dialog and is stored as
     * a favourite; both directions are passed to setRecipeFavorite.
     */
    private void applyFavoriteToggle(ProductBadgeItem badgeItem, int position)
            throws Exception {
        badgeItem.setSaved(!badgeItem.isSaved());

        if (badgeItem.isSaved()) {
            withView(view -> view.showItemRetry(position));

            maybeShowRateApp();
            interactor.setFavourites(Collections.singletonList(badgeItem.getCode()));
        }

        dataSource.setRecipeFavorite(badgeItem.getCode(), badgeItem.isSaved());
    }

    public void restoreFacets() {
        // The full facet list takes precedence; if both lists are empty, nothing opens.
        if (CollectionUtils.isNotEmpty(facets)) {
            withView(this::showFacets);
        } else if (CollectionUtils.isNotEmpty(filteredFacets)) {
            withView(this::showFilteredFacets);
        }
    }

    private void showFacets(RecipeListView view) {
        view.openFilters(facets, listId);
    }

    private void showFilteredFacets(RecipeListView view) {
        view.openFilters(filteredFacets, listId);
    }

    public void setFacets(@NonNull List<Facet> facets, String sortOrder, String filterValue) {
        this.facets = facets;
        this.sortOrder = sortOrder;
        this.filterValue = filterValue;

        // Only range facets that carry query values keep their min and max for later answers.
        selectableFacets = Stream.of(facets)
                .filter(RecipeListPresenter::isSelectableFacet)
                .filter(RecipeListPresenter::hasValues)
                .map(RecipeListPresenter::asSelectableFacet)
                .toList();

        // Facets whose query string is null or empty add no filter to the request.
        facetIds = Stream.of(facets)
                .map(Facet::toQueryString)
                .filter(PriceHtmlUtils::isNotNullOrEmpty)
                .toList();

        // Drops all loaded pages, because the filter change restarts paging at 0. The view is handed
        // the emptied list (resetAdapter only rebinds the rows it holds), so an answer with no match
        // leaves no earlier row.
        items.clear();
        withView(view -> view.appendRecipes(items));
        showLoadingStateAtStart(0);
        loadPage(0);
    }

    private static boolean isSelectableFacet(Facet facet) {
        return facet instanceof RangeFacet;
    }

    private static boolean hasValues(Facet facet) {
        return CollectionUtils.isNotEmpty((facet).getQueryValues());
    }

    private static RangeFacet asSelectableFacet(Facet facet) {
        return (RangeFacet) facet;
    }

    /**
     * Changes the answer's range facets in place and returns the same list; with no stored range
     * facets it returns the list unchanged.
     */
    private List<Facet> applySelectableFacets(@NonNull final List<Facet> facets) {
        if (selectableFacets.isEmpty()) {
            return facets;
        }
        Stream.of(facets)
                .filter(RecipeListPresenter::isSelectable)
                .forEach(this::syncFacet);
        return facets;
    }

    private static boolean isSelectable(final Facet f) {
        return f instanceof RangeFacet;
    }

    private void syncFacet(final Facet facetPrice) {
        // Matches by key, and the first stored facet with an equal key wins.
        Stream.of(selectableFacets)
                .filter(priceFacet -> hasSameCode(facetPrice, priceFacet))
                .findFirst()
                .ifPresent(priceFacet -> copyFacetState(facetPrice, priceFacet));
    }

    private static boolean hasSameCode(final Facet facetPrice, final RangeFacet priceFacet) {
        return facetPrice.getKey().equals(priceFacet.getKey());
    }

    private static void copyFacetState(final Facet facetPrice, final RangeFacet priceFacet) {
        // The cast holds because applySelectableFacets only passes range facets.
        RangeFacet facet = ((RangeFacet) facetPrice);
        facet.setInitialMax(priceFacet.getInitialMax());
        facet.setInitialMin(priceFacet.getInitialMin());
        facet.setSelectedMax(priceFacet.getSelectedMax());
        facet.setSelectedMin(priceFacet.getSelectedMin());
    }

    public void openRecipe(int position) {
        // Positions at or beyond the number of held rows are ignored.
        if (!items.isEmpty() && items.size() > position) {
            final ProductBadgeItem badgeItem = items.get(position);
            dataSource.updateRecipeServings(badgeItem.getCode(), position);
            withView(view -> view.openRecipeDetails(badgeItem.getCode()));
        }
    }

    /* Handles display of filter selections */

    public void filterFacets(final int position, final String code, String name) {
        // The copy is cleared straight away, so facets becomes a new list holding only the
        // helper's result and the old list is left unchanged.
        List<Facet> full = new ArrayList<>(facets);
        full.clear();
        full.addAll(FacetFilterHelper.INSTANCE.resetFacetSelections(facets, code, name, sortOrder));
        facets = full;
        withView(this::showFacetSelection);
    }

    private void showFacetSelection(RecipeListView view) {
        view.applyFacets(facets);
    }

    public void showFavoritesIfPresent() {
        // Opens the sort options with the synced favourite entries only when there are any.
        withViewIf(CollectionUtils.isNotEmpty(favoriteEntries), this::showFavorites);
    }

    private void showFavorites(RecipeListView view) {
        view.openSortOptions(favoriteEntries);
    }

    private List<FacetOption> buildFacetItems(@NonNull final List<Facet> filteredFacets) {

        // The same list object is cleared and filled by the helper; showFacetItems stores the
        // returned list back into facetItems.
        if (!facetItems.isEmpty()) {
            facetItems.clear();
        }

        return FacetFilterHelper.INSTANCE.buildRecipeFilters(filteredFacets, facetItems, sortOrder, filterValue);
    }

    private void showFacetItems(RecipeListView view) {
        view.showSelectedFilters(facetItems = buildFacetItems(filteredFacets));
    }


    private void clearFacetItems(RecipeListView view) {
        if (!facetItems.isEmpty()) {
            facetItems.clear();
        }
    }

    public void refreshIfNeeded() {
        // Otherwise the held rows and the guest flag are sent for an update that replaces items;
        // failures are only logged at debug level.
        if (!listLoaded) {
            interactor.loadFilters(new RecipeListRequest(items, !isLoggedIn()),
                    this::onItemsLoaded, Timber::d);
        }

        // Reset on every call, so only the first call after initialize is skipped.
        listLoaded = false;
    }

    private void onItemsLoaded(List<ProductBadgeItem> items) {
        // Replaces the list reference, so later page appends extend the returned list.
        this.items = items;

        withView(RecipeListView::resetAdapter);
    }

}
