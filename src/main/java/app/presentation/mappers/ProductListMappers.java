/*
 * Combines RxJava Single sources, each holding a screen model, lists of favorite ids and product
 * ids, or cart entries, and writes per-item state such as saved, quantity, selection and button
 * state onto the model before emitting it. Each public zip method waits for all of its sources
 * with Single.zip. The zipper calls a private helper that returns another Single, and Single.merge
 * subscribes to that inner Single so callers receive the model itself. The helpers stream the
 * model's item list through Observable.fromIterable, mutate each item in place, collect the items
 * with toList and set that list back on the model. All members are static and no state is kept
 * between calls.
 */
package app.presentation.mappers;

import app.basket.BasketButtonViewModel;
import app.config.AppConfiguration;
import app.domain.model.BaseModel;
import app.domain.model.CarouselTileModel;
import app.greeting.HomeConfigurationModel;
import app.tiles.BaseTileViewModel;
import app.viewmodel.carousel.CarouselViewModel;

import session.model.SessionData;

import models.CatalogProductModel;
import models.HomeViewModel;

import cart.CartEntryModel;
import cart.CartSummaryModel;
import basket.BasketModel;
import banner.BannerItem;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.DetailedProductItem;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductBadgeItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingBase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductRequestViewModel;
import de.lorbevik.business.android.aldi_at_ahead.utils.ProductListUtils;

import androidx.annotation.NonNull;

import io.reactivex.Single;
import io.reactivex.Observable;

import java.util.List;

public class ProductListMappers {

    private ProductListMappers() { /* Avoid Instantiation */ }

    /**
     * Emits a HomeViewModel built from the tile list after the items of each CarouselViewModel get
     * their saved and quantity values; other tiles pass through unchanged. If any of the four
     * sources fails, zip disposes the others and the result fails without emitting a model.
     */
    @NonNull
    public static Single<HomeViewModel> zipProductLists(
        @NonNull Single<List<BaseTileViewModel>> observableSourceProductList,
        @NonNull Single<List<String>> observableSourceFavoriteIds,
        @NonNull Single<List<String>> observableSourceProductIds,
        @NonNull Single<List<CartEntryModel>> observableSourceSavedItems) {
        // The raw cast is needed because zipProductKeys returns a raw Single, so zip yields a
        // Single of Single that merge flattens; generic checking is lost here, so the inner Single
        // must emit a HomeViewModel or the subscriber gets a ClassCastException.
        return Single.merge((Single)
            Single.zip(
                observableSourceProductList,
                observableSourceFavoriteIds,
                observableSourceProductIds,
                observableSourceSavedItems,
                (productList, favoriteIds, productIds, savedItems) ->
                    zipProductKeys(productList, favoriteIds, productIds, savedItems)
            )
        );
    }

    /**
     * Writes saved, quantity and add-button state onto each listing item in the request model. The
     * third source, the cart entries, reaches applyListingState as its spProductIds list, so
     * quantities are computed from cart entries.
     */
    @NonNull
    public static Single<ProductRequestViewModel> zipListingItems(
        @NonNull Single<ProductRequestViewModel> productListingItemObservable,
        @NonNull Single<List<String>> productFavoriteIdObservable,
        @NonNull Single<List<CartEntryModel>> productsInCartObservable) {

        return Single.merge((Single)
            Single.zip(
                productListingItemObservable,
                productFavoriteIdObservable,
                productsInCartObservable,
                (productListingItem, favoriteId, productCode) -> zipListingItemsState(productListingItem, favoriteId,
                    productCode)
            )
        );
    }

    /**
     * Waits for the config, session data, favorite ids, product ids and cart entries, then updates
     * the carousel tiles among the session's items through applyBasketState and emits the same
     * SessionData instance.
     */
    @NonNull
    public static Single<SessionData> zipCartDetails(@NonNull Single<AppConfiguration> observableSourceExternalConfig,
                                                     @NonNull Single<SessionData> observableSourceOrderHistoryList,
                                                     @NonNull Single<List<String>> observableSourceFavoriteIds,
                                                     @NonNull Single<List<String>> observableSourceProductIds,
                                                     @NonNull Single<List<CartEntryModel>> observableSourceCartItems) {
        return Single.merge((Single)
            Single.zip(
                observableSourceExternalConfig,
                observableSourceOrderHistoryList,
                observableSourceFavoriteIds,
                observableSourceProductIds,
                observableSourceCartItems,
                (externalConfig, orderHistoryList, favoriteIds,
                 productCode, cartItems) -> zipOrderContent(externalConfig, orderHistoryList, favoriteIds,
                    productCode, cartItems)
            )
        );
    }

