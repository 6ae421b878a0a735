/*
 * Presents a promotional product listing and handles saving items to a wishlist and changing
 * basket quantities. initialize starts two independent loads: app settings, which set the tracking
 * prefix and rate-app data, and the page items. A successful page load stores listing, then loads
 * header data, then basket quantities, and finally shows the content. Every item handler works on
 * listing by index, and view updates go through withView. Cart and wishlist changes pass through
 * the interactor with success, error and completion callbacks that update item flags and the
 * overlay.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick;

import app.analytics.RateAppUtil;
import app.basket.BasketItemList;
import app.config.AppConfiguration;
import app.config2.RateAppEntity;
import app.mapper3.AvailabilityNoteMapper;
import app.mylist.model.AddToBasketResult;
import app.models.BasketViewModel;
import app.productlist.SearchTracker;
import app.remote.config.ScreenComponent;
import app.fentevex.model.StringBundle;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.CartSummaryInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListItems;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CatalogPromoRequest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketProductModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FacetFilterHelper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ParcelableStringPair;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BasketViewMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.ProductListMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;

import models.CartUpdateModel;

import request.AddToBasketRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Loading runs as a chain: page items, then header config, then basket quantities. listing stays
 * null until a page load succeeds, so item handlers assume it has loaded.
 */
public class PreiskickPresenter extends BasePresenter<PreiskickView, CartSummaryInteractor> {
  /**
   * Overwritten from the tapped item on each quantity action; pinned items force it to 1.
   */
  private int minOrderQuantity;
  /**
   * Incremented on every onItemAdd call, including out-of-range positions, and passed to
   * notifyItemChangedSimple.
   */
  private int refreshCount = 0;
  /**
   * Read together with lastRateTimestamp when deciding whether to show the rate-app dialog.
   */
  Long sessionTimestamp;
  Long lastRateTimestamp;
  private RateAppEntity currentSettings;
  private BasketItemList listing;
  /**
   * Set from the multi-language flag in applySettings; when true, wishlist tracking adds a
   * composed product code.
   */
  private boolean hasCountryCode;
  @NonNull
  private final SearchTracker preiskickTracker;
  @NonNull
  private final RateAppUtil rateAppHelper;
  @NonNull
  private final ProductListMapper itemMapper;
  @NonNull
  private final BasketViewMapper basketMapper;
  @NonNull
  private AvailabilityNoteMapper headerMapper;
  /**
   * The locale when multi-language is enabled, otherwise empty; sent with every wishlist toggle
   * event.
   */
  private String trackingPrefix;
  /**
   * Empty until initialize reads the label from the interactor.
   */
  private String locale = "";
  String screenName;
  ArrayList<ParcelableStringPair> promoSubTypes;
  String categoryId;
  String categoryName;
  String categoryCode;
  String titleText;
  String subtitle;

  @Inject
  PreiskickPresenter(@NonNull final PreiskickView view,
                    @NonNull final CartSummaryInteractor interactor,
                    @Named("PreiskickFragmentTracker") @NonNull final SearchTracker tracker,
                    @NonNull final ProductListMapper itemMapper,
                    @NonNull final AvailabilityNoteMapper headerMapper,
                    @NonNull final BasketViewMapper basketMapper,
                    @NonNull final RateAppUtil rateAppHelper) {
    super(view, interactor);
    this.preiskickTracker = tracker;
    this.itemMapper = itemMapper;
    this.headerMapper = headerMapper;
    this.basketMapper = basketMapper;
    this.rateAppHelper = rateAppHelper;
  }

  /**
   * id becomes the screen name used both in the page request and in the header key; pageId and
   * name go to the item mapper as label prefix and suffix.
   */
  public void initialize(String id, String pageId, String name,
                         ArrayList<ParcelableStringPair> subTypes) {
    locale = interactor.getLabel();
    screenName = id;
    itemMapper.labelPrefix = pageId;
    itemMapper.labelSuffix = name;
    promoSubTypes = subTypes;
    withView(PreiskickPresenter::showLoadingStateAgain);
    // Settings errors are swallowed, so the page can still load without a tracking prefix or
    // rate-app data.
    interactor.loadConfig(
        this::applySettings,
        PreiskickPresenter::ignoreSettingsError
    );
    loadPageAttributes();
  }

