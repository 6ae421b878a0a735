/*
 * Drives the recipe details screen: it loads the app configuration and the recipe's catalog page,
 * pushes each section present on that page to the view, and turns taps into cart, shopping-list
 * and favourite requests on the interactor. bind must be called first, because it stores recipeId
 * and starts both loads; most later handlers read catalogData, which is null until bindRecipe
 * runs. Quantity changes share one path (getCatalogDataFallback, then handleStockCheck, then an
 * update method) that edits the item held in selectedListing. Favourite changes either rebuild the
 * local basket from the loaded shopping list or go through toggleProductSaved, and may then
 * trigger the rate-app prompt, which uses the settings and timestamps stored by onRecipeLoaded.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page;

import models.CartUpdateModel;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CatalogPromoRequest;

import io.reactivex.functions.Consumer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.catalog.mapping.CatalogMapper;
import app.basket.BasketButtonViewModel;
import app.viewmodel.carousel.CarouselViewModel;
import app.config.AppConfiguration;
import app.config2.RateAppEntity;
import app.mylist.model.AddToBasketResult;
import app.mylist.model.ProductEntryModel;
import app.analytics.RateAppUtil;
import app.contract.AnalyticsTracker;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.CartInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListItems;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.ListUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FacetFilterHelper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.RecommendationType;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogOption;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogPage;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingBase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;

import request.AddToBasketRequest;

import timber.log.Timber;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class RecipeDetailsPresenter extends BasePresenter<RecipeDetailsView,CartInteractor> {

    /**
     * Timestamps handed to the rate-app check. lastRateCheck is set only in onRecipeLoaded, from
     * getAppUpdateTime. lastRateTime is set there and read again from getRateAppTime before every
     * prompt. Both stay null until then.
     */
    Long lastRateCheck,lastRateTime;
    /**
     * Set from outside through setMboxCarousel and null until then. getListingItem reads it for
     * any list type other than "static", and updateSavedRecipes re-flags it and re-sends it when a
     * saved recipe changes.
     */
    private CarouselViewModel mboxCarousel;
    /**
     * Only passed on to buildTargetRequest from bindRecipe, so it must be set before the catalog
     * arrives to reach that call.
     */
    private AnalyticsTracker analyticsTracker;
    /**
     * Filled from interactor.getLabel() in onRecipeLoaded and lower-cased into tracking keys when
     * isCountryCh is set. It is an empty string until the configuration loads.
     */
    private String storeCode="";
    /**
     * Carousel name from the configuration. It is also reported in tracking for the "mbox" list
     * type and passed to openRecipeDetails.
     */
    private String searchTerm="";
    /**
     * Recipe page from loadCatalog, set in bindRecipe. The public handlers dereference it without
     * a check, so they must only run after the recipe is bound.
     */
    private CatalogPage catalogData;
    /**
     * Rate-app settings from the configuration. They are null until onRecipeLoaded and are passed
     * as they are to every attemptToDisplayRateApp call.
     */
    private RateAppEntity rateAppSettings;
    /**
     * Local copy of the shopping list used for favourite edits. The handlers that load entries
     * replace it before calling updateFavouriteFlag, which creates an empty one only when none
     * exists yet.
     */
    private WishListItems basket;
    /**
     * Item that a quantity change applies to. loadListing, changeRecommendedQuantity and
     * changeItemQuantity set it; the cart reply handlers, onQuantityError and the offline branch
     * of getCatalogDataFallback read it.
     */
    private ProductListingItem selectedListing;
    private CatalogMapper catalogMapper;
    /**
     * recipeId is required by bind and goes into the catalog and carousel requests; recipeName
     * only goes to showRecipeDetails.
     */
    private String recipeId,recipeName;
    /**
     * True when the configuration's multi-language model is enabled. It decides whether tracking
     * keys use the ch_store_code form or stay empty, and whether storeCode is passed to
     * showRecipeDetails.
     */
    private boolean isCountryCh;
    /**
     * Decides, from the settings, the timestamps and a feature, whether the rate-app dialog should
     * show. The three prompt methods differ only in the feature they pass.
     */
    @NonNull
    private final RateAppUtil rateAppPrompt;
    /**
     * Injected separately from the base presenter's view. Calls through it (success message,
     * loading indicator, showRecipeDetails) go directly to it instead of through withView.
     */
    @NonNull
    private final RecipeDetailsView detailsView;
    /**
     * view and interactor go to BasePresenter, which provides the withView helpers and the
     * interactor field used throughout.
     */
    @Inject
    RecipeDetailsPresenter(@NonNull RecipeDetailsView view, @NonNull CartInteractor interactor, @NonNull CatalogMapper catalogMapper, @NonNull RecipeDetailsView detailsView, @NonNull RateAppUtil rateAppPrompt) {
        super(view, interactor);
        this.catalogMapper = catalogMapper;
        this.detailsView = detailsView;
        this.rateAppPrompt = rateAppPrompt;

    }


    /**
     * Toggles the recipe's own favourite state, but only through runIfOnline. The local flag flips
     * later, in toggleFavourite, once the interactor reports completion.
     */
    public void loadRecipe() {
        runIfOnline(this::loadFromRecipe);
    }

    public CatalogPage getCatalogData() {
        return catalogData;
    }

    /**
     * Puts the truncated label of the product at position in getProducts into the list. Online, it
     * first calls loadCategory with a count of 1 and lets handleRemoveItem choose the path.
     * Offline, it goes straight to the free-text path in removeItem.
     */
    public void onRemoveAt(int position) {
        if (!isOffline()) {
            withView(RecipeDetailsView::showOverlay);
            interactor.loadCategory(1, result ->
                    handleRemoveItem(position, result), this::onRemoveFetchError);
        } else {
            removeItem(position);
        }
    }

    /**
     * Confirms a save to the view. The switch only runs for a saved item, while showRating runs in
     * every case, so an unsaved item still reports false. toggleItemSaved passes save types 1 to
     * 4; onSavedItemResult passes 5 with the result's counts, e.g. quantity 10 and listId 3 at
     * position 2 call showIngredientInfo(2, "10", saveItemPosition, "3").
     */
    public void updateSavedState(@NonNull ProductListingBase item, int listType, int position, int quantity, int saveItemPosition, int listId, String type) {
        if(item.isSaved()) {
            // listType selects which saved confirmation the view shows
            switch (listType) {
                case 1:
                    withView(view -> showCountInList(position, view));
                    break;
                case 2:
                    withView(view -> view.showTimer(position, type));
                    break;
                case 3:
                    withView(RecipeDetailsView::showFavouriteAddedMessage);
                    break;
                case 4:
                    withView(view -> view.scrollToStep(position));
                    break;
                case 5:
                    withView(view -> view.showIngredientInfo(position, String.valueOf(quantity), saveItemPosition, String.valueOf(listId)));
                    break;
                default:
                    break;
            }
        }
        withView(view -> view.showRating(position, item.isSaved(), type));
    }

    /**
     * Picks the rate prompt for a saved item. Type 2 (recipes) uses the recipe-favourite feature,
     * and types 1, 3 and 4 use the product-favourite one. Unsaved items and other types prompt
     * nothing.
     */
    public void afterSaveDialog(ProductListingBase item, int type){
        if(item.isSaved()) {
            switch (type) {
                case 1:
                    promptRateAfterProductFav();
                    break;
                case 2:
                    promptRateAfterRecipeFav();
                    break;
                case 3:
                    promptRateAfterProductFav();
                    break;
                case 4:
                    promptRateAfterProductFav();
                    break;
                default:
                    break;

            }
        }
    }

    /**
     * Hides the price info with empty counts; it makes the same view call as clearInput.
     */
    private static void clearQuantity(RecipeDetailsView view) {
        view.showPriceInfo(false, "", "");
    }

    private static void resetQuantity(RecipeDetailsView view) {
        view.showQuantity(-1);
    }

    private static void clearInput(RecipeDetailsView view) {
        view.showPriceInfo(false, "", "");
    }

    private static void showContent(RecipeDetailsView view) {
        view.showState(ScreenState.CONTENT);
    }

    private static void hideBanner(RecipeDetailsView view) {
        view.showFavouriteOff(false);
    }

    private static void showFavouriteOn(RecipeDetailsView view) {
        view.showFavouriteOn(true);
    }

    private static void showFavouriteOff(RecipeDetailsView view) {
        view.showFavouriteOff(true);
    }

    /**
     * Calls showServings with the index; used for save type 1.
     */
    private static void showCountInList(int index, RecipeDetailsView view) {
        view.showServings(index);
    }

    /**
     * Error dialog tagged for the recipe's product list, shown when a typed quantity is below the
     * minimum order.
     */
    private static void showOutOfStock(int index, RecipeDetailsView view) {
        view.showErrorDialog(index, RecommendationType.PRODUCTINRECIPE);
    }


    /**
     * Opens the featured product page through onNameClicked; nothing happens when there is no
     * active filter item.
     */
    public void onRefreshed() {
        onNameClicked();
    }

    /**
     * Asks the interactor to set the recipe's favourite state to the opposite of isSelected, keyed
     * by category code and title and passing the active filter item along. Completion flips the
     * local flag in toggleFavourite, errors go to handleError, and the third callback navigates
     * back.
     */
    private void loadFromRecipe() {
        withView(RecipeDetailsView::showOverlay);
        interactor.loadListing(catalogData.getCategoryCode(), catalogData.getTitle(), !catalogData.isSelected(), catalogData.getActiveFilter(), this::toggleFavourite,
                error -> handleErrorWith(this, error),this::onCancel);
    }

    /**
     * Static bridge so the error lambda can reach the instance's handleError; handleSaveErrorWith
     * does the same for save requests.
     */
    private static void handleErrorWith(RecipeDetailsPresenter presenter, Throwable error) throws Exception {
        presenter.handleError(error);
    }

    private static void handleSaveErrorWith(RecipeDetailsPresenter presenter, Throwable error) throws Exception {
        presenter.handleError(error);
    }

    /**
     * Completion of addAllToBasket: it hides the overlay, resets the quantity display to -1,
     * clears the price info and reports success through detailsView.
     */
    private void onRemovedAll() throws Exception {
        withView(RecipeDetailsView::hideOverlay);
        withView(RecipeDetailsPresenter::resetQuantity);
        withView(RecipeDetailsPresenter::clearInput);
        detailsView.showSuccessMessage();
    }

    /**
     * Third callback of toggleProductSaved's request. It only hides the overlay and leaves the
     * saved flag untouched.
     */
    private void onEmpty() throws Exception {
        withView(RecipeDetailsView::hideOverlay);
    }

    /**
     * Step change for the featured item. compareWithOrder derives the amount sent from the item's
     * current and minimum order quantity, and showMessage false turns off the limit messages in
     * updateWineQuantity.
     */
    public void onQuantityChangedRecipe(boolean isIncreased, int quantity) {
        ProductListingItem listingItem = catalogData.getActiveFilter();
        if (listingItem != null) {
            loadListing(isIncreased, FacetFilterHelper.INSTANCE.compareWithOrder(listingItem.getQuantity(), listingItem.getMinOrderQuantity(), isIncreased), false);
        }
    }

    /**
     * Typed quantity for a primary-list item. isFeed true turns on the limit and minimum-order
     * checks in updateProductQuantity.
     */
    public void onRecommendedQuantity(int index, boolean isIncreased, int quantity) {
            changeRecommendedQuantity(index,isIncreased,quantity,true);
    }

    /**
     * Typed quantity for the featured item. showMessage true turns on the warnings in
     * updateWineQuantity.
     */
    public void onUpdateQuantity(boolean isIncreased , int quantity) {
            loadListing(isIncreased, quantity,true);
    }

    /**
     * Typed quantity for a secondary-list item, checked afterwards by updateRecommendedQuantity.
     */
    public void onItemQuantity(int index, boolean isIncreased, int quantity) {
        changeItemQuantity(index, isIncreased, quantity, true);
    }

    /**
     * Third callback of loadFromRecipe's request; it closes the screen.
     */
    private void onCancel() throws Exception{
        withView(RecipeDetailsView::navigateBack);
    }

    public void setMboxCarousel(CarouselViewModel mboxCarousel){
        this.mboxCarousel = mboxCarousel;
    }

    public void setAnalyticsTracker(AnalyticsTracker analyticsTracker) {
        this.analyticsTracker = analyticsTracker;
    }


    /**
     * Tracks a save from toggleItemSaved. The search term is attached only when type is exactly
     * "mbox", and the price is reported as 0.0.
     */
    private void showItemSavedState(ProductListingBase item, String type, String categoryCode, RecipeDetailsView view) {
        view.trackSaved(item.getCode(),
                item.isSaved(), ContentType.PRODUCT.toString().equalsIgnoreCase(item.getContentType()),
                (type.equals("mbox") ? searchTerm : ""), 0.0, categoryCode);
    }

    /**
     * Adds or removes one item as a favourite in the local basket. Adding first calls loadCategory
     * with a count of 1 and leaves the rest to onSavedItemResult. Removing clears the flag, drops
     * the code from the basket and writes the basket back, and both callbacks do nothing. The
     * overlay is hidden right after the request starts, not when it finishes.
     */
    public void updateFavouriteFlag(int index, boolean isFavourite, ProductListingItem savedItem,int type) {
        if (basket == null) {
            basket = new WishListItems();
        }
        if (isFavourite) {
            interactor.loadCategory(1, result -> onSavedItemResult(savedItem, index, type, result), this::handleError);
        } else {
            savedItem.setSaved(false);
            basket.removeByProductCode(savedItem.getCode());
            interactor.addItem(basket, () ->  noop(), throwable -> ignoreRemoveError(throwable));
        }
        withView(RecipeDetailsView::hideOverlay);
    }
    /**
     * Empty callbacks for basket writes whose outcome changes nothing on screen.
     */
    private static void noop() throws Exception {
    }
    private static void ignoreRemoveError(Throwable ignored) throws Exception {
    }

    private static void onSaveIgnored(Throwable ignored) throws Exception {
    }

    /**
     * A local result marks the item saved, adds it to the basket, shows the count info (listType
     * 5) and may prompt for a rating before writing the basket; onSaveSuccess then registers and
     * tracks the favourite. Any other result sends the save through toggleProductSaved via
     * openItemIfPresent, using type as the save type and "static" as the list type.
     */
    private void onSavedItemResult(ProductListingItem item, int position, int type, AddToBasketResult result) throws Exception {
        if (result.isLocal()) {
            item.setSaved(true);
            basket.addProduct(item);
            updateSavedState(item, 5, position, result.getMaxCount(), type, result.getItemCount(), "static");
            // Uses the same type-to-prompt mapping as afterSaveDialog; the item is already saved
            // at this point.
            switch (type){
                case 1:promptRateAfterProductFav();
                    break;
                case 2: promptRateAfterRecipeFav();
                    break;
                case 3:promptRateAfterProductFav();
                    break;
                case 4 :promptRateAfterProductFav();
                    break;
                default:
                    break;
            }
            interactor.addItem(basket, () -> onSaveSuccess(item), throwable -> onSaveIgnored(throwable));
        } else {
            openItemIfPresent(item, type, position, "static");
        }

    }

    /**
     * Runs after the basket write. With the multi-language flag set, storeCode "AB12" and item
     * code "P7", the key is "ch_ab12_P7", because only the store code is lower-cased. Without the
     * flag the key is empty.
     */
    private void onSaveSuccess(ProductListingItem item) throws Exception {
        if (item.isSaved()) {
            interactor.setFavourites(Collections.singletonList(item.getCode()));
        }
        final String trackingKey = isCountryCh ?
                String.format("%s_%s_%s", "ch".toLowerCase(Locale.ROOT),
                        storeCode.toLowerCase(Locale.ROOT), item.getCode()): "";
        withView(view -> trackSavedProduct(item, trackingKey, view));
    }

    /**
     * Unlike recipe tracking, this reports the item's price and whether its content type is
     * PRODUCT, ignoring case.
     */
    private static void trackSavedProduct(ProductListingItem item, String trackingKey, RecipeDetailsView view) {
        view.trackSaved(item.getCode(), item.isSaved(),
                ContentType.PRODUCT.toString().equalsIgnoreCase(item.getContentType()), "", item.getPrice(), trackingKey);
    }

    /**
     * Completion of toggleProductSaved's request, so the local flag flips only after the
     * interactor succeeds. For recipes, the copies in the other lists are updated too. The
     * tracking key ends in the page's category code rather than the item code.
     */
    private void toggleItemSaved(@NonNull ProductListingBase item, int type, int position, String categoryCode) throws Exception {
        item.setSaved(!item.isSaved());
        if(item.getContentType().equalsIgnoreCase("RECIPE")){
            updateSavedRecipes(item.getCode(),item.isSaved());
        }
        // categoryCode holds the caller's list-type string, such as "static" or "static_product".
        // It therefore also becomes the type given to showTimer and showRating. quantity -1 and
        // listId 0 only matter for listType 5, which this path does not pass.
        updateSavedState(item, type, position, -1, type,0, categoryCode);

        final String trackingKey = isCountryCh ?
                String.format("%s_%s_%s", "ch".toLowerCase(Locale.ROOT),
                        storeCode.toLowerCase(Locale.ROOT), catalogData.getCategoryCode()): "";
        // Argument order matters here. showItemSavedState takes (item, type, categoryCode, view),
        // so categoryCode lands in its type slot and trackingKey in its categoryCode slot.
        withView(view -> showItemSavedState(item, categoryCode,  trackingKey,view));
        afterSaveDialog(item,type);
        if (item.isSaved()) {
            interactor.setFavourites(Collections.singletonList(item.getCode()));
        }
    }

    /**
     * Keeps a recipe's saved flag in step across the tertiary list, the secondary list and the
     * injected carousel. Each list is scanned once to see whether the code occurs, then again to
     * set the flag, and is re-sent to the view only on a match. The view call differs per list:
     * addProduct, removeProduct and showProduct.
     */
    private void updateSavedRecipes(String code, boolean isSaved) {
        if (catalogData.getTertiaryImage() != null) {
            List<ProductListingBase> matches = Stream.of(catalogData.getTertiaryImage().getItemList()).filter(listItem -> listItem.getCode().equals(code)).toList();
            if (matches != null && !matches.isEmpty()) {
                Stream.of(catalogData.getTertiaryImage().getItemList()).filter(listItem -> listItem.getCode().equals(code)).forEach(listItem -> listItem.setSaved(isSaved));
                withView(view -> view.addProduct(catalogData.getTertiaryImage()));
            }
        }
        if (catalogData.getSecondaryImage() != null) {
            List<ProductListingBase> matches = Stream.of(catalogData.getSecondaryImage().getItemList()).filter(listItem -> listItem.getCode().equals(code)).toList();
            if (matches != null && !matches.isEmpty()) {
                Stream.of(catalogData.getSecondaryImage().getItemList()).filter(listItem -> listItem.getCode().equals(code)).forEach(listItem -> listItem.setSaved(isSaved));
                withView(view -> view.removeProduct(catalogData.getSecondaryImage()));
            }
        }
        CarouselViewModel carousel = this.mboxCarousel;
        if (carousel != null) {
            List<ProductListingBase> matches = Stream.of(carousel.getItemList()).filter(listItem -> listItem.getCode().equals(code)).toList();
            if (matches != null && !matches.isEmpty()) {
                Stream.of(this.mboxCarousel.getItemList()).filter(listItem -> listItem.getCode().equals(code)).forEach(listItem -> listItem.setSaved(isSaved));
                withView(view -> view.showProduct(mboxCarousel));
            }
        }
    }

    /**
     * Completion of loadFromRecipe. It flips catalogData's selected flag and shows the matching
     * favourite icon. Only a newly selected recipe hides the empty state, tries the recipe rate
     * prompt and registers the category code as a favourite; tracking runs in both cases with the
     * new state.
     */
    private void toggleFavourite() throws Exception {
        catalogData.setSelected(!catalogData.isSelected());
        withViewBranch(catalogData.isSelected(), RecipeDetailsPresenter::showFavouriteOn, RecipeDetailsPresenter::showFavouriteOff);
        if (catalogData.isSelected()) {
            withView(RecipeDetailsView::hideEmptyState);
            promptRateAfterRecipeFav();
            interactor.setFavourites(Collections.singletonList(catalogData.getCategoryCode()));
        }
        final String trackingKey = isCountryCh ?
                String.format("%s_%s_%s", "ch".toLowerCase(Locale.ROOT),
                        storeCode.toLowerCase(Locale.ROOT), catalogData.getCategoryCode()): "";
        withView(view -> trackSavedRecipe(trackingKey, view));
    }

    /**
     * Reports the recipe's category code with its current selected flag, not as a product, with
     * price 0.0.
     */
    private void trackSavedRecipe(String trackingKey, RecipeDetailsView view) {
        view.trackSaved(catalogData.getCategoryCode(), catalogData.isSelected(), false, "", 0.0, trackingKey);
    }

    /**
     * Reads the stored rate time again before each check, while lastRateCheck keeps the value from
     * onRecipeLoaded. On DISPLAY_RATE_APP_DIALOG it shows the dialog and calls
     * interactor.clearState; any other result does nothing.
     */
    private void promptRateAfterProductFav() {
        lastRateTime = interactor.getRateAppTime();
        final RateAppUtil.RateAppResult rateAppResult = rateAppPrompt.attemptToDisplayRateApp(rateAppSettings,
                lastRateTime, lastRateCheck, RateAppUtil.RateFeature.PRODUCT_FAV);
        switch (rateAppResult) {
            case DISPLAY_RATE_APP_DIALOG:
                withView(RecipeDetailsView::showRateAppDialog);
                interactor.clearState();
                break;
            default:
                break;
        }

    }

    /**
     * Same flow as promptRateAfterProductFav, with the RECIPE_FAV feature.
     */
    private void promptRateAfterRecipeFav() {
            lastRateTime = interactor.getRateAppTime();

            final RateAppUtil.RateAppResult rateAppResult = rateAppPrompt.attemptToDisplayRateApp(rateAppSettings,
                    lastRateTime, lastRateCheck, RateAppUtil.RateFeature.RECIPE_FAV);
            switch (rateAppResult) {
                case DISPLAY_RATE_APP_DIALOG:
                    withView(RecipeDetailsView::showRateAppDialog);
                        interactor.clearState();
                    break;
                default:
                    break;
            }
    }

    /**
     * Error callback of addAllToBasket's loadByIds. It hides the overlay before passing the error
     * on.
     */
    private void onSaveError(final Throwable throwable) throws Exception {
        withView(RecipeDetailsView::hideOverlay);
        handleError(throwable);
    }

    /**
     * Error callback of addAllSelected's count request. It logs the message and hides the overlay
     * without showing an error; onRemoveFetchError does the same for onRemoveAt.
     */
    private void onFetchError(Throwable throwable) throws Exception {
        Timber.e(throwable.getMessage());
        withView(RecipeDetailsView::hideOverlay);
    }

    private void onRemoveFetchError(Throwable throwable) throws Exception {
        Timber.e(throwable.getMessage());
        withView(RecipeDetailsView::hideOverlay);
    }

    /**
     * Free-text path: it sends the truncated label of the product at position, which must be in
     * range of getProducts, to searchFreeText. Success goes to onItemRemoved; failure shows the
     * error and hides the overlay.
     */
    private void removeItem(int position) {
        withView(RecipeDetailsView::showOverlay);
        interactor.searchFreeText(ListUtils.truncate(catalogData.getProducts().get(position).getLabel()),
                () -> onItemRemoved(position), this::onErrorAndReset);
    }

    /**
     * With a local result, it shows the quantity for position and puts the label into the shopping
     * list through loadBasketList with isFallback false, so success ends with the loading
     * indicator. Otherwise it hides the overlay and runs removeItem only while online.
     */
    private void handleRemoveItem(int position, AddToBasketResult basketResult) throws Exception {
        if(basketResult.isLocal()){
            withView(view -> view.showQuantity( position));
            loadBasketList( basketResult, Collections.singletonList(ListUtils.truncate(catalogData.getProducts().get(position).getLabel())), false);
        }else{
            withView(RecipeDetailsView::hideOverlay);
            runIfOnline(()->removeItemAt(position));
        }
    }

    private void removeItemAt(int position){
        removeItem(position);
    }

    private void onErrorAndReset(Throwable error) throws Exception {
        handleError(error);
        withView(RecipeDetailsView::hideOverlay);
    }

    /**
     * Success of the free-text path: it shows the quantity for index, clears the price info and
     * shows the loading indicator through detailsView.
     */
    private void onItemRemoved(int index) throws Exception {
        withView(RecipeDetailsView::hideOverlay);
        withView(view -> view.showQuantity(index));
        withView(RecipeDetailsPresenter::clearQuantity);
        detailsView.showLoadingIndicator();
    }

    /**
     * position indexes the primary image's item list and must be in range, and the
     * item there must be a ProductListingItem. selectedListing is replaced here and read again
     * when the cart reply arrives, so the reply is applied to whichever item was selected last.
     */
    private void changeRecommendedQuantity(final int position,
                                       final boolean isIncreased,
                                       final int quantity,
                                        final boolean isFeed
    ) {

        if (catalogData.getPrimaryImage() != null) {

            selectedListing = (ProductListingItem) catalogData.getPrimaryImage().getItemList().get(position);

            // The cart reply goes to handleProductAdd, which checks stock before
            // updateProductQuantity runs.
            getCatalogDataFallback(selectedListing.getCode(), quantity, isFeed,
                    item -> handleProductAdd(position, isIncreased, isFeed, quantity, item));
        }

    }


    /**
     * Secondary-list twin of changeRecommendedQuantity, with the same preconditions. The reply
     * goes through handleRecommendedAdd to updateRecommendedQuantity, whose error dialog is tagged
     * RECOMMENDEDPRODUCT.
     */
    private void changeItemQuantity(final int position,
                                      final boolean isIncreased,
                                      final int quantity, final boolean isFeed
    ) {

        if (catalogData.getSecondaryImage() != null) {

            selectedListing = (ProductListingItem) catalogData.getSecondaryImage().getItemList().get(position);

            getCatalogDataFallback(selectedListing.getCode(), quantity, isFeed,
                    item -> handleRecommendedAdd(position, isIncreased, isFeed, quantity, item));

        }

    }

    /**
     * The overlay is shown first, so both the cart callbacks and the offline branch must hide it.
     * quantity is a signed change (a step, from compareWithOrder), or with isFeed a typed total that
     * replaces the line: isFeed goes as the request's replace flag and, on failure, to onQuantityError.
     */
    private void getCatalogDataFallback(@NonNull String code, int quantity, boolean isFeed, @NonNull Consumer<CartUpdateModel> onUpdated) {
        withView(RecipeDetailsView::showOverlay);
        // With an invalid session no request is sent. finishLoading shows the error dialog and
        // hides the overlay, and the selected item's quantity is set to the value it already
        // holds.
        if (isSessionValid()) {
            interactor.loadProductInfo(new AddToBasketRequest(code, quantity, Collections.emptyList(), false, null, isFeed), onUpdated,
                    error -> onQuantityError(isFeed, error), this::onSuccess);
        } else {
            withView(RecipeDetailsPresenter::finishLoading);
            selectedListing.setQuantity(selectedListing.getQuantity());
        }
    }

    /**
     * Entry point. A null recipeId throws IllegalArgumentException before any state changes. The
     * configuration load ignores errors, and the catalog load starts right after loadCart is
     * called, without depending on its result.
     */
    public void bind(@Nullable final String recipeId, final String recipeName) {
        if (recipeId == null) {
            throw new IllegalArgumentException("recipeId must be provided");
        }
        this.recipeId = recipeId;
        this.recipeName = recipeName;
        interactor.loadCart(configData -> onRecipeLoaded(configData),error -> ignoreConfigurationError(error) );

        loadRecipeDetails();
    }

    private static void ignoreConfigurationError(Throwable error) throws Exception {}

    /**
     * Stores what the rate prompts, tracking and carousel need, then tells detailsView to show the
     * recipe header. storeCode is passed only when the multi-language flag is set; otherwise an
     * empty string is passed.
     */
    private void onRecipeLoaded(AppConfiguration configuration) {
        rateAppSettings = configuration.getRateAppEntity();
        searchTerm = configuration.getRdpCarouselMboxName();
        lastRateCheck=interactor.getAppUpdateTime();
        lastRateTime=interactor.getRateAppTime();
        this.storeCode=interactor.getLabel();
        isCountryCh =configuration.getMultiLanguageModel().isEnabled();
        detailsView.showRecipeDetails(recipeId, isCountryCh ?storeCode:"", recipeName);
    }


    /**
     * Shows the loading state and requests the catalog page for recipeId; the request's third
     * argument is true when online. catalogMapper::map converts the reply before bindRecipe gets
     * it, and any failure ends in the empty state. Both bind and refresh start here.
     */
    private void loadRecipeDetails() {
        withView(RecipeDetailsPresenter::showLoadingState);

        interactor.loadCatalog(new CatalogPromoRequest(recipeId, null, !isOffline()), this::bindRecipe, this::onRecipeError, catalogMapper::map);
    }

    /**
     * Logs at debug level and shows the empty state; the overlay is not touched.
     */
    private void onRecipeError(Throwable throwable) {
        Timber.d(throwable);
        withView(RecipeDetailsPresenter::showEmpty);
    }

    private static void showLoadingState(RecipeDetailsView view) {
        view.showState(ScreenState.LOADING);
    }

    private static void showEmpty(RecipeDetailsView view) {
        view.showState(ScreenState.EMPTY);
    }

    /**
     * Pushes only the sections present on the page. The helper names do not match the view calls:
     * showCategory sends the secondary list to removeProduct, showSpecials sends the tertiary list
     * to addProduct, showTags sends the sort options to showAllergens, and showAuthor sends the
     * sort labels to showTags.
     */
    private void bindRecipe(@NonNull final CatalogPage catalogPage) {
        this.catalogData = catalogPage;
        withView(view -> showRecipe(view));
        // A selected recipe calls showFavouriteOn(false); an unselected one calls
        // showFavouriteOff(false).
        withViewBranch(catalogData.isSelected(), RecipeDetailsPresenter::hideNotice, RecipeDetailsPresenter::hideBanner);
        withViewIf(catalogData.getActiveFilter() != null, view -> showFeaturedProduct(view));
        withViewIf(catalogData.getSecondaryImage() != null, view -> showCategory(view));
        withViewIf(catalogData.getTertiaryImage() != null, view -> showSpecials(view));
        withViewIf(catalogData.getPrimaryImage() != null, view -> showListing(view));
        // The content state is switched on after the four listing sections and before the
        // ingredient, image, tag, allergen and recipe-image calls.
        withView(RecipeDetailsPresenter::showContent);
        withViewIf(CollectionUtils.isNotEmpty(catalogData.getFilterCodes()),view -> showCategories(view));
        withViewIf(CollectionUtils.isNotEmpty(catalogData.getFilterNames()),view -> showTitle(view));
        withViewIf(CollectionUtils.isNotEmpty(catalogData.getSortOptions()),view -> showTags(view));
        withViewIf(CollectionUtils.isNotEmpty(catalogData.getSortLabels()),view -> showAuthor(view));
        withViewIf(( catalogData.getSubtitle()!= null &&!catalogData.getSubtitle().isEmpty()),view -> showPrice(view));

        // searchTerm is read at bind time, so the carousel request is made only if onRecipeLoaded
        // has already run; otherwise the initial empty string skips it. Placeholders are shown
        // before buildTargetRequest gets recipeId, store code, the multi-language flag and the
        // tracker.
        if(!searchTerm.isEmpty()) {
            withView(RecipeDetailsView::showLoadingPlaceholders);
            buildTargetRequest(searchTerm, analyticsTracker, isCountryCh, storeCode, recipeId);
        }

    }

    private void showRecipe(RecipeDetailsView view) {
        view.showCatalog(catalogData);
    }



    private static void showItem(@NonNull final ProductListingBase item, RecipeDetailsView view) {
        view.openProductPage(item.getCode());
    }

    private void showFeaturedProduct( RecipeDetailsView view) {
        view.showListing(catalogData.getActiveFilter());
    }

    private void showCategory(RecipeDetailsView view) {
        view.removeProduct(catalogData.getSecondaryImage());
    }

    private void showSpecials(RecipeDetailsView view) {
        view.addProduct(catalogData.getTertiaryImage());
    }

    private void showListing( RecipeDetailsView view) {
        view.updateProduct(catalogData.getPrimaryImage());
    }

    private void showCategories(RecipeDetailsView view) {
        view.showIngredients(catalogData.getFilterCodes());
    }

    private void showTitle(RecipeDetailsView view) {
        view.showImages(catalogData.getFilterNames());
    }

    private void showAuthor(RecipeDetailsView view) {
        view.showTags(catalogData.getSortLabels());
    }

    private void showTags(RecipeDetailsView view) {
        view.showAllergens(catalogData.getSortOptions());
    }

    /**
     * Sends the subtitle to loadRecipeImage; bindRecipe calls this only for a non-empty subtitle.
     */
    private void showPrice(RecipeDetailsView view) {
        view.loadRecipeImage( catalogData.getSubtitle());
    }

    /**
     * Used by onShare; it passes the description and summary to shareRecipe.
     */
    private void showPriceRange( RecipeDetailsView view) {
        view.shareRecipe(catalogData.getDescription(), catalogData.getSummary());
    }

    /**
     * Reply for onAddSelected. It replaces the basket with the loaded entries, then asks
     * updateFavouriteFlag to invert the primary item's saved state with save type 4. position must
     * still index the primary list.
     */
    private void onFavouriteListLoaded(int position, List<ProductEntryModel> entries) throws Exception {
        basket=new WishListItems();
        basket.replaceEntries(entries);

        ProductListingItem savedItem = (ProductListingItem) catalogData.getPrimaryImage().getItemList().get(position);
        updateFavouriteFlag(position,!savedItem.isSaved(), savedItem,4 );
    }

    private void onFavouriteLoadError(Throwable throwable) throws Exception {
        withView(RecipeDetailsView::hideOverlay);
    }

    private void onRecipeLoadError(Throwable throwable) throws Exception {
        withView(RecipeDetailsView::hideOverlay);
    }

    /**
     * Same as onFavouriteListLoaded, but for the secondary list with save type 1.
     */
    private void onRecipeItemLoaded(int position, List<ProductEntryModel> entries) throws Exception {
        basket=new WishListItems();
        basket.replaceEntries(entries);

        ProductListingItem savedItem = (ProductListingItem) catalogData.getSecondaryImage().getItemList().get(position);
        updateFavouriteFlag(position,!savedItem.isSaved(), savedItem, 1);
    }

    /**
     * Same flow for an item from a saved-item list, which the caller has already resolved; save
     * type 1.
     */
    private void onSpecialLoaded(int position, ProductListingItem savedItem, List<ProductEntryModel> entries) throws Exception {
        basket=new WishListItems();
        basket.replaceEntries(entries);

        updateFavouriteFlag(position,!savedItem.isSaved(), savedItem, 1);
    }

    /**
     * Same flow for the featured item, with position -1 and save type 3. The active filter item
     * must be present here.
     */
    private void onRecommendedLoaded(List<ProductEntryModel> entries) throws Exception {
        basket=new WishListItems();
        basket.replaceEntries(entries);

        ProductListingItem savedItem = catalogData.getActiveFilter();
        updateFavouriteFlag(-1,!savedItem.isSaved(), savedItem,3);
    }

    private void onRecommendedError(Throwable throwable) throws Exception {
        withView(RecipeDetailsView::hideOverlay);
    }


    /**
     * Opens the featured product page; nothing happens when there is none.
     */
    public void onNameClicked() {
        final ProductListingItem savedItem = catalogData.getActiveFilter();
        withViewIf(savedItem !=null, view -> showItem(savedItem, view));
    }

    /**
     * Favourite toggle for a primary-list item. Offline, it hands the item to openItemIfPresent
     * with save type 4. Online, it loads the shopping list first, so updateFavouriteFlag works on
     * a freshly loaded basket.
     */
    public void onAddSelected(int position) {
        if(catalogData.getPrimaryImage()!=null) {
            if(isOffline()){
                openItemIfPresent((ProductListingBase) catalogData.getPrimaryImage().getItemList().get(position),4,position,"static");
            }else{
                withView(RecipeDetailsView::showOverlay);
                interactor.loadShoppingList(false, entries -> onFavouriteListLoaded(position, entries), throwable -> onFavouriteLoadError(throwable));
            }
        }
    }

    /**
     * Opens the product page with the primary-list item's code, whatever its content type.
     */
    public void onFavouriteSelected(int position) {
        if(catalogData.getPrimaryImage()!=null) {
            final ProductListingBase savedItem = (ProductListingBase) catalogData.getPrimaryImage().getItemList().get(position);
            withView(view -> RecipeDetailsPresenter.openProduct( savedItem, view));
        }
    }



    private static void openProduct(@NonNull final ProductListingBase productListingItem,
                                    @NonNull final RecipeDetailsView view) {
        view.openProductPage(productListingItem.getCode());
    }

    /**
     * Reply path for the featured item. updateWineQuantity runs only when handleCartUpdate accepts
     * the reply.
     */
    private void handleProductChange(final boolean incrementQty, final boolean showMessage, final int quantity, final CartUpdateModel cartUpdateModel) throws Exception {



        handleStockCheck(selectedListing, cartUpdateModel,  () -> updateWineQuantity(cartUpdateModel,incrementQty, showMessage, quantity), showMessage);



    }

    private void handleProductAdd(final int position, final boolean isIncreased, final boolean isFeed, final int quantity, final CartUpdateModel cartUpdateModel) throws Exception {



        handleStockCheck(selectedListing, cartUpdateModel,  () -> updateProductQuantity(cartUpdateModel,position, isIncreased, isFeed, quantity), isFeed);



    }

    private void handleRecommendedAdd(final int position, final boolean isIncreased, final boolean isFeed, final int quantity, final CartUpdateModel cartUpdateModel) throws Exception {



        handleStockCheck(selectedListing, cartUpdateModel,  () -> updateRecommendedQuantity(cartUpdateModel,position, isIncreased, isFeed, quantity), isFeed);



    }

    /**
     * Quantity change for the featured item. selectedListing is set even when the item is null,
     * and in that case no request is sent. showMessage also serves as isFeed for the request.
     */
    private void loadListing(boolean incrementQty, int quantity, boolean showMessage) {

        final ProductListingItem listing = catalogData.getActiveFilter();
        selectedListing = listing;

        if (listing != null) {

            getCatalogDataFallback(listing.getCode(), quantity, showMessage,
                    cartUpdateModel -> handleProductChange(incrementQty, showMessage, quantity, cartUpdateModel));
        }
    }


    /**
     * Splits on handleCartUpdate. A rejected reply marks the item out of stock and copies the
     * reply's quantity, with a limit warning only when showMessage is set. An accepted reply runs
     * the list-specific update. The callers always pass the shared selectedListing.
     */
    private void handleStockCheck(@NonNull final ProductListingItem productListingItem, @NonNull final CartUpdateModel cartUpdateModel,
                                  @NonNull final Runnable updateQuantity, boolean showMessage) {
        if (!handleCartUpdate(cartUpdateModel,showMessage)) {
            productListingItem.setHasStock(false);
            productListingItem.setQuantity(cartUpdateModel.getQuantity());
            if(showMessage) {
                withView(RecipeDetailsView::showItemLimitWarning);
            }
        } else {
            updateQuantity.run();
        }
    }


    /**
     * Applies an accepted reply to a primary-list item. Take stock 5, max order 4, min order 2. A
     * typed 6 answered with 4 sets START_TIMER, keeps stock, stores 4 and warns, because 4 reaches
     * the max. A typed 1 answered with result code 0 and quantity 2 gives EXPANDED and the
     * out-of-stock dialog, and hasStock is set to true.
     */
    private void updateProductQuantity(CartUpdateModel cartUpdateModel, int position, boolean incrementQty, boolean showMessage,int quantity) {


        updateAddButton(selectedListing, cartUpdateModel.getQuantity(), position,  incrementQty, RecommendationType.PRODUCTINRECIPE);


        if (cartUpdateModel.getQuantity() == selectedListing.getAvailableStock()) {
            selectedListing.setHasStock(false);

        }
        selectedListing.setQuantity(cartUpdateModel.getQuantity());

        if(showMessage) {

            if (selectedListing.getQuantity() >= selectedListing.getMaxOrderQuantity() || selectedListing.getQuantity() >= selectedListing.getAvailableStock()) {

                withView(RecipeDetailsView::showItemLimitWarning);
            }
        // The requested quantity, not the reply's, is compared with the minimum order. Setting
        // hasStock to true here can undo the flag cleared above.
        if(cartUpdateModel.getResultCode()==0&&quantity<selectedListing.getMinOrderQuantity()) {
            withView(view -> RecipeDetailsPresenter.showOutOfStock(position, view));
            selectedListing.setHasStock(true);

        }
        }

    }

    /**
     * Secondary-list version of updateProductQuantity. It compares the reply's quantity directly
     * and stores it only at the end. The outcome is the same, because none of the checks read the
     * item's own quantity.
     */
    private void updateRecommendedQuantity(CartUpdateModel cartUpdateModel, int position, boolean incrementQty, boolean showMessage,int quantity) {
        updateAddButton(selectedListing, cartUpdateModel.getQuantity(), position,  incrementQty, RecommendationType.RECOMMENDEDPRODUCT);


        if (cartUpdateModel.getQuantity() == selectedListing.getAvailableStock()) {
            selectedListing.setHasStock(false);
        }

        if(showMessage) {

            if (cartUpdateModel.getQuantity() >= selectedListing.getMaxOrderQuantity()|| cartUpdateModel.getQuantity() >= selectedListing.getAvailableStock()) {

                withView(RecipeDetailsView::showItemLimitWarning);


            }
            if(cartUpdateModel.getResultCode()==0&&quantity<selectedListing.getMinOrderQuantity()) {
                withView(view -> RecipeDetailsPresenter.showRecommendedOutOfStock(position, view));
                selectedListing.setHasStock(true);

            }
        }

        selectedListing.setQuantity(cartUpdateModel.getQuantity());
    }

    /**
     * Featured-item version, with position -1. A typed quantity below the minimum shows
     * showAddedToListMessage instead of an error dialog.
     */
    private void updateWineQuantity(CartUpdateModel cartUpdateModel, boolean incrementQty, boolean showMessage,int quantity) {
        updateAddButton(selectedListing, cartUpdateModel.getQuantity(), -1,  incrementQty, RecommendationType.RECOMMENDEDWINE);


            if (cartUpdateModel.getQuantity() == selectedListing.getAvailableStock()) {
                selectedListing.setHasStock(false);

            }
        selectedListing.setQuantity(cartUpdateModel.getQuantity());

            if(showMessage) {

                if (selectedListing.getQuantity() >= selectedListing.getMaxOrderQuantity() || selectedListing.getQuantity() >= selectedListing.getAvailableStock()) {

                    withView(RecipeDetailsView::showItemLimitWarning);

                }
            if(cartUpdateModel.getResultCode()==0&&quantity<selectedListing.getMinOrderQuantity()) {
                withView(RecipeDetailsView::showAddedToListMessage);
                selectedListing.setHasStock(true);

            }
            }

    }


    private static void showRecommendedOutOfStock(final int position, RecipeDetailsView view) {
       view.showErrorDialog(position, RecommendationType.RECOMMENDEDPRODUCT);
    }


    /**
     * Both open the recipe page with the current searchTerm. showRecipeLink serves the secondary
     * list, and showSavedRecipe serves the saved-item lists.
     */
    private void showRecipeLink(ProductListingBase productListingItem, RecipeDetailsView view) {
        view.openRecipeDetails(productListingItem.getCode(), searchTerm);
    }

    private void showSavedRecipe(ProductListingBase productListingItem, RecipeDetailsView view) {
        view.openRecipeDetails(productListingItem.getCode(), searchTerm);
    }

    /**
     * Null items are skipped; otherwise the toggle runs through runIfOnline. saveType later picks
     * the confirmation and the rate prompt, and type is the list-type string used in tracking and
     * confirmations.
     */
    private void openItemIfPresent(ProductListingBase productListingItem ,int saveType, int position, String type) {
        if (productListingItem != null) {
            runIfOnline(()->toggleProductSaved( productListingItem,  saveType, position, type));
        }
    }

    /**
     * Asks the interactor to set the item's saved state to the opposite of its current flag,
     * passing its code, content type and the item itself. The local flag flips only in
     * toggleItemSaved on completion. An error goes to handleError, and the third callback only
     * hides the overlay.
     */
    private void toggleProductSaved(ProductListingBase productListingItem ,int saveType, int position, String type) {
        withView(RecipeDetailsView::showOverlay);
        interactor.loadListing(productListingItem.getCode(), productListingItem.getContentType(), !productListingItem.isSaved(), productListingItem,
                () -> toggleItemSaved(productListingItem, saveType, position, type),
                error -> handleSaveErrorWith(this, error), this::onEmpty);

    }

    /**
     * Step change for a primary-list item. compareWithOrder derives the amount from the current
     * and minimum order quantity, and isFeed false turns off the limit and minimum-order messages.
     */
    public void onRecipeQuantityChanged(int index, boolean isIncreased, int quantity) {
        if(catalogData.getPrimaryImage()!=null) {
            final ProductListingItem listingItem = (ProductListingItem) catalogData.getPrimaryImage().getItemList().get(index);

            changeRecommendedQuantity(index, isIncreased, FacetFilterHelper.INSTANCE.compareWithOrder(listingItem.getQuantity(), listingItem.getMinOrderQuantity(), isIncreased), false);
        }
    }

    /**
     * Reply for addAllSelected's count check. A local result resets the quantity display and adds
     * all labels as free-text entries with isFallback true, ending in the success message. Any
     * other result sends the labels through addAllToBasket, only while online.
     */
    private void onSimilarLoaded(List<String> list, AddToBasketResult addToBasketResult) throws Exception {
        if (addToBasketResult.isLocal()) {
            withView(RecipeDetailsPresenter::resetQuantityMinus);
            loadBasketList( addToBasketResult, ListUtils.truncateAll(list), true);
        } else {
            withView(RecipeDetailsView::hideOverlay);
            runIfOnline(()->addAllToBasketList( list));
        }



    }

    private static void resetQuantityMinus(RecipeDetailsView view) {
        view.showQuantity(-1);
    }

    private void addAllToBasketList(List<String> list) {
        addAllToBasket(list);
    }

    /**
     * Loads the current shopping list first, so the list written back holds the loaded entries
     * plus the new ones.
     */
    private void loadBasketList(AddToBasketResult addToBasketResult, List<String> list, boolean isFallback) {
        interactor.loadShoppingList(false, basketItems -> onBasketSubmitted(list, addToBasketResult, isFallback, basketItems), this::logErrorAndReset);
    }

    private void logErrorAndReset(Throwable throwable) throws Exception {
        Timber.e(throwable.getMessage());
        withView(RecipeDetailsView::hideOverlay);
    }

    /**
     * Collections.reverse works in place, so the caller's list is reordered before
     * addFreeTextEntries; labels a, b, c are passed as c, b, a. A single label stays as it is.
     */
    private void onBasketSubmitted(final List<String> codes, final AddToBasketResult addToBasketResult,
                                   final boolean isFallback, final List<ProductEntryModel> items) throws Exception {
        final WishListItems wishListItems = new WishListItems();
        wishListItems.replaceEntries(items);
        Collections.reverse(codes);
        wishListItems.addFreeTextEntries(codes);
        interactor.addItem(wishListItems, () -> onBasketUpdated(addToBasketResult, isFallback), this::onBasketError);
    }

    private void onBasketError(Throwable throwable) throws Exception {
        withView(RecipeDetailsView::hideOverlay);
    }

    /**
     * Shows the item and max counts from the earlier result, not from the written list. isFallback
     * true (from addAllSelected) ends with the success message; false (from onRemoveAt) ends with
     * the loading indicator.
     */
    private void onBasketUpdated(AddToBasketResult addToBasketResult, boolean isFallback) throws Exception {
        withView(RecipeDetailsView::hideOverlay);
        withView(view -> showBasketCount(addToBasketResult, view));
        if(isFallback){
        detailsView.showSuccessMessage();
        }else{
            detailsView.showLoadingIndicator();
        }
    }

    private static void showBasketCount(AddToBasketResult addToBasketResult, RecipeDetailsView view) {
        view.showPriceInfo(true, String.valueOf(addToBasketResult.getItemCount()),
                String.valueOf(addToBasketResult.getMaxCount()));
    }

    /**
     * Opens a secondary-list entry. Only a content type exactly equal to "PRODUCT" opens the
     * product page; this check is case-sensitive. Any other type opens the recipe page with
     * searchTerm.
     */
    public void onRecipeSelected(int index) {

        if(catalogData.getSecondaryImage()!=null) {
            final ProductListingBase selectedRecipe = (ProductListingBase) catalogData.getSecondaryImage().getItemList().get(index);

            if(selectedRecipe.getContentType().contentEquals("PRODUCT")){
                withView(view -> RecipeDetailsPresenter.openRecommended(selectedRecipe,view));
            }else{
                withView(view -> this.showRecipeLink(selectedRecipe, view));
            }
        }
    }

    private static void openRecommended(ProductListingBase selectedRecipe, RecipeDetailsView view) {
        view.openProductPage(selectedRecipe.getCode());
    }

    /**
     * Save toggle for a secondary-list entry. Products use save type 1: offline through
     * openItemIfPresent, online after reloading the shopping list. Recipes use save type 2 through
     * openItemIfPresent. Other content types do nothing, and both branches pass "static_product"
     * as the list type.
     */
    public void onRecipeItemSelected(int index){

        if(catalogData.getSecondaryImage()!=null) {

            if(((ProductListingBase) catalogData.getSecondaryImage().getItemList().get(index)).getContentType().contentEquals("PRODUCT")) {

                if(isOffline()){
                    openItemIfPresent((ProductListingBase) catalogData.getSecondaryImage().getItemList().get(index), 1, index, "static_product");
                }else{
                    withView(RecipeDetailsView::showOverlay);
                    interactor.loadShoppingList(false, entries -> onRecipeItemLoaded(index, entries), throwable -> onRecipeLoadError(throwable));
                }
            }else if(((ProductListingBase) catalogData.getSecondaryImage().getItemList().get(index)).getContentType().contentEquals("RECIPE")){
                openItemIfPresent((ProductListingBase) catalogData.getSecondaryImage().getItemList().get(index), 2, index, "static_product");
            }
        }

    }

    /**
     * Save toggle for the featured item with save type 3. Offline it goes through
     * openItemIfPresent, which skips a null item; online it runs after the shopping list is
     * reloaded.
     */
    public void onAddAll() {

        if(isOffline()){
            openItemIfPresent(catalogData.getActiveFilter(),3,-1,"static");
        }else{
            withView(RecipeDetailsView::showOverlay);
            interactor.loadShoppingList(false, list -> onRecommendedLoaded(list), throwable -> onRecommendedError(throwable));
        }

    }


    /**
     * Opens an entry from the saved-item list chosen by listType. Null items and content types
     * other than PRODUCT or RECIPE are ignored.
     */
    public void onSavedItemSelected(int index,String listType) {
        final ProductListingBase savedItem = getListingItem(index,listType);
        if(savedItem != null) {
            if(savedItem.getContentType().contentEquals("PRODUCT")) {
                withView(view -> RecipeDetailsPresenter.openFirstItem(savedItem, view));
            }else if(savedItem.getContentType().contentEquals("RECIPE")){
                withView(view -> showSavedRecipe(savedItem, view));
            }
        }
    }

    private static void openFirstItem(ProductListingBase savedItem, RecipeDetailsView view) {
        view.openProductPage(savedItem.getCode());
    }

    public void onRecipeQuantityChangedReco(int index, boolean isIncreased, int quantity) {
        if(catalogData.getSecondaryImage()!=null) {
            final ProductListingItem listingItem = (ProductListingItem) catalogData.getSecondaryImage().getItemList().get(index);

            changeItemQuantity(index, isIncreased, FacetFilterHelper.INSTANCE.compareWithOrder(listingItem.getQuantity(), listingItem.getMinOrderQuantity(), isIncreased), false);
        }
    }

    /**
     * Save toggle for an entry in a saved-item list. listType is passed through as the tracking
     * type, so "mbox" attaches searchTerm. Online products are cast to ProductListingItem for
     * updateFavouriteFlag.
     */
    public void onSavedItemAction(int index,String listType) {
        final ProductListingBase savedItem = getListingItem(index,listType);
        if(savedItem != null) {
            if(savedItem.getContentType().contentEquals("PRODUCT")) {

                if(isOffline()){
                    openItemIfPresent(savedItem,1,index,listType);
                }else{
                    withView(RecipeDetailsView::showOverlay);
                    interactor.loadShoppingList(false, entries -> onSpecialLoaded(index, (ProductListingItem) savedItem, entries), throwable -> onSpecialLoadError(throwable));
                }

            }else if(savedItem.getContentType().contentEquals("RECIPE")){
                openItemIfPresent(savedItem,2,index,listType);
            }
        }
    }

    private void onSpecialLoadError(Throwable throwable) throws Exception {
        withView(RecipeDetailsView::hideOverlay);
    }

    // "static" reads the recipe's own carousel, any other list type the injected carousel
    private ProductListingBase getListingItem(int index, String listType) {
        // Only emptiness is checked, so index must lie within the chosen list. For any list type
        // other than "static", mboxCarousel must have been set through setMboxCarousel.
        if("static".equals(listType)){
            CatalogPage page = catalogData;
            if(page == null || page.getTertiaryImage() == null || !CollectionUtils.isNotEmpty(catalogData.getTertiaryImage().getItemList())) {
                return null;
            }
        } else if(!CollectionUtils.isNotEmpty(mboxCarousel.getItemList())){
            return null;
        }
        final List<ProductListingBase> items = "static".equals(listType)
                ? catalogData.getTertiaryImage().getItemList() : mboxCarousel.getItemList();
        if(items.size()>0) {
            return items.get(index);
        }

        return null;
    }

    /**
     * True for options that are not enabled; addAllSelected keeps only those.
     */
    private static boolean isNotCompleted(CatalogOption option){
        return !option.isEnabled();
    }

    /**
     * Collects the labels of products that are not enabled. Online, it first calls loadCategory
     * with the label count and lets onSimilarLoaded choose the path. Offline, it sends the labels
     * through loadByIds. When no product qualifies, the list is empty and a count of 0 is sent.
     */
    public void addAllSelected() {

        final List<String> labels = Stream.of(catalogData.getProducts()).filter(option -> isNotCompleted(option)).map(CatalogOption::getLabel).toList();

        if (!isOffline()) {
            withView(RecipeDetailsView::showOverlay);
            interactor.loadCategory(labels.size(), result -> onSimilarLoaded(labels, result), this::onFetchError);
        } else {
            addAllToBasket(labels);
        }

    }


    public void refresh() {
        loadRecipeDetails();
    }

    /**
     * Hides the loading indicator on detailsView and dismisses any dialog through the base view.
     */
    public void onBackPressed(){
        detailsView.hideLoadingIndicator();
        withView(RecipeDetailsView::dismissDialog);
    }

    /**
     * Sends the truncated labels to loadByIds. Success runs onRemovedAll and failure runs
     * onSaveError; both hide the overlay.
     */
    private void addAllToBasket(List<String> codes) {
        withView(RecipeDetailsView::showOverlay);
        interactor.loadByIds(ListUtils.truncateAll(codes), () -> onRemovedAll(), this::onSaveError);
    }

    /**
     * Fallback given to handleErrorDetails for quantity errors; it shows the error dialog.
     */
    private void onSaveComplete() {
        withView(RecipeDetailsView::showErrorDialog);
    }

    /**
     * Public rate prompt after sharing; same flow as the favourite prompts, with the SHARE
     * feature.
     */
    public void promptRateAfterShare(){
            lastRateTime = interactor.getRateAppTime();

            final RateAppUtil.RateAppResult rateAppResult = rateAppPrompt.attemptToDisplayRateApp(rateAppSettings,
                    lastRateTime, lastRateCheck, RateAppUtil.RateFeature.SHARE);
            switch (rateAppResult) {
                case DISPLAY_RATE_APP_DIALOG:
                    withView(RecipeDetailsView::showRateAppDialog);
                        interactor.clearState();
                    break;
                default:
                    break;
            }

    }

    /**
     * Final callback of the cart quantity request; it hides the overlay shown by
     * getCatalogDataFallback.
     */
    private void onSuccess() throws Exception {
        withView(RecipeDetailsView::hideOverlay);
    }

    /**
     * isIncreased receives the isFeed flag from getCatalogDataFallback, so the write-back below
     * only happens for typed quantities. It sets selectedListing's quantity to the value it
     * already holds.
     */
    private void onQuantityError(boolean isIncreased,Throwable throwable) throws Exception{
        handleErrorDetails(throwable,() -> onSaveComplete());
        if(isIncreased){
            selectedListing.setQuantity(selectedListing.getQuantity());
        }
    }

    /**
     * Clears the view through onClear before handing the description and summary to shareRecipe.
     */
    public void onShare() {
        withView(RecipeDetailsView::onClear);
        withView(this::showPriceRange);
    }

    /**
     * A share URL equal to YOUTUBE (ignoring case) with isVideo false shows the empty state. In
     * every other case the video opens only if the share title or the badge text is non-empty.
     */
    public void onVideo(boolean isVideo) {
        if (catalogData.getShareUrl().equalsIgnoreCase("YOUTUBE") && !isVideo) {
            withView(RecipeDetailsView::showEmptyState);
        } else {
            withViewIf(isInfoAvailable(), view -> showVideo(view));
        }
    }

    /**
     * A non-empty share title is used first, then the badge text, then an empty string; the share
     * URL is the second argument.
     */
    private void showVideo(RecipeDetailsView view) {
        view.openVideo((!catalogData.getShareTitle().isEmpty()) ? catalogData.getShareTitle() : ((catalogData.getBadgeText() != null) ? catalogData.getBadgeText() : ""), catalogData.getShareUrl());
    }

    private boolean isInfoAvailable() {
        return (PriceHtmlUtils.isNotNullOrEmpty(catalogData.getShareTitle()) || (catalogData.getBadgeText() != null && PriceHtmlUtils.isNotNullOrEmpty(catalogData.getBadgeText())));
    }

    /**
     * Used when the session is not valid: shows the error dialog and hides the overlay.
     */
    private static void finishLoading(RecipeDetailsView view) {
        view.showErrorDialog();
        view.hideOverlay();
    }

    private static void hideNotice(RecipeDetailsView view) {
        view.showFavouriteOn(false);
    }

    /**
     * Sets the button state from the new quantity and keeps the previous fromState. With minimum
     * 2, quantities 0, 2 and 3 give COLLAPSED, EXPANDED and START_TIMER. Zero is tested first, so
     * with a minimum of 0 a quantity of 0 still collapses.
     */
    public void updateAddButton(ProductListingItem item, int quantity, int position, boolean incrementQty, RecommendationType type) {
        if (quantity == 0) {
            item.setAddButtonState(new BasketButtonViewModel(item.getAddButtonState().getFromState(), BasketButton.ButtonState.COLLAPSED));
        } else if (quantity == item.getMinOrderQuantity()) {
            item.setAddButtonState(new BasketButtonViewModel(item.getAddButtonState().getFromState(), BasketButton.ButtonState.EXPANDED));
        } else {
            item.setAddButtonState(new BasketButtonViewModel(item.getAddButtonState().getFromState(), BasketButton.ButtonState.START_TIMER));
        }
    }

}