    /**
     * Follows the same flow as zipCartDetails but over a CartSummaryModel, whose items go through
     * zipTrackingContent and applyBasketState.
     */
    @NonNull
    public static Single<CartSummaryModel> zipCartSummary(@NonNull Single<AppConfiguration> observableSourceExternalConfig,
                                                          @NonNull Single<CartSummaryModel> observableSourceOrderHistoryList,
                                                          @NonNull Single<List<String>> observableSourceFavoriteIds,
                                                          @NonNull Single<List<String>> observableSourceProductIds,
                                                          @NonNull Single<List<CartEntryModel>> observableSourceCartItems) {
        return Single.merge((Single)
            Single.zip(
                observableSourceExternalConfig,
                observableSourceOrderHistoryList,
                observableSourceFavoriteIds,
                observableSourceProductIds,
                observableSourceCartItems,
                (externalConfig, orderHistoryList, favoriteIds,
                 productCode, cartItems) -> zipTrackingContent(externalConfig, orderHistoryList, favoriteIds,
                    productCode, cartItems)
            )
        );
    }

    /**
     * Public, so it can also be called outside the zip chains. Only a CarouselTileModel is
     * changed: its item list is replaced by a new list holding the same items after
     * applyItemStates has mutated each one. Any other model, and null, is returned untouched
     * because instanceof is false for them.
     */
    public static BaseModel applyBasketState(BaseModel homeContent,
                                             List<String> spFavoriteData,
                                             List<String> spProductIds, List<CartEntryModel> savedItems) {
        if (homeContent instanceof CarouselTileModel) {
            CarouselTileModel carouselTileModel = (CarouselTileModel) homeContent;
            // blockingGet returns without waiting on another thread because fromIterable, map and
            // toList run synchronously on the calling thread; an exception thrown by a mapper is
            // rethrown here, wrapped if it is checked. For example, a carousel of 3 items gets a
            // new list of the same 3 items in the same order, and an empty carousel gets an empty
            // list.
            carouselTileModel.setItemModels(Observable.fromIterable(carouselTileModel.getItemModels())
                    .map(productItem -> applyItemStates(spProductIds, savedItems, spFavoriteData, productItem))
                    .toList().blockingGet());
        }
        return homeContent;
    }

    /**
     * Counterpart of applyBasketState for view-model tiles: only a CarouselViewModel has its items
     * rerun through applyListingStates, which sets saved and quantity but, unlike
     * applyListingState, no add-button state.
     */
    private static BaseTileViewModel applyProductState(BaseTileViewModel homeContent,
                                                       List<String> spFavoriteData,
                                                       List<String> spProductIds,
                                                       List<CartEntryModel> savedItems) {
        if (homeContent instanceof CarouselViewModel) {
            CarouselViewModel carouselTileModel = (CarouselViewModel) homeContent;
            carouselTileModel.setItems(Observable.fromIterable(carouselTileModel.getItemList())
                    .map(productItem -> applyListingStates(spProductIds, savedItems, spFavoriteData, productItem))
                    .toList().blockingGet());
        }
        return homeContent;
    }

    /**
     * Sets three values on one product from its id: discounted from the favorite list, and step
     * size and selectable from the product id list. It is called only from applyItemsWithStates,
     * where the list passed as spProductIds comes from the cart entry source of zipItems.
     */
    private static DetailedProductItem applyItemSaved(List spFavoriteData,
                                                      List spProductIds, DetailedProductItem productItemElement) throws Exception {
        productItemElement.setDiscounted(ProductListUtils.containsIgnoreCase(spFavoriteData, productItemElement.getId()));
        productItemElement.setStepSize(ProductListUtils.sumQuantityByCode(spProductIds, productItemElement.getId()));
        productItemElement.setSelectable(ProductListUtils.hasMatchingItem(spProductIds, productItemElement.getId()));
        return productItemElement;
    }

    /**
     * Sets the mapped list back and returns the same model, so the toList step emits the container
     * instead of the bare list.
     */
    private static CatalogProductModel applyItemList(CatalogProductModel searchResultItem, List productItems) throws Exception {
        searchResultItem.setProductEntities(productItems);
        return searchResultItem;
    }

    /**
     * Helpers declare throws Exception so they can be called directly from RxJava Function
     * lambdas, whose apply may throw; any exception becomes an error of the returned Single. This
     * one emits the search result model after each product entity is updated in place, and an
     * empty entity list still emits the model with an empty list set back.
     */
    private static Single applyItemsWithStates(CatalogProductModel searchResultItem,
                                               List spFavoriteData, List spProductIds) throws Exception {
        return Observable.fromIterable(searchResultItem.getProductEntities())
                .map(productItemElement -> applyItemSaved(spFavoriteData, spProductIds, productItemElement))
                .toList().map(productItems -> applyItemList(searchResultItem, productItems));
    }