  private static void ignoreSettingsError(Throwable throwable) throws Exception {
    //ignore for now
  }

  /**
   * The header must be applied before basket quantities are loaded, because applyHeader may remove
   * the first row that the basket sync would otherwise update.
   */
  private void onSettingsLoaded(@NonNull StringBundle stringBundle) throws Exception {
    applyHeader(stringBundle);
    loadProductsAfterSettings();
  }

  private void handleHeaderError(Throwable throwable) throws Exception {
    timber.log.Timber.e(throwable.getMessage());
    withView(PreiskickPresenter::showNoHeaderState);
  }

  private void onPageLoaded(BasketItemList result) throws Exception {
    if (result != null) {
      handlePageData(result);
    } else {
      withView(PreiskickPresenter::showEmptyView);
    }
  }

  /**
   * A failed page load shows the empty state and is tracked as a search with no results.
   */
  private void handleFetchError(Throwable throwable) throws Exception {
    timber.log.Timber.e(throwable.getMessage());
    withView(PreiskickPresenter::showEmptyState);
    preiskickTracker.trackNullSearch("preiskick");
  }

  private void handleBasketError(Throwable throwable) throws Exception {
    // Passes reloadContent, which redraws the current listing, to the shared error handling.
    handleErrorDetails(throwable, this::reloadContent);
  }

  private void loadProductsAfterSettings() {
    interactor.loadCartItems(
        basketMapper::map,
        this::applyRecommendations, this::handleBasketError);
  }

  /**
   * Runs only after handlePageData has set listing. The first item is flagged as section header.
   * If categoryId or categoryCode is empty, that first item is removed instead, e.g. 5 items
   * become 4.
   */
  private void applyHeader(@NonNull StringBundle stringBundle) {
    titleText = stringBundle.getLabel();
    subtitle = stringBundle.getUrl();
    categoryId = stringBundle.getName();
    categoryName = stringBundle.getToken();
    categoryCode = stringBundle.getTitle();
    if (listing.getItems().size() > 0) {
      listing.getItems().get(0).setDisplaySectionHeader(true);
    }
    if ((PriceHtmlUtils.isNullOrEmpty(categoryId) || PriceHtmlUtils.isNullOrEmpty(categoryCode)) && CollectionUtils.isNotEmpty(listing.getItems())) {
      listing.getItems().remove(0);
    }
  }

  private void applySettings(@NonNull AppConfiguration config) {
    currentSettings = config.getRateAppEntity();
    sessionTimestamp = interactor.getAppUpdateTime();
    lastRateTimestamp = interactor.getRateAppTime();
    hasCountryCode = config.getMultiLanguageModel().isEnabled();
    String prefix;
    if (config.getMultiLanguageModel().isEnabled()) {
      prefix = locale;
    } else {
      prefix = "";
    }
    trackingPrefix = prefix;
    preiskickTracker.trackListingPageView("preiskick",
        prefix, "PLP", "");
  }

  /**
   * The request carries the screen name, the promo sub-types and whether the device is online.
   */
  private void loadPageAttributes(){
    interactor.loadCartWithRequest(
        new CatalogPromoRequest(
            screenName, promoSubTypes, !isOffline()
        ), itemMapper::map,
        this::onPageLoaded, this::handleFetchError
    );
  }

  /**
   * Loads the current wishlist first, so that the toggle works on the latest entries.
   */
  public void loadItems(int position, boolean isFavourite) {
    interactor.loadShoppingList(false,
        response -> handleItemsLoaded(isFavourite, position, response),
        this::onItemsLoadFailed);
  }


  private void onItemsLoadFailed(Throwable ignored) throws Exception {
    withView(BaseView::hideOverlay);
  }