    /**
     * Only the discounted flag is set here; basket items get no step size or selection because
     * zipWithSearch supplies no product id list.
     */
    private static DetailedProductItem applySavedFlag(List spFavoriteIds,
                                                      DetailedProductItem productItemElement) throws Exception {
        productItemElement.setDiscounted(ProductListUtils.containsIgnoreCase(spFavoriteIds, productItemElement.getId()));
        return productItemElement;
    }

    private static BasketModel applyListToModel(BasketModel productListItemViewModel, List productItems) throws Exception {
        productListItemViewModel.setItems(productItems);
        return productListItemViewModel;
    }

    /**
     * Raw Single used by zipWithSearch: it maps each basket item through applySavedFlag, then sets
     * the collected list back on the same BasketModel.
     */
    private static Single mapAndApplyList(BasketModel productListItemViewModel,
                                          List spFavoriteIds) throws Exception {
        return Observable.fromIterable(productListItemViewModel.getItems())
                .map(productItemElement -> applySavedFlag(spFavoriteIds, productItemElement))
                .toList().map(productItems -> applyListToModel(productListItemViewModel, productItems));
    }

    /**
     * Reorders the arguments so the model comes last, matching the map lambda in zipDetailContent,
     * then delegates to applyBasketState.
     */
    private static BaseModel applyDetailState(List spFavoriteData, List spProductIds,
                                              List savedItems, BaseModel homeContent) throws Exception {
        return applyBasketState(homeContent, spFavoriteData, spProductIds, savedItems);
    }

    /**
     * Sets the processed tiles back, then copies two config values onto the greeting: the subtitle
     * from getBrochureIcon and visibility from isQuickViewEnabled. When there is no greeting, only
     * the tiles change and the config is not read.
     */
    private static HomeConfigurationModel applyDetailList(HomeConfigurationModel
                                                                  homeConfigurationModel,
                                                          AppConfiguration config,
                                                          List items) throws Exception {
        homeConfigurationModel.setTileModels(items);

        if (homeConfigurationModel.getGreeting() != null) {
            homeConfigurationModel.getGreeting().setSubtitle(config.getBrochureIcon());
            homeConfigurationModel.getGreeting().setVisible(config.isQuickViewEnabled());
        }
        return homeConfigurationModel;
    }

    /**
     * Runs each tile of the home configuration through applyBasketState, so only carousel tiles
     * change, then passes the new list and the config to applyDetailList. For example, with tiles
     * [carousel, other], the carousel's items are updated and both tiles are set back in that
     * order; the emitted value is the same HomeConfigurationModel instance.
     */
    private static Single zipDetailContent(AppConfiguration externalConfig,
                                           HomeConfigurationModel homeConfigurationModel,
                                           List spFavoriteData,
                                           List spProductIds,
                                           List savedItems) throws Exception {
        return Observable.fromIterable(homeConfigurationModel.getTileModels())
                .map(homeContent -> applyDetailState(spFavoriteData, spProductIds, savedItems, homeContent))
                .toList().map(items -> applyDetailList(homeConfigurationModel, externalConfig, items));
    }

    /**
     * Unlike the other helpers, this one builds a new HomeViewModel instead of mutating a
     * container: the incoming tile list is streamed, each carousel view model is updated in place,
     * and the collected list goes to the HomeViewModel constructor.
     */
    private static Single zipProductKeys(List<BaseTileViewModel> productList,
                                         List spFavoriteData,
                                         List spProductIds, List<CartEntryModel> savedItems) throws Exception {
        return Observable.fromIterable(productList)
                .map(homeContent -> mapProductState(spFavoriteData, spProductIds, savedItems, homeContent))
                .toList()
                .map(productItems -> toHomeViewModel(productItems));
    }

    /**
     * Reorders the arguments so the tile comes last, matching the map lambda in zipProductKeys,
     * then delegates to applyProductState.
     */
    private static BaseTileViewModel mapProductState(List spFavoriteData, List spProductIds,
                                                     List<CartEntryModel> savedItems,
                                                     BaseTileViewModel homeContent) throws Exception {
        return applyProductState(homeContent, spFavoriteData, spProductIds, savedItems);
    }

    private static HomeViewModel toHomeViewModel(List productItems) throws Exception {
        return new HomeViewModel(productItems);
    }

    /**
     * Sets saved from the favorite list and quantity from the product id list, both keyed by the
     * item's code, then reads the quantity back to choose the add-button state.
     */
    private static ProductListingItem applyListingState(List spFavoriteData, List spProductIds,
                                                        ProductListingItem productItemElement) throws Exception {
        productItemElement.setSaved(ProductListUtils.containsIgnoreCase(spFavoriteData, productItemElement.getCode()));
        productItemElement.setQuantity(ProductListUtils.sumQuantityByCode(spProductIds,
            productItemElement.getCode()));
        // Only a quantity of exactly 0 collapses the button: 0 gives COLLAPSED, while any other
        // value, such as 2 or -1, gives COUNTEREXPANDED.
        productItemElement.setAddButtonState(new BasketButtonViewModel(productItemElement.getQuantity() == 0 ?
            BasketButton.ButtonState.COLLAPSED : BasketButton.ButtonState.COUNTEREXPANDED, null));
        return productItemElement;
    }

    /**
     * Sets the updated listing items back and returns the same request model for the toList step
     * to emit.
     */
    private static ProductRequestViewModel applyItemsList(ProductRequestViewModel productListItemViewModel, List productItems) throws Exception {
        productListItemViewModel.setProductListItemViewModels(productItems);
        return productListItemViewModel;
    }

    /**
     * Raw Single for zipListingItems: it maps each listing item through applyListingState and sets
     * the collected list back on the same request model.
     */
    private static Single zipListingItemsState(ProductRequestViewModel productListItemViewModel,
                                               List spFavoriteData,
                                               List spProductIds) throws Exception {
        return Observable.fromIterable(productListItemViewModel.getProductListItemViewModels())
                .map(productItemElement -> applyListingState(spFavoriteData, spProductIds,
                        productItemElement))
                .toList()
                .map(productItems -> applyItemsList(productListItemViewModel, productItems));
    }

    /**
     * Reorders the arguments for the map lambda in zipOrderContent and delegates to
     * applyBasketState, so only carousel tiles change.
     */
    private static BaseModel applyOrderState(List spFavoriteData, List spProductIds,
                                             List savedItems, BaseModel homeContent) throws Exception {
        return applyBasketState(homeContent, spFavoriteData, spProductIds, savedItems);
    }

    private static SessionData applyOrderList(SessionData orderHistoryList, List contentItems) throws Exception {
        orderHistoryList.setItems(contentItems);
        return orderHistoryList;
    }

    /**
     * Updates each session item through applyOrderState and sets the collected list back; the
     * emitted value is the incoming SessionData instance, now mutated.
     */
    private static Single zipOrderContent(AppConfiguration externalConfig,
                                          SessionData orderHistoryList,
                                          List spFavoriteData,
                                          List spProductIds,
                                          List savedItems) throws Exception {
        return Observable.fromIterable(orderHistoryList.getItems())
                .map(homeContent -> applyOrderState(spFavoriteData, spProductIds, savedItems, homeContent))
                .toList()
                .map(contentItems -> applyOrderList(orderHistoryList, contentItems));
    }

    /**
     * Reorders the arguments for the map lambda in zipTrackingContent and delegates to
     * applyBasketState.
     */
    private static BaseModel applyTrackingState(List spFavoriteData, List spProductIds,
                                                List savedItems, BaseModel homeContent) throws Exception {
        return applyBasketState(homeContent, spFavoriteData, spProductIds, savedItems);
    }

    private static CartSummaryModel applyTrackingList(CartSummaryModel orderHistoryList, List contentItems) throws Exception {
        orderHistoryList.setItems(contentItems);
        return orderHistoryList;
    }

    /**
     * Updates each cart summary item through applyTrackingState and sets the collected list back
     * on the same CartSummaryModel, which is then emitted.
     */
    private static Single zipTrackingContent(AppConfiguration externalConfig,
                                             CartSummaryModel orderHistoryList,
                                             List spFavoriteData,
                                             List spProductIds,
                                             List savedItems) throws Exception {
        return Observable.fromIterable(orderHistoryList.getItems())
                .map(homeContent -> applyTrackingState(spFavoriteData, spProductIds, savedItems, homeContent))
                .toList()
                .map(contentItems -> applyTrackingList(orderHistoryList, contentItems));
    }