  /**
   * Entries that are null count as a wishlist size of 0. Adding first asks for capacity, while
   * removing drops the row's product code at once and passes a cart quantity of 0. In both
   * branches the overlay is hidden when this handler ends.
   */
  private void handleItemsLoaded(boolean isFavourite, int position,
                                 List response) throws Exception {
    WishListItems wishListItems = new WishListItems();
    wishListItems.replaceEntries(response);
    int wishListSize;
    if (wishListItems.getEntries() != null) {
      wishListSize = wishListItems.getEntries().size();
    } else {
      wishListSize = 0;
    }
    if (isFavourite) {
      interactor.loadCategory(
          1,
          capacity -> handleFavouriteCapacity(wishListItems, position, isFavourite, wishListSize, capacity),
          this::handleError
      );
    } else {
      wishListItems.removeByProductCode(listing.getItems().get(position).getCode());
      applyFavouriteState(position, false, wishListSize, 0, wishListItems);
    }
    withView(BaseView::hideOverlay);
  }

  /**
   * If the capacity allows an increase, the row is added and the total stores count is used as the
   * cart quantity. Otherwise the save falls back to the deferred online path.
   */
  private void handleFavouriteCapacity(WishListItems wishListItems, int position, boolean isFavourite,
                                       int wishListSize, AddToBasketResult capacity) throws Exception {
    if (capacity.getCanIncrease()) {
      wishListItems.addProduct(listing.getItems().get(position));
      applyFavouriteState(position, isFavourite, wishListSize, capacity.getTotalStoresCount(), wishListItems);
    } else {
      addItemDeferred(position, isFavourite);
    }
  }

  private void applyFavouriteState(int position, boolean isFavourite, int wishListSize, int cartQuantity,
                                   WishListItems wishListItems) {
    // Saved state is set before the wishlist call and is reverted if that call fails.
    listing.getItems().get(position).setSaved(isFavourite);
    if (isFavourite) {
      // Shows the price update only when the wishlist size is at most the count, e.g. size 3 with
      // count 5 shows it, and size 6 with count 5 does not.
      if (wishListSize <= cartQuantity) {
        withView(view -> showItemPriceUpdate(position, cartQuantity, wishListSize, view));
      }
      maybeShowRateApp();
    }
    interactor.addItemToCart(
        wishListItems, () -> trackItemAdded(position, isFavourite),
        error -> {
          listing.getItems().get(position).setSaved(!isFavourite);
          withView(this::showProductContentRefresh);
        });
  }

  private static void showItemPriceUpdate(int position, int cartQuantity, int wishListSize, PreiskickView view) {
    view.updateItemPrice(position, cartQuantity, wishListSize);
  }

  /**
   * With country code on, the tracked code is built as "ch", the lowercased locale and the product
   * code, e.g. locale "DE" and code "123" give "ch_de_123". Only additions are stored as
   * favourites.
   */
  private void trackItemAdded(int position, boolean isFavourite) throws Exception {
    String productCodeWithLanguage;
    if (hasCountryCode) {
      productCodeWithLanguage = String.format(
          "%s_%s_%s",
          "ch".toLowerCase(Locale.ROOT),
          locale.toLowerCase(Locale.ROOT),
          listing.getItems().get(position).getCode()
      );
    } else {
      productCodeWithLanguage = "";
    }
    preiskickTracker.trackWishlistToggled(
        listing.getItems().get(position).getCode(),
        isFavourite, trackingPrefix,
        listing.getItems().get(position).getPrice(), productCodeWithLanguage
    );
    if (isFavourite) {
      interactor.setFavourites(
          Collections.singletonList(listing.getItems().get(position).getCode())
      );
    }
  }