    /**
     * Per-item step of applyBasketState. A DetailedProductItem gets discounted, step size and
     * selectable from its id, as in applyItemSaved; a BannerItem gets its saved flag by checking
     * its id against the cart entry list savedItems, not the favorite list. Any other item type is
     * returned unchanged.
     */
    private static ProductItem applyItemStates(List spFavoriteData, List spProductIds,
                                               List savedItems, ProductItem homeContent) throws Exception {
        if (homeContent instanceof DetailedProductItem) {
            DetailedProductItem productItemElement = (DetailedProductItem) homeContent;
            productItemElement.setDiscounted(ProductListUtils.containsIgnoreCase(spFavoriteData, homeContent.getId()));
            productItemElement.setStepSize(ProductListUtils.sumQuantityByCode(spProductIds, homeContent.getId()));
            productItemElement.setSelectable(
                    ProductListUtils.hasMatchingItem(spProductIds,
                            homeContent.getId()));
        } else if (homeContent instanceof BannerItem) {
            BannerItem productBadge = (BannerItem) homeContent;
            productBadge.setSaved(ProductListUtils.containsIgnoreCase(savedItems, homeContent.getId()));
        }
        return homeContent;
    }

    /**
     * Per-item step for carousel view models: a ProductListingItem gets saved from the favorites
     * and quantity from the product ids by its code, while a ProductBadgeItem gets saved from the
     * cart entry list. Other types pass through unchanged.
     */
    private static ProductListingBase applyListingStates(List spFavoriteData, List spProductIds,
                                                         List savedItems, ProductListingBase homeContent) throws Exception {
        if (homeContent instanceof ProductListingItem) {
            ProductListingItem productItemElement = (ProductListingItem) homeContent;
            productItemElement.setSaved(ProductListUtils.containsIgnoreCase(spFavoriteData, homeContent.getCode()));
            productItemElement.setQuantity(ProductListUtils.sumQuantityByCode(spProductIds, homeContent.getCode()));
        } else if (homeContent instanceof ProductBadgeItem) {
            ProductBadgeItem productBadge = (ProductBadgeItem) homeContent;
            productBadge.setSaved(ProductListUtils.containsIgnoreCase(savedItems, homeContent.getCode()));
        }
        return homeContent;
    }

    /**
     * Two-source variant: only the favorite id list is applied, so basket items get just the
     * discounted flag before the same BasketModel is emitted.
     */
    @NonNull
    public static Single<BasketModel> zipWithSearch(
        @NonNull Single<BasketModel> productListItemViewModelObservable,
        @NonNull Single<List<String>> spFavoriteIdObservable) {
        return Single.merge((Single)
            Single.zip(
                productListItemViewModelObservable,
                spFavoriteIdObservable,
                (productListItemViewModel, spFavoriteIds) -> mapAndApplyList(productListItemViewModel, spFavoriteIds)
            )
        );
    }

    /**
     * Updates each product entity of a catalog model; the cart entry source is passed on as the
     * list that applyItemSaved reads for step size and selectable.
     */
    @NonNull
    public static Single<CatalogProductModel> zipItems(@NonNull Single<CatalogProductModel> observableSourceSearchResultItem,
                                                       @NonNull Single<List<String>> observableSourceFavoriteIds,
                                                       @NonNull Single<List<CartEntryModel>> observableSourceProductIds) {
        return Single.merge((Single)
            Single.zip(
                observableSourceSearchResultItem,
                observableSourceFavoriteIds,
                observableSourceProductIds,
                (searchResultItem, spFavoriteData, spProductIds) ->
                    applyItemsWithStates(searchResultItem, spFavoriteData, spProductIds)
            )
        );
    }

    /**
     * Builds the home configuration: carousel tiles get their item states, and the greeting, when
     * present, takes its subtitle and visibility from the config. Nothing is emitted until all
     * five sources succeed.
     */
    @NonNull
    public static Single<HomeConfigurationModel> zipDetails(
        @NonNull Single<AppConfiguration> observableSourceExternalConfig,
        @NonNull Single<HomeConfigurationModel> observableSourceHomeConfiguration,
        @NonNull Single<List<String>> observableSourceFavoriteIds,
        @NonNull Single<List<String>> observableSourceProductIds,
        @NonNull Single<List<CartEntryModel>> observableSourceCartItems) {
        // Merge subscribes to the inner Single only after zip fires, and the helper chain uses no
        // scheduler, so the per-tile mapping runs on the thread that delivered the last of the
        // five source values.
        return Single.merge((Single)
            Single.zip(
                observableSourceExternalConfig,
                observableSourceHomeConfiguration,
                observableSourceFavoriteIds,
                observableSourceProductIds,
                observableSourceCartItems,
                (externalConfig, homeConfigurationModel, spFavoriteData,
                 spProductIds, savedItems) -> zipDetailContent(externalConfig,
                    homeConfigurationModel,
                    spFavoriteData,
                    spProductIds,
                    savedItems)
            )
        );
    }
}