  /**
   * Unlike applyFavouriteState, this sets the saved flag only once the call has succeeded. The
   * view, the rate-app check and the favourites store are involved only when the item ends up
   * saved, while tracking always runs.
   */
  private void trackItemSaved(int index, boolean isFavourite) throws Exception {
    String productCodeWithLanguage;
    if (hasCountryCode) {
      productCodeWithLanguage = String.format(
          "%s_%s_%s",
          "ch".toLowerCase(Locale.ROOT),
          locale.toLowerCase(Locale.ROOT),
          listing.getItems().get(index).getCode()
      );
    } else {
      productCodeWithLanguage = "";
    }
    listing.getItems().get(index).setSaved(isFavourite);
    if (listing.getItems().get(index).isSaved()) {
      withView(view -> view.onItemAdded(index));
      maybeShowRateApp();
      interactor.setFavourites(
          Collections.singletonList(listing.getItems().get(index).getCode())
      );
    }
    preiskickTracker.trackWishlistToggled(listing.getItems().get(index).getCode(),
        isFavourite,
        trackingPrefix,
        listing.getItems().get(index).getPrice(),
        productCodeWithLanguage);
  }

  /**
   * runIfOnline gates the call, so this path does nothing further when the device is not online.
   */
  private void addItemDeferred(int index, boolean isFavourite) {
    runIfOnline(() -> addItemToCart(index, isFavourite));
  }

  /**
   * The overlay shown here is hidden by the completion callback; success records the saved state
   * and tracks it.
   */
  private void addItemToCart(int idx, boolean isFavourite) {
    withView(BaseView::showOverlay);
    interactor.loadListing(
        listing.getItems().get(idx).getCode(),
        listing.getItems().get(idx).getContentType(),
        isFavourite, listing.getItems().get(idx),
        () -> trackItemSaved(idx, isFavourite),
        PreiskickPresenter.this::handleError,
        () -> withView(BaseView::hideOverlay));
  }


  /**
   * Redraws the listing with the header fields taken from the last header load.
   */
  private void showProductContent(@NonNull PreiskickView view) {
    view.showState(ScreenState.CONTENT);
    view.showProductListing(
        listing.getItems(),
        categoryId, categoryName,
        categoryCode, subtitle, titleText);
  }

  private void showProductContentRefresh(@NonNull PreiskickView view) {
    view.showState(ScreenState.CONTENT);
    view.showProductListing(
        listing.getItems(),
        categoryId,
        categoryName, categoryCode,
        subtitle,
        titleText
    );
  }

  private static void showEmptyView(@NonNull PreiskickView view) {
    view.showState(ScreenState.EMPTY);
  }

  private static void showNoHeaderState(@NonNull PreiskickView view) {
    view.showState(ScreenState.EMPTY);
  }

  /**
   * Positions outside the listing are ignored after the counter is incremented. The limit is
   * computed from the current quantity, the minimum and the direction before the notify-or-picker
   * choice is made.
   */
  public void onItemAdd(int position, boolean increase, int quantity) {
    refreshCount++;
    if (position >= 0 && position < listing.getItems().size()) {

      // SETS THE DEFAULT MINIMUM ORDER QUANTITY
      minOrderQuantity = listing.getItems().get(position).getMinOrderQuantity();
      if (listing.getItems().get(position).isPinProductInBasket()) {
        minOrderQuantity = 1;
      }

      int quantityLimit = FacetFilterHelper.INSTANCE.compareWithOrder(listing.getItems().get(position).getQuantity(), minOrderQuantity,
          increase);

      // Notifies directly when the quantity is non-zero and the change is not a decrease, or the
      // minimum is at most 1, or the quantity differs from the minimum. Otherwise it opens the
      // picker, e.g. a decrease on an item with minimum 6 at quantity 0 or 6.
      if (listing.getItems().get(position).getQuantity() != 0
          && (!Boolean.FALSE.equals(increase) || minOrderQuantity <= 1
          || (listing.getItems().get(position).getQuantity() != minOrderQuantity))) {
        notifyItemChangedSimple(refreshCount, position, listing.getItems().get(position).getQuantity(), increase, quantity);
      } else {
        withView(view -> showQuantityPicker(position, quantityLimit, increase, view));
      }
    }


  }

  /**
   * The request goes out only with a valid session. Without one, an error dialog is shown and the
   * overlay is hidden. The view first receives the effective minimum, which is 1 for pinned items.
   */
  private void updateQuantity(int idx, boolean showOptions, int quantityCount,
                              boolean isIncrementMode) {

    var item = listing.getItems().get(idx);

    this.minOrderQuantity = item.getMinOrderQuantity();

    // OVERRIDE MIN ORDER QUANTITY IF PRODUCT IS PINNED
    if (item.isPinProductInBasket()) {
      this.minOrderQuantity = 1;
    }

    withView(view -> view.updateItemQuantity(idx, minOrderQuantity));

    // SHOW LOADING OVERLAY
    withView(BaseView::showOverlay);

    if (isSessionValid()) {

      // hideProgressAfterCart is the completion callback, so the overlay is hidden after the
      // response.
      interactor.loadProductInfo(
          new AddToBasketRequest(
              item.getCode(),
              quantityCount,
              isIncrementMode
          ),
          cartUpdateModel -> handleCartResponse(
              isIncrementMode,
              item,
              idx,
              quantityCount,
              showOptions,
              cartUpdateModel
          ),
          error -> handleQuantityError(isIncrementMode, item, error),
          this::hideProgressAfterCart
      );
    } else {

      withView(BaseView::showErrorDialog);
      withView(BaseView::hideOverlay);

      item.setQuantity(item.getQuantity());
    }
  }

  // HANDLE CART UPDATE RESPONSE
  private void handleCartResponse(
      boolean isIncrementMode,
      ProductListingItem productItem,
      int itemIndex,
      int updatedQty,
      boolean showOptions,
      CartUpdateModel result
  ) throws Exception {

    // handleCartUpdate answers true for an update the cart has done. On a refused one the returned
    // quantity is kept only if it is at least the item's minimum, and hasStock is cleared here and
    // may be set again by the later steps.
    boolean isRefused = !handleCartUpdate(result, isIncrementMode);

    // UPDATE QUANTITY IF REFUSED AND NOT BELOW MIN QUANTITY
    if (isRefused) {

      if (result.getQuantity() >= productItem.getMinOrderQuantity()) {
        productItem.setQuantity(result.getQuantity());
        productItem.setHasStock(false);
      }

      adjustMinQuantity(
          itemIndex,
          updatedQty,
          isIncrementMode,
          productItem
      );

    } else {

      // A done update: the row takes the cart's quantity (0 gives back its Add to cart) and the
      // count added.
      updateQuantity(
          itemIndex,
          productItem,
          result.getQuantity(),
          result.getQuantityAdded(),
          preiskickTracker,
          hasCountryCode,
          locale
      );
    }

    // SHOW MAX REACHED DIALOG IF NEEDED
    maybeShowMaxReached(
        itemIndex,
        isIncrementMode,
        productItem,
        result
    );

    // Pinned items regain stock below their available stock when options are not shown, e.g.
    // quantity 2 with stock 5; updateStockFlag covers items that are not pinned.
    if (!showOptions
        && productItem.isPinProductInBasket()
        && productItem.getQuantity() < productItem.getAvailableStock()) {
      productItem.setHasStock(true);
    }

    // UPDATE STOCK FLAG
    updateStockFlag(
        showOptions,
        productItem
    );
  }

  // HANDLE CART UPDATE ERROR
  private void handleQuantityError(
      boolean isIncrementMode,
      ProductListingItem productItem,
      Throwable throwable
  ) throws Exception {

    // showNoUpdate is passed as the callback that shows the error dialog.
    handleErrorDetails(throwable, this::showNoUpdate);

    if (isIncrementMode) {
      productItem.setQuantity(productItem.getQuantity());
    }
  }

  // HIDE LOADING AFTER CART RESPONSE
  private void hideProgressAfterCart() throws Exception {
    withView(BaseView::hideOverlay);
  }

  private void showNoUpdate() {
    withView(BaseView::showErrorDialog);
  }

  /**
   * Only increments can trigger it, e.g. with max 10 and stock 4, a returned quantity of 4 shows
   * the max dialog.
   */
  public void maybeShowMaxReached(int position, boolean isIncrementMode, ProductListingItem item,
                                  CartUpdateModel result) {
    if (isIncrementMode && (result.getQuantity() >= item.getMaxOrderQuantity()
        || result.getQuantity() >= item.getAvailableStock())) {
      withView(view -> showMaxReached(position, view));
    }
  }

  public void adjustMinQuantity(int position, int quantity, boolean isIncrementMode, ProductListingItem item) {
    // Uses the requested quantity, not the returned one. Below the minimum it shows the minimum
    // info and sets hasStock; any other increment calls showMaxQuantityReached.
    if (isIncrementMode) {
      if (quantity < item.getMinOrderQuantity()) {
        withView(view -> showMinOrderInfo(item, position, view));
        item.setHasStock(true);
      } else {
        withView(view -> showLimitReached(position, view));
      }
    }
  }

  private static void showMaxReached(int position, PreiskickView view) {
    view.showMaxQuantityReached(position);
  }

  private static void showMinOrderInfo(ProductListingItem item, int position, PreiskickView view) {
    view.onRangeChanged(item.getMinOrderQuantity(), position);
  }

  private static void showLimitReached(int position, PreiskickView view) {
    view.showMaxQuantityReached(position);
  }

  /**
   * Note that the decrease variant below takes quantity before showOptions, while this one takes
   * showOptions first.
   */
  public void updateQuantityIncrease(int position, boolean showOptions, int quantity) {
    updateQuantity(position, showOptions, quantity, true);
  }

  public void updateQuantityDecrease(int position, int quantity, boolean showOptions) {
    updateQuantity(position, showOptions, quantity, false);
  }

  private static void showQuantityPicker(int position, int quantityLimit, boolean increase, PreiskickView view) {
    view.showSelection(position, quantityLimit, increase);
  }

  /**
   * The rate-app timestamp is read again on each call, so a dialog shown earlier is taken into
   * account. Only the display result shows the dialog and clears interactor state; other results
   * do nothing.
   */
  private void maybeShowRateApp() {
    lastRateTimestamp = interactor.getRateAppTime();
    RateAppUtil.RateAppResult action = rateAppHelper.attemptToDisplayRateApp(
        currentSettings,
        lastRateTimestamp,
        sessionTimestamp,
        RateAppUtil.RateFeature.PRODUCT_FAV
    );
    switch (action) {
      case DISPLAY_RATE_APP_DIALOG:
        withView(BaseView::showRateAppDialog);
        interactor.clearState();
        break;
      default:
        break;
    }
  }

  /**
   * Header cells and the row flagged as section header are not clickable, e.g. the first row
   * flagged by applyHeader.
   */
  public void onItemClick(int index) {
    if (index >= 0 && index < listing.getItems().size() && !listing.getItems().get(index).isHeaderCell() && !listing.getItems().get(index).displaySectionHeader()) {
      String productCode = listing.getItems().get(index).getCode();
      preiskickTracker.trackProductClick(productCode, index);
      ProductListingItem productListingItem = listing.getItems().get(index);
      ScreenComponent screenComponent = getNavigationResolver().getSearchDeliveryAction();
      handleConfigAction(productCode, productListingItem, getNavigationResolver().resolveListingItemAction(screenComponent, productListingItem), "preiskick");
    }
  }

  /**
   * listing must be stored before the header load, because onSettingsLoaded edits it. The header
   * key is the screen name plus "-screen", e.g. "deals" gives "deals-screen", or
   * "preiskick-screen" when the screen name is null.
   */
  private void handlePageData(BasketItemList result) {
    listing = result;
    preiskickTracker.
        trackSearchResults("preiskick",
            result.getItems().size()
        );
    String name;
    if (screenName != null) {
      name = screenName + "-screen";
    } else {
      name = "preiskick-screen";
    }
    interactor.loadCartWithMap(
        name,
        this::onSettingsLoaded, this::handleHeaderError,
        headerMapper::map
    );
  }

  /**
   * Offline saves go straight to the deferred path; online saves show the overlay and reload the
   * wishlist first.
   */
  public void onItemSave(int position, boolean isFavourite) {
    if (isOffline()) {
      addItemDeferred(position, isFavourite);
    } else {
      withView(BaseView::showOverlay);
      loadItems(position, isFavourite);
    }
  }

  private static void showEnergyRatingSheet(ProductListingItem item, PreiskickView view) {
    view.openPdf(item.getEnergyRatingSheetLink());
  }

  /**
   * position is not range-checked here, so it must be a valid index in a non-empty listing; the
   * sheet opens only for a non-empty link.
   */
  public void onEnergyRatingClick(int position) {
    List<ProductListingItem> itemModels = listing.getItems();
    if (!itemModels.isEmpty()) {
      ProductListingItem productListingModel = itemModels.get(position);
      if (productListingModel != null && !productListingModel.getEnergyRatingSheetLink().isEmpty()) {
        withView(view -> showEnergyRatingSheet(productListingModel, view));
      }
    }
  }

  private static void showEnergyLabel(ProductListingItem item, PreiskickView view) {
    view.openImageViewer(item.getEnergyLabelImage());
  }

  /**
   * As with the rating sheet, position must be a valid index, and the viewer opens only for a
   * non-empty image link.
   */
  public void onEnergyLabelClick(int position) {
    List<ProductListingItem> itemModels = listing.getItems();
    if (!itemModels.isEmpty()) {
      ProductListingItem productListingModel = itemModels.get(position);
      if (productListingModel != null && !productListingModel.getEnergyLabelImage().isEmpty()) {
        withView(view -> showEnergyLabel(productListingModel, view));
      }
    }
  }

  public void scrollToTop() {
    withView(PreiskickView::dismissPropositionMessage);
  }

  /**
   * Reloads the page, which runs the header and basket steps again before content is shown.
   */
  public void refreshListing() {
    withView(PreiskickPresenter::showLoadingState);
    loadPageAttributes();
  }

  private void reloadContent() {
    withView(this::showProductContent);
  }

  private static void showLoadingState(@NonNull PreiskickView view) {
    view.showState(BasePresenter.ScreenState.LOADING);
  }

  private static void showLoadingStateAgain(@NonNull PreiskickView view) {
    view.showState(BasePresenter.ScreenState.LOADING);
  }

  private static void showEmptyState(@NonNull PreiskickView view) {
    view.showState(BasePresenter.ScreenState.EMPTY);
  }

  /**
   * A row takes the basket quantity only when its code is non-empty and equal to the basket
   * product's code, and its add button is then updated to match.
   */
  public void syncBasketQuantity(List<BasketProductModel> basketListProducts, List<ProductListingItem> modelList, int i, int j) {
    if (PriceHtmlUtils.isNotNullOrEmpty(modelList.get(j).getCode())
        && modelList.get(j).getCode().contentEquals(basketListProducts.get(i).getCode())) {
      modelList.get(j).setQuantity(basketListProducts.get(i).getQuantity());
      updateAddButtonState(modelList.get(j), modelList.get(j).getQuantity());
    }
  }

  /**
   * Each basket product is compared with every row, so every row sharing a code is updated. The
   * content is shown even when the basket is empty.
   */
  private void applyRecommendations(BasketViewModel viewModel) {
    // UPDATE BASKET QUANTITY IN PRODUCTS
    if (!CollectionUtils.isEmpty(viewModel.getProducts())) {
      List<BasketProductModel> basketListProducts = viewModel.getProducts();
      List<ProductListingItem> modelList = listing.getItems();
      for (int i = 0; i < basketListProducts.size(); i++) {
        for (int j = 0; j < modelList.size(); j++) {
          syncBasketQuantity(basketListProducts, modelList, i, j);
        }
      }
    }
    withView(this::showProductContentRefresh);
  }

  /**
   * Only sets the flag and never clears it. For example, stock 5, quantity 3 and minimum 2 set it,
   * while a minimum of 5 leaves it unchanged.
   */
  public void updateStockFlag(boolean showOptions, ProductListingItem listingModel) {
    if (!showOptions
        && !listingModel.isPinProductInBasket()
        && listingModel.getAvailableStock() > 0
        && listingModel.getQuantity() < listingModel.getAvailableStock()
        && listingModel.getMinOrderQuantity() < listingModel.getAvailableStock()) {
      listingModel.setHasStock(true);
    }
  }
}
