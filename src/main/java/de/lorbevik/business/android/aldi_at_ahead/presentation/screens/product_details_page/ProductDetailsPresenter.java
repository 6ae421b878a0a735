/*
 * Drives a product details screen by loading configuration, then the product, then badges, alerts,
 * variants, basket entries, carousel flags and tracking, and sends the results to the view through
 * withView. Control starts in loadProduct, which fetches configuration and runs
 * applyConfigDetails, then updateAppConfig, then loadProductData; the catalog result reaches
 * applyProduct, which stores the product field that nearly every other method dereferences. Basket
 * changes go through updateBasketWithServices, and its result callbacks reconcile quantities,
 * stock flags and min/max hints against shared state: basketItems, anyLocked, minOrder and
 * pendingQuantity. Saving to the wishlist takes one path for signed-in users and another for
 * guests, and two flags mirror the stored online and store alert switches.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page;

import app.basket.BasketButtonViewModel;
import app.basket.ProductInBasketViewModel;

import app.models.BasketViewModel;

import app.viewmodel.carousel.CarouselViewModel;

import app.config.AppConfiguration;
import app.config.NavigationModel;

import io.reactivex.functions.Consumer;

import app.mapper.viewmodel.CatalogToListingMapper;

import app.catalog.mapping.ProductDetailMapper;

import models.ApprovalStatus;
import models.CartUpdateModel;

import app.catalog.ProductLabel;
import app.catalog.StockInfo;

import app.config2.RateAppEntity;

import app.analytics.RateAppUtil;

import app.domain.model.RecordInfo;

import request.AddToBasketRequest;

import app.contract.AnalyticsTracker;

import app.mylist.model.AddToBasketResult;
import app.mylist.model.ProductEntryModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ProductInteractor3;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListItems;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ScreenContext;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BigBasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AppScreen;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DisplayUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FacetFilterHelper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogProductDetailViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogProductViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingBase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductDetails;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.SelectableItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BasketViewMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.ItemDetailMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.CountryChecker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.ContentTile;
import tracking.TrackingView;

import timber.log.Timber;

public class ProductDetailsPresenter extends BasePresenter<ProductDetailsView2, ProductInteractor3> {

    /**
     * Minimum order step used by the quantity hints. It is taken from the product, a basket entry
     * or a variant, and is forced to 1 whenever anyLocked is set. Example: a minimum of 3 with a
     * locked entry in the basket gives 1.
     */
    private int minOrder;
    /**
     * Id passed to loadProduct. loadProductData falls back to it, buildProductRequest formats it,
     * and store search and view tracking use it.
     */
    private String productId;
    /**
     * Stays null until guest favourites load in onSavedEntriesLoaded or the guest save path runs
     * onFavouritesSaved. updateSavedListing and onProductSaved read it only after one of these has
     * filled it.
     */
    protected WishListItems wishListItems;
    /**
     * Set in updateAppConfig when the cart is enabled and the navigation holds a basket entry.
     * When it is true, applyProduct loads the basket entries for the product.
     */
    boolean hasFenteVex;
    /**
     * Rate-app settings from configuration, passed with the two timestamps below to
     * RateAppUtil.attemptToDisplayRateApp.
     */
    private RateAppEntity rateAppEntity;
    private int quantityStep;
    Long rateAppFirstTime;
    Long rateAppLastTime;
    /**
     * Share text from configuration. onShareClick replaces a "%s" placeholder in it with the
     * selected product code.
     */
    private String shareMessage;
    /**
     * Configuration flag copied into the product in applyProduct; it also decides whether
     * onFeaturesRequest uses the product's gift card feature list.
     */
    private boolean giftCardsEnabled;
    List<String> featureList;
    /**
     * Multi-language flag from configuration. While it is set, tracking suffixes take the form
     * "ch_<locale>_<code>"; otherwise they are empty.
     */
    private boolean useLocaleSuffix;
    private String analyticsLocale;
    /**
     * Set from outside through setAnalyticsTracker and passed to buildTargetRequest when the
     * carousel request is built.
     */
    private AnalyticsTracker analyticsTracker;
    /**
     * Set through setTrackingView; onCarouselItemShown dereferences it, so it must be set before
     * carousel impressions arrive.
     */
    private TrackingView trackingView;
    /**
     * True from the start of toggleSaved until its completion callback. isFavouriteUpdating
     * exposes it.
     */
    private boolean favouriteUpdating = false;
    /**
     * Null until applyProduct stores the loaded product. Most handlers dereference it without a
     * check, so they assume a product has loaded.
     */
    private CatalogProductDetailViewModel product;

    /**
     * refers to different variants
     */
    @Nullable
    private ProductDetails primaryVariant;
    /**
     * Sub-variant chosen from the primary variant's list; getProductCode and buildProductTitle
     * prefer it over primaryVariant.
     */
    @Nullable
    private ProductDetails secondaryVariant;
    /**
     * While false, the next call to onMainVariantSelected only sets it and returns; resetVariants
     * clears it, so the first selection event after a reset is ignored. The flag below does the
     * same for the secondary list.
     */
    private boolean mainVariantSeen = false;
    private boolean secondaryVariantSeen = false;
    /**
     * Online alert state. onPrimaryFlag loads it, onWishlistSuccess flips it for online requests,
     * and setSavedVisible restores the online switch from it.
     */
    private boolean wishlistFlagA = false;
    /**
     * Mirrors the store alert switch (onSecondaryFlag, setFooterVisibleFlag); the combined alert
     * state in onSavedFlagLoaded is also stored here.
     */
    private boolean wishlistFlagB = false;
    /**
     * Basket entries for this product and its variants. getTotalQuantity sums their quantities,
     * and the view shows the list through showBasketItems.
     */
    private List<ProductInBasketViewModel> basketItems = new ArrayList<>();
    /**
     * Cart count from fetchCartCount; tracking receives cartCount <= 1 as a flag.
     */
    private int cartCount = 0;
    /**
     * True when any basket entry is locked. While it is set, the minimum step becomes 1 and
     * several hints and stock rules change.
     */
    private boolean anyLocked = false;
    /**
     * Locked entries collected in updateBasketState; setBasketItems clears the list before each
     * rebuild.
     */
    private List<ProductInBasketViewModel> lockedItems = new ArrayList<>();
    /**
     * Quantity remembered before a locked entry is decreased; -1 or 0 means nothing is pending.
     * setBasketItems compares it with the reloaded entries and then resets it together with
     * pendingCode.
     */
    private int pendingQuantity = -1;
    private String pendingCode = null;
    private String productTitle = "";
    /**
     * Incremented on every quantity change request and passed to notifyItemChangedSimple with the
     * change.
     */
    private int requestCount = 0;
    private String localeCode = "";
    /**
     * Stays null until applyProduct sets it from the product's online and in-store flags; it is
     * sent with product view tracking.
     */
    String availabilityLabel = null;
    /**
     * Carousel request name from configuration. When it is empty, applyProduct makes no carousel
     * request; carousel tracking passes it for "mbox" items.
     */
    private String pdpCarouselMbox = "";
    /**
     * Carousel items set through setListingItems; getListingItem uses them for any source tag
     * other than "static".
     */
    private List<ProductListingBase> listingItems = new ArrayList<>();
    private String sourceTag = "";
    /**
     * Set when a secondary variant is finally chosen and cleared when a primary variant is chosen;
     * onVariantClick uses it to pick whose manufacturer information to open.
     */
    private boolean secondaryVariantSelected = false;
    @NonNull
    private final ProductDetailMapper productDetailMapper;
    @NonNull
    private final ProductDetailsView detailsView;
    @NonNull
    private ItemDetailMapper itemDetailMapper;
    @NonNull
    private BasketViewMapper basketViewMapper;
    RateAppUtil rateAppUtil;
    @NonNull
    private final CatalogToListingMapper catalogToListingMapper;
    CountryChecker countryChecker;

    /**
     * The view and interactor go to BasePresenter; the mappers and helpers are kept for mapping
     * catalog, basket and listing models.
     */
    @Inject
    public ProductDetailsPresenter(@NonNull ProductDetailsView2 view, @NonNull ProductInteractor3 interactor,
                                   @NonNull ProductDetailMapper productDetailMapper,
                                   @NonNull ProductDetailsView detailsView,
                                   @NonNull ItemDetailMapper itemDetailMapper,
                                   @NonNull BasketViewMapper basketViewMapper,
                                   @NonNull RateAppUtil rateAppUtil,
                                   @NonNull CountryChecker countryChecker,
                                   @NonNull CatalogToListingMapper catalogToListingMapper) {
        super(view, interactor);

        this.productDetailMapper = productDetailMapper;
        this.detailsView = detailsView;
        this.itemDetailMapper = itemDetailMapper;
        this.basketViewMapper = basketViewMapper;
        this.rateAppUtil = rateAppUtil;
        this.catalogToListingMapper = catalogToListingMapper;
        this.countryChecker = countryChecker;
    }

    /**
     * Looks in the opposite list from getListingItem: for "static" it searches listingItems, and
     * for any other id it searches the product's price info items. It finds the same code in the
     * other list so that both copies can carry the same saved flag. It returns the first exact
     * code match as a ProductListingItem, or null.
     */
    private ProductListingItem findListingItem(@NonNull String productId, String id) {
        List<ProductListingBase> baseList = !"static".equals(id) ? product.getPriceInfo().getItems() : listingItems;
        List<ProductListingBase> results = Stream.of(baseList)
                .filter(item -> matchesCode(productId, item))
                .toList();
        if (results != null && results.size() > 0) {
            return ((ProductListingItem) results.get(0));
        }
        return null;
    }

    /**
     * Guest favourites loaded from applyProduct. The wishlist is replaced by the loaded entries,
     * the product is marked saved when one entry matches it and is not crossed out, and only then
     * is the content state shown.
     */
    private void onSavedEntriesLoaded(List<ProductEntryModel> savedEntries) throws Exception {
        wishListItems = new WishListItems();
        wishListItems.replaceEntries(savedEntries);
        Stream.of(savedEntries).forEach(this::applySavedEntry);
        withView(ProductDetailsPresenter::showContentAfterSavedLoaded);
    }

    private void showVariantImages(ProductDetailsView2 v) {
        v.showProductImages(primaryVariant.getImages());
    }

    private static void disableAddToBasket(ProductDetailsView2 v) {
        v.setAddToBasketEnabled(false);
    }

    /**
     * Completion of the signed-in save toggle; it runs after the success or error callback and
     * ends the updating state.
     */
    private void onSaveToggleComplete() throws Exception {
        favouriteUpdating = false;
        withView(ProductDetailsView2::hideProgress);
    }

    private void applyConfig(@Nullable AppConfiguration configuration) {
        if (configuration != null) {
            applyBadges(configuration);
        }
    }

    private static void showContentAfterSavedError(ProductDetailsView2 view) {
        view.showState(ScreenState.CONTENT);
    }

    private void showVariantPrice(ProductDetailsView2 v) {
        v.showPrice(primaryVariant.getPrice());
    }

    /**
     * Puts the variant selection back and shows the product's own images, not a variant's.
     */
    private void resetVariantViews(ProductDetailsView2 view) {
        view.resetVariantSelection();
        view.showProductImages(product.getImages());
    }

    /**
     * The new saved state is computed but not stored on the product yet. Only the success
     * callback, updateSavedStateFav, assigns it, so a failed request leaves the old state; errors
     * go to handleError, and completion clears favouriteUpdating.
     */
    private void toggleSaved() {
        boolean saved = !product.isSaved();
        ProductListingBase listingItem = catalogToListingMapper.map(product);
        listingItem.setSaved(saved);
        favouriteUpdating = true;
        interactor.loadListing(
                product.getCode(),
                product.getContentType(),
                saved,
                listingItem,
                () -> updateSavedStateFav(saved),
                throwable -> onToggleSavedError(this, throwable),
                () -> onSaveToggleComplete()
        );
    }

    /**
     * Applies a cart result to one basket entry. A returned quantity of 0 or less removes the
     * entry at selectedIndex. Otherwise stock stays available only below the entry's stock limit:
     * with a limit of 5, a quantity of 4 keeps stock and 5 removes it. Hints for the minimum
     * quantity and the maximum quantity follow, and the product's stock flag is then recomputed.
     */
    private void applyBasketItemUpdate(int selectedIndex, boolean increase, boolean manualInput,
                                       ProductInBasketViewModel basketItem, CartUpdateModel actionResult) {
        if (actionResult.getQuantity() <= 0) {
            removeBasketItem(selectedIndex);
        } else {
            if (actionResult.getQuantity() < basketItem.getStockLimit()) {
                basketItem.setHasStock(true);
            } else {
                basketItem.setHasStock(false);
            }
            basketItem.setQuantity(actionResult.getQuantity());
            if (actionResult.getEntry().getProduct().getPricing() != null) {
                basketItem.setAvailabilityMessage(actionResult.getEntry().getProduct().getPricing().getMessage());
            }
            if (!manualInput) {
                // For button-driven changes every basket entry is notified, so bound rows refresh
                // together; typed input skips this.
                Stream.of(basketItems).forEach(BaseObservable::notifyChange);
            }
        }
        // The minimum hint needs a growing, nonzero quantity below the product minimum, no locked
        // entries and no pending locked change. Example: a minimum of 3 and a new quantity of 1
        // shows the hint.
        if (increase && basketItem.getQuantity() > 0 && basketItem.getQuantity() < product.getMinOrderQuantity()
                && !anyLocked && pendingQuantity <= 0) {
            withView(this::showMinQuantityHint);
        }
        // Without a cart quantity cap, reaching the entry's maximum shows the limit message. Typed
        // input below checks both the maximum and the stock limit.
        if (!product.hasCartQuantity() && basketItem.getQuantity() >= basketItem.getMaxOrderQuantity()) {
            withView(ProductDetailsView2::showMaxQuantityReached);
        }
        if (manualInput && (actionResult.getQuantity() >= basketItem.getMaxOrderQuantity()
                || actionResult.getQuantity() >= basketItem.getStockLimit())) {
            withView(ProductDetailsView2::showMaxQuantityReached);
        }
        // After a decrease with locked entries, stock is offered again when the available stock is
        // positive, differs from the minimum and is above the product quantity.
        if (!increase && anyLocked && product.getAvailableStock() > 0
                && product.getAvailableStock() != product.getMinOrderQuantity()
                && product.getQuantity() < product.getAvailableStock()) {
            product.setHasStock(true);
        }
        // When the available stock does not exceed the minimum order, the product cannot be added.
        // Example: a stock of 2 with a minimum of 2.
        if (isAtMinOrder() && !anyLocked) {
            product.setHasStock(false);
        }
    }

    private void onSavedEntriesError(Throwable throwable) throws Exception {
        withView(ProductDetailsPresenter::showContentAfterSavedError);
    }

    private boolean matchesProduct(ProductEntryModel productEntry) {
        return productEntry.getProduct().getCode().contentEquals(product.getCode());
    }

    private static void disableAddToBasketForServices(ProductDetailsView2 v) {
        v.setAddToBasketEnabled(false);
    }

    /**
     * The two numbers come from onProductSaved as strings; delta and quantity there carry the
     * store count limit and the current item count.
     */
    private static void showCartCount(int delta, int quantity, ProductDetailsView2 view) {
        view.showWishlistLimit(String.valueOf(delta), String.valueOf(quantity));
    }

    /**
     * Fetches the entries for the code mapped through itemDetailMapper.mapList; the result goes to
     * onCategoryItems and on to setBasketItems.
     */
    private void loadCategoryItems(String id) {
        interactor.fetchItemsByCategory(id, this::onCategoryItems, this::onCategoryError, itemDetailMapper::mapList);
    }

    private static void ignoreSavedEntriesError(Throwable throwable) throws Exception {
    }

    private void updateSavedState(ProductDetailsView2 view) {
        view.updateWishlistState(product.isSaved(), false);
    }

    private static void disableAddToBasketForVariants(ProductDetailsView2 v) {
        v.setAddToBasketEnabled(false);
    }

    /**
     * Same as updateSavedState except for the second argument, true, which the view receives after
     * an explicit save.
     */
    private void updateSavedStateWithPrompt(ProductDetailsView2 view) {
        view.updateWishlistState(
                product.isSaved(),
                true
        );
    }

    private static void deselectItem(SelectableItem item) {
        item.setSelected(false);
    }

    private static void showGallery(List<String> images, int position, ProductDetailsView2 view) {
        view.showGallery(images, position);
    }

    private static void showSellerInfo(AppConfiguration config, CatalogProductDetailViewModel product,
                                       ProductDetailsView2 v) {
        // The configuration's showFoodIngredients flag arrives as giftCardsEnabled (ConfigurationMapper hands it on there).
        v.updateIngredientsRow(config.getGiftCardsEnabled(), product.isDeliverable(), product.getIngredientText());
    }

    /**
     * Success callback after the guest wishlist write. It tracks the save and registers the code
     * as a favourite only when the product ends up saved.
     */
    private void trackPdpAction(String productSuffix) throws Exception {
        detailsView.trackSave(
                product.getCode(),
                product.isSaved(),
                true,
                "",
                product.getPriceDetails().getAmount(),
                productSuffix
        );
        if (product.isSaved()) {
            interactor.setFavourites(Collections.singletonList(product.getCode()));
        }
    }

    /**
     * The availability and stock check buttons appear only when the product offers them and the
     * badge is active, which means the product is not sold out.
     */
    private void updateButtons(boolean activateButtons, boolean activateBadge, ProductDetailsView2 v) {
        v.setAddToBasketEnabled(activateButtons);
        v.setStockBadgeVisible(activateBadge);
        v.showAvailabilityButton(product.hasAvailabilityButton() && activateBadge);
        v.showStockCheckButton(product.hasStockCheckButton() && activateBadge);
    }

    private void showItemMinOrder(int selectedIndex, ProductDetailsView2 view) {
        view.showItemMinOrder(selectedIndex, minOrder);
    }

    private static void showDeliveryOptions(AppConfiguration config, CatalogProductDetailViewModel product,
                                            ProductDetailsView2 v) {
        // The configuration's showNutritionInfo flag arrives as sellerEnabled (ConfigurationMapper hands it on there).
        v.updateNutritionRow(config.getSellerEnabled(), product.isDeliverable(), product.getAdditionalInfo());
    }

    /**
     * A combined alert is loaded with one request. Otherwise the store (false) and online (true)
     * alerts are loaded separately, and their failures are only logged. Only a signed-in user
     * (isConnected: a session is stored) has reminders; a guest's page asks for none.
     */
    private void loadProductDetails() {
        // Reminders are requested only for a signed-in user: either one combined request, or
        // separate store and online requests.
        if (!interactor.isConnected()) {
            Timber.d("A guest has no product reminders");
        } else if (product.hasCombinedAlert()) {
            interactor.fetchAddress(product.getCode(), this::onSavedFlagLoaded, this::onAddressError);
        } else {
            if (product.hasStoreAlert()) {
                interactor.fetchStore(product.getCode(), false, this::onSecondaryFlag, Timber::d);
            }
            if (product.hasOnlineAlert()) {
                interactor.fetchStore(product.getCode(), true, this::onPrimaryFlag, Timber::d);
            }
        }

        refreshVariantButtons();

        // Product images are shown when present; otherwise the image area is hidden.
        withViewBranch(product.hasImages(), this::showCheckoutFlag, ProductDetailsView2::hideProductImages);

        withView(this::setSavedIndicator);
        withViewIf(product.hasCarousel(), this::showDeliveryState);

        withView(this::showRelatedFlag);

        // Services start enabled or disabled according to the product's flag and are then bound to
        // the view.
        if (product.hasServices()) {
            setVariantFlag(product.areServicesEnabled());
            withView(this::showEnergyState);
        }

        // A product with variants and sections starts with no variant chosen and adding disabled
        // until a choice is made. Any other product takes its stock state from its own stock info.
        if (product.isHasVariants() && CollectionUtils.isNotEmpty(product.getSections())) {
            resetVariants();
            withView(ProductDetailsPresenter::disableAddToBasket);
        } else {
            updateStockStatus(product.getStockInfo());
        }

        if (product.hasCarousel()) {
            onCarouselLoaded(product.getPriceInfo());
        }
    }

    /**
     * Appends the brand of the most specific chosen variant to the product name. Example: name
     * "Lamp" with secondary brand "Red" gives "Lamp Red". Without variants only the name is used,
     * and without a product the title is empty.
     */
    @NonNull
    private String buildProductTitle(ProductDetails primary, ProductDetails secondary, CatalogProductDetailViewModel product) {
        String title;
        if (secondary != null && product != null) {
            title = String.format("%s %s", product.getName(), secondary.getBrand());
        } else if (primary != null && product != null) {
            title = String.format("%s %s", product.getName(), primary.getBrand());
        } else if (product != null) {
            title = product.getName();
        } else {
            title = "";
        }
        return title;
    }

    private static void setVariantEnabled(boolean enabled, @NonNull SelectableItem item) {
        item.setEnabled(enabled);
    }

    private void showItemQuantity(int selectedIndex, boolean increase, ProductDetailsView2 view) {
        view.updateItemQuantity(selectedIndex, quantityStep, increase);
    }

    private static void setProgressOne(ProductDetailsView2 view) {
        view.setVariantLayout(1);
    }

    /**
     * The first argument is true for a guest, meaning no stored session. Results go to onCartItems
     * and errors to onCartError.
     */
    private void loadCartItems() {
        interactor.fetchCartItems(!interactor.isConnected(), basketViewMapper::map, this::onCartItems, this::onCartError);
    }

    private void showRelatedFor(ProductDetailsView2 v) {
        v.setBundleItems(product.getRelatedProducts());
    }

    /**
     * When the cart refuses the update, the item is marked without stock and takes the returned quantity.
     * For the main variant, a quantity below the item's minimum re-enables stock (with the info
     * only for minimums above 1); otherwise max reached is shown.
     */
    private void onListingCartUpdate(boolean mainVariant, ProductListingItem listingItem, int quantity, boolean increase,
                                     CartUpdateModel actionresult) throws Exception {
        // handleCartUpdate is the base presenter's check; a false result means the cart refused
        // the update.
        if (!handleCartUpdate(actionresult, mainVariant)) {
            listingItem.setHasStock(false);
            listingItem.setQuantity(actionresult.getQuantity());
            if (mainVariant) {
                if (quantity < listingItem.getMinOrderQuantity()) {
                    if (listingItem.getMinOrderQuantity() > 1) {
                        withView(ProductDetailsView2::showMinQuantityInfo);
                    }
                    listingItem.setHasStock(true);
                } else {
                    withView(ProductDetailsView2::showMaxQuantityReached);
                }
            }
        } else {
            updateAddButtonState(listingItem, actionresult.getQuantity(), increase);
            // An item whose new quantity equals its available stock cannot grow further. Example:
            // stock 4 and quantity 4.
            if (listingItem.getAvailableStock() == actionresult.getQuantity()) {
                listingItem.setHasStock(false);
            }
            listingItem.setQuantity(actionresult.getQuantity());
            // Only the main variant compares against the product's maximum and available stock.
            if (mainVariant && (listingItem.getQuantity() >= product.getMaxOrderQuantity() ||
                    listingItem.getQuantity() >= product.getAvailableStock())) {
                withView(ProductDetailsView2::showMaxQuantityReached);
            }
        }

        // The overlay shown by updateBasketWithServices is hidden here on every result.
        withView(BaseView::hideOverlay);
    }

    private static void setProgressZero(ProductDetailsView2 view) {
        view.setVariantLayout(0);
    }

    /**
     * The locale suffix is used only by the failure path. On the first load useLocaleSuffix is
     * still false, because applyConfigDetails assigns it after updateAppConfig has made this call,
     * so the product field is not read then.
     */
    final void loadProductData(String productId) {
        withView(ProductDetailsPresenter::showLoadingState);
        String productLocale;
        if (useLocaleSuffix) {
            productLocale = String.format("%s_%s_%s", "ch".toLowerCase(Locale.ROOT), localeCode.toLowerCase(Locale.ROOT), product.getCode());
        } else {
            productLocale = "";
        }
        interactor.fetchCatalog(
                productId,
                productData -> applyProduct(productData),
                throwable -> onProductLoadFailure(productId, productLocale, throwable),
                productDetailMapper::toProductViewModel
        );
    }

    /**
     * The flag drives the store finder's availability in the view.
     */
    private static void setShareVisibleFlag(boolean productTag, ProductDetailsView2 v) {
        v.setStoreFinderAvailable(productTag);
    }

    private void showMabeInfoView(ProductDetailsView2 view) {
        view.openManufacturerInformation(secondaryVariant.getExtras());
    }

    private void showVariantHint(ProductDetailsView2 v) {
        v.setVariantHint(product.getVariantHint());
    }

    private void loadCartCount() {
        interactor.fetchCartCount(this::setCartCount);
    }

    /**
     * Feeds the product's own price details and stock info back through the setters that variant
     * selection uses, so the product no longer shows a variant's values. Services are deselected,
     * and variants are reset when the product has variant sections or variants.
     */
    private void refreshProductState() {
        withView(this::resetVariantViews);
        product.setProductInfo(product.getPriceDetails());
        product.setStockInfo(product.getStockInfo());
        if (product.hasServices()) {
            deselectAllVariants();
            if (product.isHasVariants()) {
                setVariantFlag(false);
                withView(ProductDetailsPresenter::disableAddToBasketForServices);
            }
        }
        // A plain product gets its stock state directly; a variant product disables adding and
        // returns to no selection.
        if (!product.isHasVariants() && !product.hasSectionItems()) {
            updateStockStatus(product.getStockInfo());
        } else {
            withView(ProductDetailsPresenter::disableAddToBasketForVariants);
            resetVariants();
        }
        refreshVariantButtons();
    }

    /**
     * Variant names shown in the selectors are the variants' brand values.
     */
    private List<String> getVariantNames(List<ProductDetails> variants) {
        return Stream.of(variants).map(ProductDetails::getBrand).toList();
    }

    /**
     * With capacity left, the item joins the wishlist and onProductSaved receives the store total
     * and the item count. Otherwise the saved flag set by onFavouritesSaved is flipped back and
     * the toggle goes through toggleSaved under runIfOnline.
     */
    private void onSavedListing(ProductListingItem currentItem, AddToBasketResult actionResult) throws Exception {
        if (actionResult.getCanIncrease()) {
            wishListItems.addProduct(currentItem);
            onProductSaved(actionResult.getTotalStoresCount(), actionResult.getItemCount());
        } else {
            product.setSaved(!product.isSaved());
            toggleSavedIfOnline();
        }
    }

    private void showPrimaryVariantInfo(ProductDetailsView2 v) {
        v.openManufacturerInformation(primaryVariant.getExtras());
    }

    private static void showCoreBanner(ProductDetailsView2 view) {
        view.showPromotionLabel(true, 2131952520);
    }

    /**
     * Offers stock again for a variant that is not out of stock, whose count differs from its
     * minimum, is positive and exceeds the quantity already taken. Example: a count of 10, a
     * minimum of 2 and 3 taken sets hasStock and an available stock of 10; a count equal to the
     * minimum leaves both untouched.
     */
    private void updateStockLimit(@NonNull StockInfo variantStock, int minOrderQuantity, int totalQuantity) {
        if (variantStock.getStatus() != StockInfo.Status.OUT_OF_STOCK && variantStock.getCount() != minOrderQuantity
                && variantStock.getCount() > 0 && totalQuantity < variantStock.getCount()) {
            product.setHasStock(true);
            product.setAvailableStock(variantStock.getCount());
        }
    }

    /**
     * Basket update without services; all paths converge on updateBasketWithServices.
     */
    private void updateBasket(@NonNull String code, int quantity, boolean manualInput,
                              @NonNull Consumer<CartUpdateModel> onResult, boolean locked, String source) {
        updateBasketWithServices(code, Collections.emptyList(), quantity, manualInput, onResult, locked, source);
    }

    /**
     * Exact, case-sensitive code match, unlike matchesBasketCode.
     */
    private static boolean matchesCode(String productId, ProductListingBase item) {
        return item.getCode().equals(productId);
    }

    private void showProductInfoView(ProductDetailsView2 view) {
        view.openManufacturerInformation(product.getBasketRules());
    }

    private static void showFenteVexBanner(ProductDetailsView2 view) {
        view.showPromotionLabel(true, 2131952521);
    }

    private void applyStoreInfo(@NonNull AppConfiguration config, CatalogProductDetailViewModel product) {
        withView(v -> showSellerInfo(config, product, v));
    }

    /**
     * Shows the overlay and sends the request only while the session is valid; the result goes to
     * onResult, which is expected to hide the overlay. The completion callback is empty. An
     * invalid session shows the error dialog and hides the overlay at once.
     */
    private void updateBasketWithServices(@NonNull String code, List<SelectableItem> services, int quantity,
                                          boolean manualInput, @NonNull Consumer<CartUpdateModel> onResult,
                                          boolean locked, String source) {
        withView(BaseView::showOverlay);
        if (isSessionValid()) {
            // Only the codes of the selected services are sent, together with the locked flag, the
            // source unit and whether the quantity was typed.
            interactor.loadProductInfo(
                    new AddToBasketRequest(
                            code,
                            quantity,
                            Stream.of(services).map(SelectableItem::getCode).toList(),
                            locked,
                            source,
                            manualInput
                    ),
                    onResult,
                    throwable -> onAddToBasketError(manualInput, throwable),
                    () -> onBasketAdditionDone()
            );
        } else {
            withView(BaseView::showErrorDialog);
            withView(BaseView::hideOverlay);
            CatalogProductViewModel currentProduct = product;
            currentProduct.setQuantity(currentProduct.getQuantity());
        }
    }

    private void showMinQuantityHint(ProductDetailsView2 view) {
        view.showMinQuantityHint(product.getMinOrderQuantity());
    }

    /**
     * When the cart refuses the update, the product state is only refreshed if isOverLimit returns false.
     * Otherwise the returned entry is merged into basketItems with the chosen services and tracked
     * as one unit added. Basket entries for the product are reloaded on both paths.
     */
    private void handleVariantCart(List<SelectableItem> services, CartUpdateModel cartActionResult) throws Exception {
        // handleCartUpdate is the base check; a false result means refused.
        if (!handleCartUpdate(cartActionResult, false)) {
            if (!isOverLimit(cartActionResult)) {
                refreshProductState();
            }
        } else {
            ProductInBasketViewModel basketItem = itemDetailMapper.map(cartActionResult.getEntry().getProduct());
            basketItem.setSelectedAdditionalServices(services);
            refreshProductState();
            mergeBasketItem(basketItem, basketItems);
            String productSuffix;
            if (useLocaleSuffix) {
                productSuffix = String.format("%s_%s_%s", "ch".toLowerCase(Locale.ROOT), localeCode.toLowerCase(Locale.ROOT), product.getCode());
            } else {
                productSuffix = "";
            }
            // Every successful variant add is tracked as one unit, together with the most specific
            // variant code and the codes of the chosen services.
            detailsView.trackAddToBasket(
                    basketItem.getProductId(),
                    basketItem.getPrice(),
                    1,
                    getProductCode(primaryVariant, secondaryVariant, product),
                    cartCount <= 1,
                    Stream.of(services).map(SelectableItem::getCode).toList(),
                    "",
                    productSuffix
            );
        }
        // Reloading the entries runs on both branches, so basketItems and the product quantity
        // follow the cart.
        loadCategoryItems(product.getCode());
        // With a cart cap, reaching it shows the basket limit; for example a cap of 2 with 2 units
        // already in the basket.
        if (product.hasCartQuantity() && getTotalQuantity() >= product.getCartQuantity()) {
            withView(ProductDetailsView2::showBasketLimitReached);
        }
    }

    private static void hideProductLabel(ProductDetailsView2 view) {
        view.showProductLabel(true, false, 0);
    }

    private void applyDeliveryOptions(@NonNull AppConfiguration config, CatalogProductDetailViewModel product) {
        withView(v -> showDeliveryOptions(config, product, v));
    }

    private void updateMabeQuantity(boolean toggle, int position, boolean listItemSelection, CartUpdateModel updateBasketActionResult) {
        // handleCartUpdate answers true for an update the cart has done; the first branch here and in the other
        // basket results of this page is the refused update
        if (!handleCartUpdate(updateBasketActionResult, listItemSelection)) {
            // A refused update still takes the returned quantity when it reaches the minimum, and
            // stock is then marked unavailable.
            if (updateBasketActionResult.getQuantity() >= product.getMinOrderQuantity()) {
                product.setHasStock(false);
                product.setQuantity(updateBasketActionResult.getQuantity());
            }
            // For a list selection, position is the requested quantity. At or below minOrder,
            // stock is offered again, with the info only for minimums above 1; above it, max
            // reached is shown. Example: minOrder 3 and position 2 gives the info, position 5
            // gives max reached.
            if (listItemSelection) {
                int currentMinOrder = minOrder;
                if (position <= currentMinOrder) {
                    if (currentMinOrder > 1) {
                        withView(ProductDetailsView2::showMinQuantityInfo);
                    }
                    product.setHasStock(true);
                } else {
                    withView(ProductDetailsView2::showMaxQuantityReached);
                }
            }
        } else {
            handleQuantityUpdate(toggle, listItemSelection, updateBasketActionResult);
        }
        withView(BaseView::hideOverlay);
        // Only non-toggle changes reload the basket entries.
        if (!toggle) {
            loadCartItems();
        }
    }

    private void onCategoryItems(List<ProductInBasketViewModel> listingItems) throws Exception {
        // Entries are matched against the cart for products with variants or services; other
        // products sum all entry quantities.
        setBasketItems(listingItems, product.isHasVariants() || product.hasServices());
    }

    private void showProductInfoForView(boolean addToCart, ProductDetailsView2 v) {
        v.openDescription(
                product.getFeatures(),
                product.getCode(),
                product.getAdditionalInfo(),
                product.getFeatureImages(),
                featureList,
                addToCart
        );
    }

    private static void showComingSoonLabel(ProductDetailsView2 view) {
        view.showProductLabel(true, false, 2131952576);
    }

    /**
     * With variants, the layout is chosen by whether the product has section items (1) or not (0);
     * without variants, only the variant hint is shown.
     */
    private void refreshVariantButtons() {
        if (product.isHasVariants()) {
            withViewBranch(product.hasSectionItems(), ProductDetailsPresenter::setProgressOne, ProductDetailsPresenter::setProgressZero);
        } else {
            withView(this::showVariantHint);
        }
    }

    /**
     * Reconciles one basket entry after a variant cart update. On refusal, the entry loses stock
     * and takes the returned quantity; for typed variant input, a quantity at or below the entry
     * minimum restores stock, and otherwise max reached or the per-item limit is shown depending
     * on whether the product has a cart cap. On success, the update is applied, the variant
     * selection is refreshed, and cap totals are shown.
     */
    private void handleCartUpdate(int selectedIndex, boolean toggle, int quantity, boolean variantSelection,
                                  ProductInBasketViewModel basketItem, CartUpdateModel updateBasketActionResult,
                                  boolean secondarySelection) {
        if (!handleCartUpdate(updateBasketActionResult, variantSelection)) {
            basketItem.setHasStock(false);
            basketItem.setQuantity(updateBasketActionResult.getQuantity());
            if (variantSelection) {
                if (quantity <= basketItem.getMinOrderQuantity()) {
                    if (basketItem.getMinOrderQuantity() > 1) {
                        withView(ProductDetailsView2::showMinQuantityInfo);
                    }
                    basketItem.setHasStock(true);
                } else if (!product.hasCartQuantity()) {
                    withView(ProductDetailsView2::showMaxQuantityReached);
                } else {
                    withView(view -> showItemLimit(selectedIndex, secondarySelection, view));
                }
            }
        } else {
            applyBasketItemUpdate(selectedIndex, toggle, variantSelection, basketItem, updateBasketActionResult);
            updateVariantSelection();
            if (product.hasCartQuantity()) {
                withView(this::showMaxQuantity);
                withView(this::highlightCurrent);
                // The per-item limit appears only when the total exactly equals the cap, for
                // example 4 of 4.
                if (getTotalQuantity() == product.getCartQuantity()) {
                    withView(view -> showItemLimitReached(selectedIndex, secondarySelection, view));
                }
            }
        }
        withView(BaseView::hideOverlay);
        // Toggle changes skip the reload; other changes refresh the basket entries.
        if (!toggle) {
            loadCartItems();
        }
    }

    private static void showContentAfterBasketError(ProductDetailsView2 view) {
        view.showState(ScreenState.CONTENT);
    }

    private void bindProductView(ProductDetailsView2 view) {
        view.showProduct(product);
    }

    private static void showLimitedLabel(ProductDetailsView2 view) {
        view.showProductLabel(true, false, 2131952551);
    }

    /**
     * Both outcomes go on to load the product data, so a missing configuration only turns
     * hasFenteVex off.
     */
    private void updateAppConfig(AppConfiguration config, String productId) {
        if (config != null && config.isCartEnabled() && hasFenteVexList(config)) {
            hasFenteVex = true;
        } else {
            hasFenteVex = false;
        }
        loadProductData(productId);
    }

    /**
     * Case-insensitive class match; "Core" is checked before "Fentevex".
     */
    private void applyBadges(@NonNull AppConfiguration appConfiguration) {
        CatalogProductDetailViewModel currentProduct = product;
        if (currentProduct != null && currentProduct.getProductClass() != null) {
            if (product.getProductClass().equalsIgnoreCase("Core") && appConfiguration.isCoreBannerEnabled()) {
                withView(ProductDetailsPresenter::showCoreBanner);
            } else if (product.getProductClass().equalsIgnoreCase("Fentevex") && appConfiguration.isFenteVexBannerEnabled()) {
                withView(ProductDetailsPresenter::showFenteVexBanner);
            }
        }
    }

    /**
     * When the chosen primary variant has sub-variants, the second list is shown as pending, the
     * store finder is turned off and the seen flag is cleared, so the next selection event in that
     * list is ignored. Otherwise the primary variant is the final choice and supplies the stock
     * state, the stock limit, the services state and the details.
     */
    private void updateVariantSelection() {
        if (primaryVariant != null) {
            if (product.hasSectionItems() && CollectionUtils.isNotEmpty(primaryVariant.getVariants())) {
                secondaryVariantSeen = false;
                updateStoreFinder(false);
                withView(this::showVariantsList);
                withView(this::showVariantsQuantity);
            } else {
                updateStoreFinder(true);
                withView(this::showVariantAddonsFor);
                updateStockStatus(primaryVariant.getStockStatus());
                showVariantExtras(primaryVariant.getStockInfo());
                if (product.hasServices()) {
                    setVariantFlag(true);
                }
                updateStockLimit(primaryVariant.getStockInfo(), primaryVariant.getMinOrderQuantity(), primaryVariant.getQuantity());
                withView(this::showVariantDetailsView);
                secondaryVariantSelected = false;
            }
        }
    }

    private void showContentAfterError() {
        withView(ProductDetailsPresenter::showContentAfterBasketError);
    }

    private void showHighlightsView(ProductDetailsView2 view) {
        view.showHighlights(product.getHighlights());
    }

    private static void showOnlineLabel(ProductDetailsView2 view) {
        view.showProductLabel(true, true, 2131952559);
    }

    /**
     * Only one label is shown, in this priority: coming soon, then limited, then online; with none
     * of them set, the label is hidden.
     */
    private void applyBadgesForProduct(@NonNull CatalogProductDetailViewModel product) {
        if (product.isShowComingSoonLabel()) {
            withView(ProductDetailsPresenter::showComingSoonLabel);
        } else if (product.isLimited()) {
            withView(ProductDetailsPresenter::showLimitedLabel);
        } else if (product.isOnlineLabelShown()) {
            withView(ProductDetailsPresenter::showOnlineLabel);
        } else {
            withView(ProductDetailsPresenter::hideProductLabel);
        }
    }

    private void onCategoryError(Throwable throwable) throws Exception {
        handleErrorDetails(throwable, () -> showContentAfterError());
    }

    /**
     * Runs on the second configuration fetch made in applyProduct. The availability label and the
     * source tag go into the product view tracking.
     */
    private void applyProductAndConfig(CatalogProductDetailViewModel product, AppConfiguration configuration) throws Exception {
        applyConfig(configuration);
        applyDeliveryOptions(configuration, product);
        applyStoreInfo(configuration, product);

        useLocaleSuffix = configuration.getMultiLanguageModel().isEnabled();

        String productSuffix;
        if (useLocaleSuffix) {
            productSuffix = String.format("%s_%s_%s", "ch".toLowerCase(Locale.ROOT), localeCode.toLowerCase(Locale.ROOT), this.product.getCode());
        } else {
            productSuffix = "";
        }
        detailsView.trackProductView(productId, availabilityLabel, useLocaleSuffix ? localeCode : "", sourceTag, productSuffix);
    }

    /**
     * The store check is enabled only when both configuration and product allow it. The store
     * finder is shown up front only for products without variants; variant products turn it on
     * when the final variant is chosen.
     */
    private void applyLoginFlags(AppConfiguration config) throws Exception {
        if (config.getStoreFinderEnabled() && product.isStoreCheckSupported()) {
            product.setStoreCheckEnabled(true);
        } else {
            product.setStoreCheckEnabled(false);
        }
        updateStoreFinder(!product.isHasVariants());
    }

    private void showBrandBadge(@NonNull CatalogProductDetailViewModel product) {
        if (product != null && !product.getBadges().isEmpty()) {
            withView(p -> showSubtitleView(product, p));
        }
    }

    /**
     * Configuration is fetched again here only to set the login-dependent store flags; a failure
     * disables the store check.
     */
    private void loadPromotion() {
        interactor.fetchPromotion("",
                configuration -> applyLoginFlags(configuration),
                this::onPromotionError
        );
    }

    /**
     * Clears both choices and both seen flags, so the next event from each selector is ignored.
     * The primary list is filled from the sections; when there are section items, the secondary
     * list is filled from the first section and not marked pending.
     */
    private void resetVariants() {
        primaryVariant = null;
        secondaryVariant = null;
        mainVariantSeen = false;
        secondaryVariantSeen = false;
        withView(this::showVariantNone);
        withViewIf(product.hasSectionItems(), this::showVariantNotes);
    }

    private void showMinOrderForVariant(ProductDetailsView2 v) {
        v.setMinOrder(minOrder);
    }

    private static void showContentState(ProductDetailsView2 view) {
        view.showState(ScreenState.CONTENT);
    }

    private void onPromotionError(Throwable throwable) throws Exception {
        Timber.e(throwable);
        product.setStoreCheckEnabled(false);
    }

    /**
     * With nothing in the basket and the big button collapsed, the compact button is hidden; an
     * expanded big button turns it on.
     */
    private void updateCartButton() {
        if (product.getQuantity() == 0 && product.getBasketState() == BigBasketButton.ButtonState.COLLAPSED) {
            withView(ProductDetailsPresenter::hideCompactView);
        } else if (product.getBasketState() == BigBasketButton.ButtonState.EXPANDED) {
            withView(ProductDetailsPresenter::disableCompare);
        }
    }

    private static boolean matchesBasketCode(String code, ProductInBasketViewModel basketItem) {
        return basketItem.getProductId().equalsIgnoreCase(code);
    }

    private static void showPageCountView(int position, ProductDetailsView2 v) {
        v.selectSpecificationTab(position);
    }

    private static void hideCompactView(ProductDetailsView2 view) {
        view.setCompactBasketButton(false);
    }

    /**
     * A variant's tags replace the highlights; with no tags the product highlights are shown.
     */
    private void updateVariantMedia(@NonNull ProductDetails variant) {
        if (CollectionUtils.isNotEmpty(variant.getTags())) {
            withView(v -> showVariantAccessories(variant, v));
        } else {
            withView(this::showProductHighlights);
        }
    }

    /**
     * For typed input the product's quantity is set again from its own value after the failure.
     */
    private void onAddToBasketError(boolean manualInput, Throwable throwable) throws Exception {
        withView(BaseView::showErrorDialog);
        if (manualInput) {
            CatalogProductViewModel currentProduct = product;
            currentProduct.setQuantity(currentProduct.getQuantity());
        }
        withView(BaseView::hideOverlay);
    }

    private void showLegalInfoView(ProductDetailsView2 view) {
        view.showLegalInfo(product.getLegalInfo());
    }

    private static void disableCompare(ProductDetailsView2 view) {
        view.setCompactBasketButton(true);
    }

    /**
     * An increase is tracked as one unit added. A decrease tracks the difference and the new
     * quantity; handleQuantityUpdate computes the difference as old minus new, so going from 5 to
     * 3 tracks 2.
     */
    private void trackQuantityChange(boolean increase, int difference) {
        String locale;
        if (useLocaleSuffix) {
            locale = String.format("%s_%s_%s", "ch".toLowerCase(Locale.ROOT), localeCode.toLowerCase(Locale.ROOT), product.getCode());
        } else {
            locale = "";
        }
        if (increase) {
            detailsView.trackAddToBasket(
                    product.getCode(),
                    product.getPriceDetails().getAmount(),
                    1,
                    getProductCode(primaryVariant, secondaryVariant, product),
                    cartCount <= 1,
                    Collections.emptyList(),
                    "",
                    locale
            );
        } else {
            detailsView.trackRemoveFromBasket(
                    product.getCode(),
                    product.getPriceDetails().getAmount(),
                    getProductCode(primaryVariant, secondaryVariant, product),
                    Collections.emptyList(),
                    difference,
                    product.getQuantity(),
                    "",
                    locale
            );
        }
    }

    /**
     * True when the available stock cannot cover more than the minimum order. Example: a stock of
     * 2 with a minimum of 2, or any stock of 0.
     */
    private boolean isAtMinOrder() {
        return product.getAvailableStock() <= product.getMinOrderQuantity();
    }

    private static void onBasketAdditionDone() throws Exception {
    }

    private void showOptionsAndLabel(ProductDetailsView2 v) {
        v.openNutritionAndGeneralInfo(product.getAdditionalInfo(), product.getAdditionalInfoTitle());
    }

    private static void showVariantAccessories(ProductDetails variant, ProductDetailsView2 v) {
        v.showHighlights(variant.getTags());
    }

    /**
     * Builds the target request context for the product page. Badge labels and add-on texts are
     * joined with commas: badges "A" and add-ons "B" and "C" give "A,B,C", and no badges give
     * "B,C". The product id is "ch_<locale>_<id>" with locale suffixes and "ch_<id>" without them.
     */
    private void buildProductRequest() {
        String productFlags = FacetFilterHelper.INSTANCE.mapBadgeLabels(product.getBadges());
        String productLabels = Stream.of(product.getAddOns()).map(ProductLabel::getText).collect(Collectors.joining(","));
        List<RecordInfo> recordItemContext = new ArrayList<>();
        recordItemContext.add(new RecordInfo("productPage", null, -1, ""));
        ScreenContext param = new ScreenContext(recordItemContext, AppScreen.NONE);
        // Boolean.TRUE.equals autoboxes the primitive flag, so this is the same test as
        // useLocaleSuffix itself.
        if (Boolean.TRUE.equals(useLocaleSuffix)) {
            param.setProductId(String.format("%s_%s_%s", "ch".toLowerCase(Locale.ROOT), localeCode.toLowerCase(Locale.ROOT), productId));
        } else {
            param.setProductId(String.format("%s_%s", "ch".toLowerCase(Locale.ROOT), productId));
        }
        StringBuilder mergedFlags2 = new StringBuilder(productFlags);
        if (!productLabels.isEmpty()) {
            // decide whether separator is needed
            if (!mergedFlags2.toString().isEmpty()) {
                mergedFlags2.append(",");
            }
            mergedFlags2.append(productLabels);
        }
        // set final badges text
        param.setCategoryId(mergedFlags2.toString());

        // The second argument is true only when some badge or add-on text exists.
        sendTargetRequest(param, !mergedFlags2.toString().isEmpty());
    }

    private void showSelectedItemMinOrder(int selectedIndex, ProductDetailsView2 view) {
        view.showItemMinOrder(selectedIndex, minOrder);
    }

    private static void showItemLimit(int selectedIndex, boolean highlight, ProductDetailsView2 view) {
        view.showItemLimit(selectedIndex, highlight);
    }

    /**
     * A non-empty video id wins over the video URL.
     */
    private void showVideoView(ProductDetailsView2 view) {
        view.showVideo(!product.getVideoId().isEmpty() ? product.getVideoId() : product.getVideoUrl(), product.getVideoType());
    }

    private void showProductHighlights(ProductDetailsView2 v) {
        v.showHighlights(product.getHighlights());
    }

    /**
     * Picks the add button state from the new quantity and keeps the previous from-state: 0 gives
     * collapsed, exactly the item minimum gives expanded, and anything else starts the timer.
     * Example: a minimum of 2 with a new quantity of 2 gives expanded, plus the minimum info when
     * increasing with no locked entries.
     */
    private void updateAddButtonState(ProductListingItem item, int quantity, boolean increase) {
        if (quantity == 0) {
            item.setAddButtonState(new BasketButtonViewModel(
                    item.getAddButtonState().getFromState(),
                    BasketButton.ButtonState.COLLAPSED
            ));
        } else if (quantity == item.getMinOrderQuantity()) {
            item.setAddButtonState(new BasketButtonViewModel(
                    item.getAddButtonState().getFromState(),
                    BasketButton.ButtonState.EXPANDED
            ));
            if (increase && !anyLocked && item.getMinOrderQuantity() > 1) {
                withView(ProductDetailsView2::showMinQuantityInfo);
            }
        } else {
            item.setAddButtonState(new BasketButtonViewModel(
                    item.getAddButtonState().getFromState(),
                    BasketButton.ButtonState.START_TIMER
            ));
        }
    }

    private void handleVariantCartUpdate(int selectedIndex, boolean toggle, int quantity, boolean variantSelection,
                                         @NonNull ProductInBasketViewModel basketItem, boolean secondarySelection,
                                         CartUpdateModel updateBasketActionResult) throws Exception {
        handleCartUpdate(selectedIndex, toggle, quantity, variantSelection, basketItem, updateBasketActionResult, secondarySelection);
    }

    private void showMaxQuantity(ProductDetailsView2 view) {
        view.showBasketLimit(getTotalQuantity(), product.getCartQuantity());
    }

    /**
     * Reduce step for summing entry quantities; auto-unboxing makes a null running total throw,
     * and the reduce starts at 0.
     */
    private static Integer sumQuantity(Integer quantity, @NonNull ProductInBasketViewModel item) {
        return quantity + item.getQuantity();
    }

    private static void showListingItemAt(@NonNull ProductListingItem item, int position, @NonNull ProductDetailsView2 view) {
        view.updateCarouselItem(item, position);
    }

    private void showMinOrderForProduct(ProductDetailsView2 v) {
        v.setMinOrder(minOrder);
    }

    private void highlightCurrent(ProductDetailsView2 view) {
        view.showTotalQuantity(getTotalQuantity());
    }

    /**
     * pendingCode must be non-null here; it is set together with pendingQuantity, and
     * setBasketItems calls this only while pendingQuantity is positive.
     */
    private boolean matchesPendingCode(ProductInBasketViewModel basketItem) {
        return basketItem.getProductId().contentEquals(pendingCode);
    }

    private static void showReviewView(int pos, int maxCount, int count, String id, ProductDetailsView2 view) {
        view.updateCarouselItem(pos, String.valueOf(maxCount), String.valueOf(count), id);
    }

    private void handleMabeCart(boolean toggle, int position, boolean listItemSelection, CartUpdateModel updateBasketActionResult) throws Exception {
        updateMabeQuantity(toggle, position, listItemSelection, updateBasketActionResult);
    }

    private static void showItemLimitReached(int selectedIndex, boolean highlight, ProductDetailsView2 view) {
        view.showItemLimit(selectedIndex, highlight);
    }

    private static void showContentAfterBasketLoaded(ProductDetailsView2 view) {
        view.showState(ScreenState.CONTENT);
    }

    /**
     * Success callback of the guest carousel save. "mbox" items are redrawn, the save is tracked
     * with the carousel name, and when adding, the carousel counts are updated and the code is
     * registered as a favourite.
     */
    private void trackAndSave(String id, @NonNull ProductListingItem listingItem, int pos, boolean toggle,
                              int maxCount, int count) throws Exception {
        if ("mbox".equals(id)) {
            withView(view -> showListingItemAt(listingItem, pos, view));
        }
        String productSuffix;
        if (useLocaleSuffix) {
            productSuffix = String.format("%s_%s_%s", "ch".toLowerCase(Locale.ROOT), localeCode.toLowerCase(Locale.ROOT), this.product.getCode());
        } else {
            productSuffix = "";
        }
        detailsView.trackSave(
                listingItem.getCode(),
                listingItem.isSaved(),
                ContentType.PRODUCT.toString().equalsIgnoreCase(listingItem.getContentType()),
                pdpCarouselMbox,
                listingItem.getPrice(),
                productSuffix
        );

        if (toggle) {
            withView(view -> showReviewView(pos, maxCount, count, id, view));
            interactor.setFavourites(Collections.singletonList(listingItem.getCode()));
        }
    }

    /**
     * Runs after guests refresh their favourites. When no saved entry matches the product, it
     * drops the product from the local wishlist and shows it unsaved. It never marks the product
     * as saved.
     */
    private void onFavouritesLoaded(List<ProductEntryModel> savedIds) {
        if (savedIds != null && product != null && !Stream.of(savedIds).filter(this::matchesProduct).findFirst().isPresent()) {
            WishListItems items = wishListItems;
            if (items != null && items.getEntries().size() > 0) {
                wishListItems.removeByProductCode(product.getCode());
            }
            product.setSaved(false);
            withView(this::updateSavedState);
        }
    }

    /**
     * Flips the flags before the write, so the UI changes at once. Before the flip, the comparison
     * item takes the new value directly. The revert consumer flips the listing item back, copies
     * that value to the comparison item and reports the error. It covers both the list load and
     * the write in saveListingToWishlist.
     */
    private void saveListingResult(@NonNull ProductListingItem listingItem, @Nullable ProductListingItem recordComparisonItem,
                                   boolean toggle, int pos, int count, int maxCount, String id) {
        if (recordComparisonItem != null) {
            recordComparisonItem.setSaved(!listingItem.isSaved());
        }
        listingItem.setSaved(!listingItem.isSaved());
        // A failed load or a failed write puts the flags back.
        Consumer<Throwable> revert = throwable -> {
            listingItem.setSaved(!listingItem.isSaved());
            if (recordComparisonItem != null) {
                recordComparisonItem.setSaved(listingItem.isSaved());
            }
            handleError(throwable);
        };
        interactor.loadShoppingList(
                false,
                savedModels -> saveListingToWishlist(toggle, listingItem, id, pos, maxCount, count, savedModels, revert),
                revert
        );
    }

    private void showMinQuantityHintForProduct(ProductDetailsView2 view) {
        view.showMinQuantityHint(product.getMinOrderQuantity());
    }

    /**
     * Adding stays disabled until a sub-variant is chosen; the sub-variant names are listed as
     * pending.
     */
    private void showVariantsList(@NonNull ProductDetailsView2 v) {
        v.setAddToBasketEnabled(false);
        v.setSecondaryVariants(Stream.of(primaryVariant.getVariants()).map(ProductDetails::getBrand).toList());
        v.setSecondaryVariantsPending(true);
    }

    /**
     * updateAppConfig starts the product fetch before localeCode, giftCardsEnabled and
     * useLocaleSuffix are assigned, and applyProduct and its callbacks read these fields, so they
     * must be set before the catalog result is handled. analyticsLocale keeps the locale only when
     * suffixes are on.
     */
    private void applyConfigDetails(String productId, AppConfiguration appConfiguration) throws Exception {
        pdpCarouselMbox = appConfiguration.getPdpCarouselMboxName();
        updateAppConfig(appConfiguration, productId);
        rateAppEntity = appConfiguration.getRateAppEntity();
        shareMessage = appConfiguration.getShareMessage();
        rateAppFirstTime = interactor.getAppUpdateTime();
        rateAppLastTime = interactor.getRateAppTime();
        localeCode = interactor.getLabel();
        giftCardsEnabled = appConfiguration.getGiftCardsEnabled();
        useLocaleSuffix = appConfiguration.getMultiLanguageModel().isEnabled();
        analyticsLocale = useLocaleSuffix ? localeCode : "";
    }

    /**
     * Rebuilds the list from the freshly loaded entries, adds or removes the listing item, and
     * writes the list back. Success runs trackAndSave, and failure runs the revert consumer from
     * saveListingResult.
     */
    private void saveListingToWishlist(boolean toggle, @NonNull ProductListingItem listingItem, String id, int pos,
                                       int maxCount, int count, List<ProductEntryModel> savedModels,
                                       Consumer<Throwable> onError) throws Exception {
        WishListItems listItems = new WishListItems();
        listItems.replaceEntries(savedModels);
        if (toggle) {
            listItems.addProduct(listingItem);
        } else {
            listItems.removeByProductCode(listingItem.getCode());
        }

        interactor.addToCart(
                listItems,
                () -> trackAndSave(id, listingItem, pos, toggle, maxCount, count),
                onError
        );
    }

    /**
     * Does nothing when the requested state already equals the stored one (the switch set to the
     * loaded state, or put back after a failure). For a guest the alert option is switched off.
     */
    private void toggleAlerts(boolean enabled) {
        if (enabled == (wishlistFlagA && wishlistFlagB)) {
            return;
        }
        runIfConnected(() -> hideAlertOptionAction());
        runIfOnline(() -> saveProduct(enabled));
    }

    /**
     * Despite its name, this sets check-stock visibility: the product must support it, must not
     * hide it, and must not be out of stock everywhere.
     */
    private void setAddToCartEnabledFlag(boolean outOfStockEverywhere, ProductDetailsView2 view) {
        view.setCheckStockVisible(product.canCheckStock() && !product.isCheckStockHidden() && !outOfStockEverywhere);
    }

    private void showVariantsQuantity(@NonNull ProductDetailsView2 v) {
        v.showVariantDetails(primaryVariant.getDetails());
    }

    /**
     * A configuration failure still loads the product, with hasFenteVex off.
     */
    private void onProductLoadError(String productId, Throwable throwable) throws Exception {
        hasFenteVex = false;
        loadProductData(productId);
    }

    private static void hideAlertOption(ProductDetailsView2 view) {
        view.setAlertOptionVisible(false);
    }

    private void showProductTags(ProductDetailsView2 v) {
        v.showDescription(product.getDescription());
    }

    private void showVariantAddonsFor(@NonNull ProductDetailsView2 v) {
        v.setVariantHint(product.getVariantHint());
        v.refreshVariantSelector();
    }

    private static void showListingItemOf(@NonNull ProductListingItem listingItem, int pos, @NonNull ProductDetailsView2 view) {
        view.updateCarouselItem(listingItem, pos);
    }

    private void hideAlertOptionAction() {
        withView(ProductDetailsPresenter::hideAlertOption);
    }

    /**
     * Removes the entry at the index, recomputes anyLocked from the remaining entries and hides
     * the basket rows when none are left. With a pending locked change, the whole product is
     * loaded again through loadProduct, which also resets anyLocked.
     */
    private void removeBasketItem(int selectedIndex) {
        basketItems.remove(selectedIndex);
        anyLocked = Stream.of(basketItems).anyMatch(ProductInBasketViewModel::isLocked);
        withView(view -> showPageIndicator(selectedIndex, view));
        withViewIf(CollectionUtils.isEmpty(basketItems), ProductDetailsPresenter::resetNotifyHeader);
        if (pendingQuantity > 0) {
            loadProduct(product.getCode(), sourceTag);
        }
    }

    private void showBasketCount(ProductDetailsView2 v) {
        v.showSpecifications(product.getSpecifications());
    }

    private void showVariantDetailsView(ProductDetailsView2 v) {
        v.showVariantDetails(primaryVariant.getDetails());
    }

    /**
     * Handles a carousel quantity step. On refusal, the item only loses stock. On success, the
     * button state, the stock flag, tracking and the new quantity are applied in that order. The
     * quantity parameter holds the carousel position, because onListingQuantityChange passes pos
     * for it.
     */
    private void handleListingQuantity(ProductListingItem item, boolean increase, String itemId,
                                       int quantity, CartUpdateModel actionResult) throws Exception {
        if (!handleCartUpdate(actionResult, false)) {
            item.setHasStock(false);
        } else {
            updateAddButtonState(item, actionResult.getQuantity(), increase);
            if (item.getAvailableStock() == actionResult.getQuantity()) {
                item.setHasStock(false);
            }
            if ("mbox".equals(itemId)) {
                withView(v -> showListingItemOf(item, quantity, v));
            }
            // Read before the item takes its new quantity, so it holds old minus new. Example: 4
            // before and 3 returned tracks 1 removed.
            int oldQuantity = item.getQuantity() - actionResult.getQuantity();
            String productSuffix;
            if (useLocaleSuffix) {
                productSuffix = String.format("%s_%s_%s", "ch".toLowerCase(Locale.ROOT), localeCode.toLowerCase(Locale.ROOT), item.getCode());
            } else {
                productSuffix = "";
            }
            if (increase) {
                detailsView.trackAddToBasket(
                        item.getCode(),
                        item.getPrice(),
                        1,
                        "",
                        cartCount <= 1,
                        Collections.emptyList(),
                        itemId.equals("mbox") ? pdpCarouselMbox : "",
                        productSuffix
                );
            } else {
                detailsView.trackRemoveFromBasket(
                        item.getCode(),
                        item.getPrice(),
                        "",
                        Collections.emptyList(),
                        oldQuantity,
                        item.getQuantity(),
                        itemId.equals("mbox") ? pdpCarouselMbox : "",
                        productSuffix
                );
            }
            item.setQuantity(actionResult.getQuantity());
        }
        withView(BaseView::hideOverlay);
    }

    /**
     * Success of the combined alert request flips both flags together, keeping them equal.
     */
    private void toggleFlags() throws Exception {
        wishlistFlagA = !wishlistFlagA;
        wishlistFlagB = !wishlistFlagB;
    }

    /**
     * isHiddenLabel true selects the online alert (flag A); false selects the store alert (flag
     * B). A request that matches the stored flag returns at once. Otherwise the switch-disabling
     * step goes to runIfConnected and the request to runIfOnline.
     */
    private void toggleWishlistState(boolean isHiddenLabel, boolean labelExists) {
        if ((isHiddenLabel && labelExists == wishlistFlagA) || (!isHiddenLabel && labelExists == wishlistFlagB)) {
            return;
        }
        runIfConnected(() -> updateWishlistVisibility(isHiddenLabel));
        runIfOnline(() -> updateWishlistFlag(isHiddenLabel, labelExists));
    }

    private void showSpecs(ProductDetailsView2 v) {
        v.showArticleNumber(product.getArticleNumber());
    }

    /**
     * One specific missing-token message shows that notifications are unavailable; any other
     * error, or a null message, shows the error dialog.
     */
    private void showCartError(Throwable throwable) {
        if (throwable.getMessage() != null && throwable.getMessage().equalsIgnoreCase("No Firebase Token available")) {
            withView(ProductDetailsView2::showNotificationsUnavailable);
        } else {
            withView(BaseView::showErrorDialog);
        }
    }

    private void showListingTitle(@NonNull ProductListingBase listingItem, @NonNull ProductDetailsView2 view) {
        view.openCarouselProduct(listingItem.getCode(), pdpCarouselMbox);
    }

    /**
     * The combined alert switch shows as on only when both flags are set.
     */
    private void setLoadingVisibleFlags(ProductDetailsView2 v) {
        v.setAlertOptionVisible(wishlistFlagA && wishlistFlagB);
    }

    private void showFeaturesView(ProductDetailsView2 v) {
        v.showWarnings(product.getWarnings());
    }

    private void showVariantNone(ProductDetailsView2 v) {
        v.setPrimaryVariants(getVariantNames(product.getSections()));
    }

    private void showVariantRating(ProductDetailsView2 v) {
        v.setQuantityLimits(secondaryVariant.getMinOrderQuantity(), secondaryVariant.getMaxOrderQuantity());
    }

    /**
     * The combined alert's switch is put back to the stored state, on only when both flags are set.
     */
    private void onSaveFailure(Throwable throwable) throws Exception {
        withView(this::setLoadingVisibleFlags);
        handleError(throwable);
        withView(BaseView::hideOverlay);
    }

    /**
     * Guest save path: the local list is loaded and handed to onFavouritesSaved; load errors are
     * only logged.
     */
    final void loadCatalogQuantity() {
        interactor.loadShoppingList(false, this::onFavouritesSaved, Timber::d);
    }

    private void showPriceDetails(ProductDetailsView2 v) {
        v.showPriceDetails(product.getPricePerUnit(), product.getDepositInfo(), product.getTaxInfo());
    }

    /**
     * Reads the first section, so a product with section items is expected to have at least one
     * section.
     */
    private void showVariantNotes(ProductDetailsView2 v) {
        v.setSecondaryVariants(getVariantNames(product.getSections().get(0).getVariants()));
        v.setSecondaryVariantsPending(false);
    }

    private void showSecondaryVariantPrice(ProductDetailsView2 v) {
        v.showPrice(secondaryVariant.getPrice());
    }

    private void showLoadingFinished() throws Exception {
        withView(BaseView::hideOverlay);
    }

    private void toggleSavedIfOnline() {
        runIfOnline(() -> toggleSaved());
    }

    private void showQuantityRange(ProductDetailsView2 v) {
        v.setQuantityLimits(product.getMinOrderQuantity(), product.getMaxOrderQuantity());
    }

    private static boolean isBasketNavigation(NavigationModel navigationItem) {
        // A navigation entry counts as the basket when its key equals the basket screen key
        // exactly.
        if (navigationItem.getKey().contentEquals(AppScreen.BASKET.key)) {
            return true;
        }
        return false;
    }

    private void showVariantAccessoriesAlt(@NonNull ProductDetailsView2 v) {
        v.showProductImages(secondaryVariant.getImages());
    }

    /**
     * Both alerts are tracked and changed in one request; success flips both flags, failure
     * restores the combined switch, and completion hides the overlay.
     */
    private void saveProduct(boolean saveProduct) {
        detailsView.trackOnlineAlert(product.getCode(), saveProduct);
        detailsView.trackStoreAlert(product.getCode(), saveProduct);
        withView(BaseView::showOverlay);
        interactor.fetchCartWithFlag(
                product.getCode(),
                saveProduct,
                () -> toggleFlags(),
                throwable -> onSaveFailure(throwable),
                () -> showLoadingFinished()
        );
    }

    /**
     * Called with the store total and the item count after a save, or with 0 and the previous
     * entry count after an unsave. The limit text shows only for a saved product whose item count
     * has reached the total; for example, total 10 with 10 items. The wishlist is then written,
     * and a failed write flips the saved state back and shows it.
     */
    private void onProductSaved(int delta, int quantity) {
        if (product.isSaved()) {
            if (quantity <= delta) {
                withView(view -> showCartCount(delta, quantity, view));
            }
            showRateAppForFavourite();
        }
        withView(this::updateSavedStateWithPrompt);
        String productSuffix;
        if (useLocaleSuffix) {
            productSuffix = String.format("%s_%s_%s", "ch".toLowerCase(Locale.ROOT), localeCode.toLowerCase(Locale.ROOT), this.product.getCode());
        } else {
            productSuffix = "";
        }
        interactor.addToCart(
                wishListItems,
                () -> trackPdpAction(productSuffix),
                throwable -> {
                    product.setSaved(!product.isSaved());
                    withView(this::updateSavedState);
                    handleError(throwable);
                }
        );
        withView(ProductDetailsView2::hideProgress);
    }

    /**
     * With capacity, the item is saved locally, with the item count and store total passed as
     * count and maxCount. Without capacity, the save goes through the signed-in toggle under
     * runIfOnline.
     */
    private void addListingToBasket(ProductListingItem listingItem, @Nullable ProductListingItem recordComparisonItem,
                                    int pos, String id, AddToBasketResult actionResult) throws Exception {
        if (actionResult.getCanIncrease()) {
            showRateAppForFavourite();
            saveListingResult(listingItem, recordComparisonItem, true, pos, actionResult.getItemCount(), actionResult.getTotalStoresCount(), id);
        } else {
            toggleListingWishlistIfOnline(listingItem, recordComparisonItem, pos, id);
        }
    }

    /**
     * The basket argument is not read; after a cart load only the sold-out state is recomputed,
     * from the stock and locked flags.
     */
    private void onCartItems(BasketViewModel basket) throws Exception {
        if (isAtMinOrder() && !anyLocked) {
            StockStatus status = StockStatus.SOLD_OUT;
            product.setStockInfo(status);
        }
    }

    private void showSecondaryVariantHint(ProductDetailsView2 v) {
        v.setVariantHint(product.getVariantHint());
    }

    /**
     * Relies on ProductInBasketViewModel.equals; mergeBasketItem uses it to find the entry to
     * update.
     */
    private static boolean sameItem(ProductInBasketViewModel newItem, ProductInBasketViewModel item) {
        return item.equals(newItem);
    }

    /**
     * Sends a basket update for the entry at selectedIndex with its chosen services, locked flag
     * and unit. For a locked entry that is not being toggled, the current product quantity and
     * code are remembered, so that the next basket load can tell whether the locked entry changed.
     */
    private void selectProductVariant(int selectedIndex, boolean toggle, int quantity, boolean variantSelection, boolean secondarySelection) {
        ProductInBasketViewModel basketItem = basketItems.get(selectedIndex);
        minOrder = basketItem.getMinOrderQuantity();
        if (anyLocked) {
            minOrder = 1;
        }
        if (basketItem.isLocked() && !toggle) {
            pendingQuantity = product.getQuantity();
            pendingCode = product.getCode();
            // Keeps only digits, dots and commas of the price text before tracking; for example
            // "EUR 4,99" becomes "4,99".
            detailsView.trackLockedPrice(String.valueOf(product.getPriceDetails()).replaceAll(
                    "[^0123456789.,]",
                    ""
            ));
        }
        withView(view -> showSelectedItemMinOrder(selectedIndex, view));
        updateBasketWithServices(basketItem.getProductId(),
                basketItem.getSelectedAdditionalServices(),
                quantity,
                variantSelection,
                updateBasketActionResult -> handleVariantCartUpdate(selectedIndex, toggle, quantity, variantSelection, basketItem, secondarySelection, updateBasketActionResult),
                basketItem.isLocked(), basketItem.getUnit()
        );
    }

    private static void showSaveSuccess(int pos, String id, @NonNull ProductDetailsView2 view) {
        view.resetCarouselItem(pos, id);
    }

    private void onCartError(Throwable throwable) throws Exception {
        handleErrorDetails(throwable, () -> showCartErrorState());
    }

    private static void showCheckoutEnabled(ProductDetailsView2 v) {
        v.setAddToBasketEnabled(true);
    }

    /**
     * Copies quantity, availability text, price and limit onto the existing entry. The stock check
     * compares the existing entry's own limit with its new quantity.
     */
    private static void copyBasketItemState(@NonNull ProductInBasketViewModel newItem, @NonNull ProductInBasketViewModel item) {
        item.setQuantity(newItem.getQuantity());
        if (item.getStockLimit() == item.getQuantity()) {
            item.setHasStock(false);
        }
        item.setAvailabilityMessage(newItem.getAvailabilityMessage());
        item.setPrice(newItem.getPrice());
        item.setLimit(newItem.getLimit());
    }

    /**
     * The position parameter carries the requested quantity: updateMainProductQuantity passes its
     * quantity argument through onAddToBasketClick, and onVariantAdd passes its position. The
     * minimum is shown before the update is sent.
     */
    public void selectVariantFromList(boolean toggle, int position, boolean listItemSelection) {
        minOrder = product.getMinOrderQuantity();
        if (anyLocked) {
            minOrder = 1;
        }
        withView(this::showMinOrderForProduct);
        updateBasket(
                product.getCode(),
                position,
                listItemSelection,
                updateBasketActionResult -> handleMabeCart(toggle, position, listItemSelection, updateBasketActionResult),
                false, ""
        );
    }

    private static void showListingItemFor(@NonNull ProductListingItem listingItem, int pos, @NonNull ProductDetailsView2 view) {
        view.updateCarouselItem(listingItem, pos);
    }

    private static void showLoadingState(ProductDetailsView2 view) {
        view.showState(ScreenState.LOADING);
    }

    private void showSecondaryVariantDetails(ProductDetailsView2 v) {
        v.showVariantDetails(secondaryVariant.getDetails());
    }

    private static void enableNotify(@NonNull ProductDetailsView2 view) {
        view.setBasketItemsVisible(true);
    }

    /**
     * Applies a successful cart update to the main product. The limit and minimum hints come
     * first, then the stock flag and the new quantity, then the button state and tracking, and
     * finally a stock recheck.
     */
    private void handleQuantityUpdate(boolean toggle, boolean listItemSelection, CartUpdateModel updateBasketActionResult) {
        if (listItemSelection && (updateBasketActionResult.getQuantity() >= product.getMaxOrderQuantity()
                || updateBasketActionResult.getQuantity() >= product.getAvailableStock())) {
            withView(ProductDetailsView2::showMaxQuantityReached);
        }
        if (updateBasketActionResult.getQuantity() <= product.getMinOrderQuantity() && product.getMinOrderQuantity() > 1
                && toggle && !anyLocked) {
            withView(ProductDetailsView2::showMinQuantityInfo);
        }
        if (product.getAvailableStock() == updateBasketActionResult.getQuantity()) {
            product.setHasStock(false);
        }
        // Computed before the product takes the new quantity: going from 5 to 3 gives 2, and going
        // from 3 to 5 gives -2.
        int difference = product.getQuantity() - updateBasketActionResult.getQuantity();
        product.setQuantity(updateBasketActionResult.getQuantity());
        updateCartButton();
        trackQuantityChange(toggle, difference);
        if (toggle && product.getQuantity() > 0 && product.getQuantity() < product.getMinOrderQuantity() && !anyLocked) {
            withView(this::showMinQuantityHintForProduct);
        }
        if (product.getQuantity() >= product.getMaxOrderQuantity()) {
            withView(ProductDetailsView2::showMaxQuantityReached);
        }
        // Stock is offered again either after a decrease with locked entries within the available
        // stock, or without locked entries when both the quantity and the minimum are below the
        // available stock. Example: no locks, stock 10, minimum 2, quantity 4 sets hasStock.
        if ((!toggle && product.getAvailableStock() > 0 && anyLocked
                && product.getAvailableStock() != product.getMinOrderQuantity()
                && product.getQuantity() <= product.getAvailableStock())
                || (!anyLocked && product.getQuantity() < product.getAvailableStock()
                && product.getMinOrderQuantity() < product.getAvailableStock())) {
            product.setHasStock(true);
        }
    }

    private static void showSavedState(int pos, ProductListingItem listingItem, String id, ProductDetailsView2 view) {
        view.updateCarouselFavourite(pos, listingItem.isSaved(), id);
    }

    private static void showEmptyStateView(ProductDetailsView2 view) {
        view.showState(ScreenState.EMPTY);
    }

    private void showPriceInfoView(ProductDetailsView2 v) {
        v.showShareContent(
                product.getName(),
                product.getImageUrl(),
                product.getPriceText(),
                product.getFormattedOnSaleDateFrom()
        );
    }

    private void setHeaderVisibleFromBasket(@NonNull ProductDetailsView2 view) {
        view.setBasketLimitVisible(product.hasCartQuantity());
    }

    /**
     * Stores the product first, because every later step reads the field, then fans out to labels,
     * alerts, variants, carousel, sections and tracking. A product that is neither online nor in
     * store keeps the previous availability label, null at first.
     */
    private void applyProduct(@NonNull CatalogProductDetailViewModel product) {
        this.product = product;
        if (product.isOnline() && !product.isInStore()) {
            availabilityLabel = "OnlineOnly";
        } else if (!product.isOnline() && product.isInStore()) {
            availabilityLabel = "InStoreOnly";
        } else if (product.isOnline() && product.isInStore()) {
            availabilityLabel = "Online and InStore";
        }
        // Basket entries are loaded only when the configuration has a basket; their result feeds
        // setBasketItems.
        if (hasFenteVex) {
            loadCategoryItems(this.product.getCode());
        }
        this.product.setGiftCardEnabled(giftCardsEnabled);
        withView(this::bindProductView);

        applyBadgesForProduct(product);

        productTitle = this.product.getName();
        loadPromotion();

        showBrandBadge(product);

        withViewIf(CollectionUtils.isNotEmpty(this.product.getHighlights()), this::showHighlightsView);

        loadProductDetails();

        // A second configuration fetch handles rows, badges and product view tracking; its errors
        // are only logged.
        interactor.fetchPromotion("", configuration -> applyProductAndConfig(product, configuration), Timber::d);

        if (!pdpCarouselMbox.isEmpty()) {
            withView(ProductDetailsView2::showCarouselLoading);
            buildTargetRequest(pdpCarouselMbox, analyticsTracker, useLocaleSuffix, localeCode, productId);
        }

        buildProductRequest();
        loadExtraSections();

        trackDetailsIfMissing();

        // Guests show content only after their favourites load; signed-in users see content at
        // once.
        if (!interactor.isConnected()) {
            loadFavourites();
        } else {
            withView(ProductDetailsPresenter::showContentState);
        }
    }

    private void showVariantExtras(StockInfo stock) {
        // out of stock both online and in store while a store search is possible
        boolean outOfStockEverywhere = product.hasSaleDates() && product.isDeliverable() && product.isOnline()
                && product.isInStore() && product.isStoreSearchAvailable()
                && stock.getStatus() == StockInfo.Status.OUT_OF_STOCK;
        withView(view -> setAddToCartEnabledFlag(outOfStockEverywhere, view));
    }

    /**
     * Success callback of the signed-in carousel save; the flag is flipped only now, and the
     * comparison item copies it. A newly saved item resets its carousel entry and is registered as
     * a favourite.
     */
    private void onSavedResult(ProductListingItem listingItem, @Nullable ProductListingItem recordComparisonItem, int pos, String id) throws Exception {
        listingItem.setSaved(!listingItem.isSaved());
        if (recordComparisonItem != null) {
            recordComparisonItem.setSaved(listingItem.isSaved());
        }
        if (listingItem.isSaved()) {
            withView(view -> showSaveSuccess(pos, id, view));
        }
        if ("mbox".equals(id)) {
            withView(view -> showListingItemFor(listingItem, pos, view));
        }

        withView(view -> showSavedState(pos, listingItem, id, view));
        String productSuffix;
        if (useLocaleSuffix) {
            productSuffix = String.format("%s_%s_%s", "ch".toLowerCase(Locale.ROOT), localeCode.toLowerCase(Locale.ROOT), this.product.getCode());
        } else {
            productSuffix = "";
        }
        detailsView.trackSave(
                listingItem.getCode(),
                listingItem.isSaved(),
                ContentType.PRODUCT.toString().equalsIgnoreCase(listingItem.getContentType()),
                pdpCarouselMbox,
                listingItem.getPrice(),
                productSuffix
        );

        if (listingItem.isSaved()) {
            interactor.setFavourites(Collections.singletonList(listingItem.getCode()));
        }
    }

    /**
     * A failed product load shows the empty state and still tracks a product view, with a null
     * availability label.
     */
    private void showProductInfoFromLoad(String productId, String productSuffix) {
        withView(ProductDetailsPresenter::showEmptyStateView);
        detailsView.trackProductView(productId, null, analyticsLocale, sourceTag, productSuffix);
    }

    private static void showStoreSelector(String productCode, String productName, String code, ProductDetailsView2 v) {
        v.openStoreSearch(true, productCode, productName, false, code);
    }

    /**
     * Adding the first entry makes the basket rows and the limit header visible. New entries go to
     * the front of the list.
     */
    private void addToBasketList(List<ProductInBasketViewModel> basketItems, ProductInBasketViewModel newItem) {
        if (CollectionUtils.isEmpty(basketItems)) {
            withView(ProductDetailsPresenter::enableNotify);
            withView(this::setHeaderVisibleFromBasket);
        }
        basketItems.add(0, newItem);
    }

    /**
     * Refreshes the last rate time before asking RateAppUtil; only the display result shows the
     * dialog and calls clearState, and every other result does nothing.
     */
    private void showRateAppForFavourite() {
        Long lastTime = rateAppLastTime = interactor.getRateAppTime();
        RateAppUtil.RateAppResult result = rateAppUtil.attemptToDisplayRateApp(rateAppEntity, lastTime, rateAppFirstTime, RateAppUtil.RateFeature.PRODUCT_FAV);
        switch (result) {
            case DISPLAY_RATE_APP_DIALOG:
                withView(BaseView::showRateAppDialog);
                interactor.clearState();
                break;
            default:
                break;
        }
    }

    private static void onListingSaveError(ProductDetailsPresenter presenter, Throwable throwable) throws Exception {
        presenter.handleError(throwable);
    }

    private void onProductLoadFailure(String productId, String productSuffix, Throwable throwable) throws Exception {
        handleErrorDetails(throwable, () -> showProductInfoFromLoad(productId, productSuffix));
    }

    private void showIngredientsView(ProductDetailsView2 view) {
        view.setDocuments(product.getProductVariants());
    }

    private static void showPageIndicator(int position, ProductDetailsView2 v) {
        v.removeBasketItem(position);
    }

    private void hideOverlayAction() throws Exception {
        withView(BaseView::hideOverlay);
    }

    private void setCartCount(Integer count) throws Exception {
        cartCount = count;
    }

    private void showCollectionView(String originalLink, ProductDetailsView2 v) {
        v.shareLink(product.getShareLink(), originalLink);
    }

    private static void resetNotifyHeader(ProductDetailsView2 view) {
        view.setBasketItemsVisible(false);
        view.setBasketLimitVisible(false);
    }

    /**
     * Each section is shown only when it has content; price details and quantity limits are always
     * sent.
     */
    private void loadExtraSections() {
        withViewIf(PriceHtmlUtils.isNotNullOrEmpty(product.getDescription()), this::showProductTags);
        withViewIf(CollectionUtils.isNotEmpty(product.getSpecifications()), this::showBasketCount);
        withViewIf(CollectionUtils.isNotEmpty(product.getArticleNumber()), this::showSpecs);
        withViewIf(CollectionUtils.isNotEmpty(product.getWarnings()), this::showFeaturesView);
        withView(this::showPriceDetails);
        withView(this::showQuantityRange);
    }

    /**
     * The saved flag is not changed until the success callback, onSavedResult; completion hides
     * the overlay.
     */
    private void toggleListingWishlist(ProductListingItem listingItem, @Nullable ProductListingItem recordComparisonItem, int pos, String id) {
        withView(BaseView::showOverlay);
        interactor.loadListing(
                listingItem.getCode(),
                listingItem.getContentType(),
                !listingItem.isSaved(),
                listingItem,
                () -> onSavedResult(listingItem, recordComparisonItem, pos, id),
                throwable -> onListingSaveError(this, throwable),
                () -> hideOverlayAction()
        );
    }

    private static void showServiceInfo(SelectableItem item, ProductDetailsView2 view) {
        view.showServiceInfo(item.getName(), item.getDescription());
    }

    /**
     * The combined alert switch is offered only when the loaded state is true and the product is
     * both online and in store.
     */
    private void showProductInStoreState(Boolean available, ProductDetailsView2 view) {
        view.setAlertOptionVisible(available && product.isInStore() && product.isOnline());
    }

    /**
     * Disables the switch of the kind being changed: online when isHiddenLabel is true, store
     * otherwise.
     */
    private static void setFooterState(boolean isHiddenLabel, ProductDetailsView2 v) {
        if (isHiddenLabel) {
            v.setOnlineAlertEnabled(false);
        } else {
            v.setStoreAlertEnabled(false);
        }
    }

    /**
     * Guest carousel save. An unsaved item first checks capacity through loadCategory; a saved
     * item is removed directly. The overlay is hidden right after the request is started, not when
     * it finishes.
     */
    private void toggleListingSave(ProductListingItem listingItem, @Nullable ProductListingItem recordComparisonItem, int pos, String id) {
        withView(BaseView::showOverlay);

        if (!listingItem.isSaved()) {
            interactor.loadCategory(1, actionResult -> addListingToBasket(listingItem, recordComparisonItem, pos, id, actionResult), Timber::d);
        } else {
            saveListingResult(listingItem, recordComparisonItem, false, pos, 0, 0, id);
        }
        withView(BaseView::hideOverlay);
    }

    private static void showQuantityOne(@NonNull ProductDetailsView2 view) {
        view.setQuantityStep(1);
    }

    private void showMinOrderForQuantity(ProductDetailsView2 v) {
        v.setMinOrder(minOrder);
    }

    private void onSavedFlagLoaded(Boolean savedFlag) throws Exception {
        // both alerts are set in one request (toggleFlags flips both), so both start at the loaded state
        wishlistFlagA = savedFlag;
        wishlistFlagB = savedFlag;
        withView(view -> showProductInStoreState(savedFlag, view));
    }

    private void updateWishlistVisibility(boolean isHiddenLabel) {
        withView(view -> setFooterState(isHiddenLabel, view));
    }

    /**
     * Rebuilds the basket state from freshly loaded entries. For variant or service products
     * without locked entries, the loaded list becomes basketItems by reference, and the product
     * takes the quantity of the entry with its own code. Otherwise basketItems stays empty except
     * for the locked entries added later, and the product quantity is the sum of all entries:
     * entries of 2 and 3 give 5, and with an available stock of 5 stock is marked unavailable.
     */
    private void setBasketItems(List<ProductInBasketViewModel> basketItems, boolean fromCart) {
        this.basketItems.clear();
        lockedItems.clear();
        boolean locked = Stream.of(basketItems).anyMatch(ProductInBasketViewModel::isLocked);
        if (fromCart && !locked) {
            for (int i = 0; i < basketItems.size(); i++) {
                if (basketItems.get(i).getProductId().contentEquals(product.getCode())) {
                    product.setQuantity(basketItems.get(i).getQuantity());
                }
            }
            updateCartButton();
            this.basketItems = basketItems;
        } else {
            int quantity = Stream.of(basketItems).reduce(0, (total, item) -> sumQuantity(total, item));
            product.setQuantity(quantity);
            if (quantity >= product.getAvailableStock()) {
                product.setHasStock(false);
            }
            updateCartButton();
        }
        updateBasketState(basketItems, locked);

        // Compares the pending locked entry after reload, then clears both pending fields, so the
        // check runs once per remembered change.
        if (pendingQuantity > 0) {
            onBasketEmptyCheck(Stream.of(basketItems).filter(basketItem -> matchesPendingCode(basketItem)).toList());
            pendingQuantity = -1;
            pendingCode = null;
        }
        withView(ProductDetailsPresenter::showContentAfterBasketLoaded);
        withView(BaseView::hideOverlay);
    }

    private void toggleListingWishlistIfOnline(ProductListingItem listingItem, @Nullable ProductListingItem recordComparisonItem, int pos, String id) {
        runIfOnline(() -> toggleListingWishlist(listingItem, recordComparisonItem, pos, id));
    }

    private static Integer sumQuantityInt(Integer quantity, @NonNull ProductInBasketViewModel item) {
        return quantity + item.getQuantity();
    }

    private void showSelectionDefault(boolean increase, ProductDetailsView2 v) {
        v.updateItemQuantity(-1, quantityStep, increase);
    }

    private static void hideLoadingState(ProductDetailsView2 view) {
        view.setAlertOptionVisible(false);
    }

    private void onWishlistSuccess(boolean isHiddenLabel) throws Exception {
        if (isHiddenLabel) {
            wishlistFlagA = !wishlistFlagA;
        } else {
            wishlistFlagB = !wishlistFlagB;
        }
    }

    /**
     * With locked entries, only locked ones are kept in basketItems, the step becomes 1, and
     * locked units are left out of the product quantity: entries of 2 locked and 3 unlocked give
     * 3. Stock stays available only while the quantity minus locked units is below the available
     * stock; for example 5 minus 2 is 3, which is below a stock of 4. Without locked entries the
     * step is the product minimum.
     */
    private void updateBasketState(List<ProductInBasketViewModel> basketItems, boolean locked) {
        if (locked) {
            anyLocked = true;
            lockedItems.addAll(Stream.of(basketItems).filter(ProductInBasketViewModel::isLocked).toList());
            this.basketItems.addAll(lockedItems);
            int lockedQuantity = Stream.of(lockedItems).mapToInt(ProductInBasketViewModel::getQuantity).sum();

            if (product.getAvailableStock() > 0) {
                if (Math.abs(product.getQuantity() - lockedQuantity) >= product.getAvailableStock()) {
                    product.setHasStock(false);
                } else {
                    product.setHasStock(true);
                }
            } else {
                product.setHasStock(false);
            }
            withView(ProductDetailsPresenter::showQuantityOne);

            int quantity = Stream.of(basketItems).reduce(0, (total, item) -> sumQuantityInt(total, item));
            product.setQuantity(Math.abs(quantity - lockedQuantity));
            if (isAtMinOrder()) {
                product.setStockInfo(StockStatus.LOW_STOCK);
            }
        } else {
            withView(this::showMinQuantityFromBasket);
            anyLocked = false;
            if (isAtMinOrder()) {
                product.setStockInfo(StockStatus.SOLD_OUT);
            }
        }
        // Every entry gets the current total and the product's cap before the list and its header
        // states are sent to the view.
        Stream.of(this.basketItems).forEach(this::applyOrderToItem);
        withView(this::showBasketItems);
        withView(this::showBasketEmpty);
        if (product.getQuantity() > 0) {
            withView(this::showQuantityNotZero);
        }
        withView(this::showOrderState);
        if (product.hasCartQuantity()) {
            withView(this::showMaxQuantityState);
        }
    }

    private void showMinQuantityFromBasket(@NonNull ProductDetailsView2 view) {
        view.setQuantityStep(product.getMinOrderQuantity());
    }

    private static void showDeliveryDetails(String storeDetails, String storeName, String storeId, ProductDetailsView2 view) {
        view.openDocument(
                storeDetails,
                DisplayUtils.getAttachmentType(storeName),
                storeId
        );
    }

    private void onAddressError(Throwable throwable) throws Exception {
        withView(ProductDetailsPresenter::hideLoadingState);
    }

    private void setSavedVisible(ProductDetailsView2 v) {
        v.setOnlineAlertEnabled(wishlistFlagA);
    }

    private void loadFavourites() {
        interactor.fetchFavourites(this::onSavedEntriesLoaded, this::onSavedEntriesError);
    }

    private void applyOrderToItem(@NonNull ProductInBasketViewModel item) {
        item.setPurchased(getTotalQuantity());
        item.setLimit(product.getCartQuantity());
    }

    private void showSaleDates(ProductDetailsView2 v) {
        v.showSaleDates(product.getFormattedOnSaleDateFrom(), product.getFormattedOnSaleDateTo(), product.getSaleNote());
    }

    private static void setFooterVisibleState(Boolean success, ProductDetailsView2 view) {
        view.setStoreAlertEnabled(success);
    }

    private void setFooterVisibleFlag(ProductDetailsView2 v) {
        v.setStoreAlertEnabled(wishlistFlagB);
    }

    /**
     * Returns true when it has shown a hint and stock handling is done. A quantity at or below
     * minOrder restores stock, with the info only for minimums above 1. Reaching the cart cap or
     * the maximum shows the limit. Example: minOrder 2 with a returned 1 shows the info and
     * returns true.
     */
    private boolean isOverLimit(CartUpdateModel actionResult) {
        int quantity = actionResult.getQuantity();
        int currentMinOrder = minOrder;
        if (quantity <= currentMinOrder) {
            if (currentMinOrder > 1) {
                withView(ProductDetailsView2::showMinQuantityInfo);
            }
            product.setHasStock(true);
            return true;
        }
        if (product.hasCartQuantity() && actionResult.getQuantity() >= product.getCartQuantity()) {
            withView(ProductDetailsView2::showMaxQuantityReached);
            return true;
        }
        if (actionResult.getQuantity() >= product.getMaxOrderQuantity()) {
            withView(ProductDetailsView2::showMaxQuantityReached);
            return true;
        }
        return false;
    }

    private void showBasketItems(ProductDetailsView2 view) {
        view.showBasketItems(basketItems);
    }

    private void showAvailabilityText(ProductDetailsView2 v) {
        v.showAvailabilityText(product.getAvailabilityText());
    }

    private void onSecondaryFlag(Boolean secondaryFlag) throws Exception {
        wishlistFlagB = secondaryFlag;
        withView(view -> setFooterVisibleState(secondaryFlag, view));
    }

    /**
     * Restores the switch of the failed kind from its stored flag: online for isHiddenLabel, store
     * otherwise.
     */
    private void onSaveError(boolean hiddenLabel, Throwable throwable) throws Exception {
        withViewBranch(
                hiddenLabel,
                this::setSavedVisible,
                this::setFooterVisibleFlag
        );
        handleError(throwable);
        withView(BaseView::hideOverlay);
    }

    private void showBasketEmpty(@NonNull ProductDetailsView2 view) {
        view.setBasketItemsVisible(basketItems.size() > 0);
    }

    private static void showSubtitleView(CatalogProductDetailViewModel product, ProductDetailsView2 v) {
        v.showBadges(product.getBadges());
    }

    private static void setWishlistVisibleState(Boolean primaryFlag, ProductDetailsView2 view) {
        view.setOnlineAlertEnabled(primaryFlag);
    }

    private void hideOverlayAfterCancel() throws Exception {
        withView(BaseView::hideOverlay);
    }

    private void showQuantityNotZero(ProductDetailsView2 view) {
        // The compact button is enabled only while the product has no separate basket entries.
        view.setCompactBasketButton(basketItems.size() == 0);
    }

    private void showEnergySheetLink(ProductDetailsView2 v) {
        v.openEnergySheet(product.getEnergyRatingSheetLink());
    }

    private void onPrimaryFlag(Boolean primaryFlag) throws Exception {
        wishlistFlagA = primaryFlag;
        withView(view -> setWishlistVisibleState(primaryFlag, view));
    }

    /**
     * Tracks and sends a change for one alert kind. Success flips only that kind's flag, failure
     * restores its switch, and completion hides the overlay.
     */
    private void updateWishlistFlag(boolean isHiddenLabel, boolean labelExists) {
        if (isHiddenLabel) {
            detailsView.trackOnlineAlert(product.getCode(), labelExists);
        } else {
            detailsView.trackStoreAlert(product.getCode(), labelExists);
        }
        withView(BaseView::showOverlay);
        interactor.fetchCartWithSelector(
                product.getCode(),
                isHiddenLabel,
                labelExists,
                () -> onWishlistSuccess(isHiddenLabel),
                throwable -> onSaveError(isHiddenLabel, throwable),
                () -> hideOverlayAfterCancel()
        );
    }

    private void showCartErrorState() {
        withView(BaseView::showErrorDialog);
    }

    /**
     * Clears the selection of every service item; the services list is what getRelatedProducts
     * returns.
     */
    private void deselectAllVariants() {
        Stream.of(product.getRelatedProducts()).forEach(ProductDetailsPresenter::deselectItem);
    }

    private void showOrderState(ProductDetailsView2 view) {
        view.setBasketLimitVisible(basketItems.size() > 0 && product.hasCartQuantity());
    }

    private static void showEnergySheetLinkFor(ProductListingBase item, ProductDetailsView2 v) {
        v.openEnergySheet(item.getEnergyRatingSheetLink());
    }

    private void showCheckoutFlag(ProductDetailsView2 v) {
        v.showProductImages(product.getImages());
    }

    private static void showProductFlags(boolean showSpecial, boolean showDropship, @NonNull ProductDetailsView2 view) {
        view.showCarouselAvailability(showSpecial, showDropship);
    }

    /**
     * Buttons need the product not to be sold out and, with a cart cap, a total below it; the
     * badge needs only the first. Example: a cap of 3 with 3 in the basket disables the buttons
     * but keeps the badge.
     */
    private void updateStockStatus(@NonNull StockStatus stockStatus) {
        boolean activateButtons = !StockStatus.SOLD_OUT.equals(stockStatus) && (!product.hasCartQuantity() || getTotalQuantity() < product.getCartQuantity());
        boolean activateBadge = !StockStatus.SOLD_OUT.equals(stockStatus);

        withView(view -> updateButtons(activateButtons, activateBadge, view));
    }

    private void showMaxQuantityState(ProductDetailsView2 view) {
        view.showBasketLimit(
                getTotalQuantity(),
                product.getCartQuantity()
        );
    }

    private void showEnergyLabelImage(ProductDetailsView2 v) {
        v.showEnergyLabel(product.getEnergyLabelImage());
    }

    private void setSavedIndicator(ProductDetailsView2 view) {
        view.updateWishlistState(
                product.isSaved(),
                false
        );
    }

    /**
     * Guest save callback: the loaded list replaces the wishlist, the saved flag is flipped first,
     * and updateSavedListing then adds or removes the product to match.
     */
    private void onFavouritesSaved(List<ProductEntryModel> savedIds) throws Exception {
        if (wishListItems == null) {
            wishListItems = new WishListItems();
        }
        wishListItems.replaceEntries(savedIds);
        product.setSaved(!product.isSaved());
        updateSavedListing();
    }

    /**
     * Enables or disables every service item and redraws the services list.
     */
    private void setVariantFlag(boolean available) {
        Stream.of(product.getRelatedProducts()).forEach(item -> setVariantEnabled(available, item));
        withView(this::showRelatedFor);
    }

    private void showSavedIndicator(ProductDetailsView2 view) {
        view.updateWishlistState(product.isSaved(), false);
    }

    private static void showEnergyLabelImageFor(ProductListingBase item, ProductDetailsView2 v) {
        v.showEnergyLabel(item.getEnergyLabelImage());
    }

    private void showDeliveryState(ProductDetailsView2 view) {
        view.showProductInfo(product.getPriceInfo());
    }

    private static void setSavedVisibleFlag(boolean flag, ProductDetailsView2 view) {
        view.updateWishlistState(flag, true);
    }

    /**
     * Every call also tracks that the store finder is available, whatever the flag is.
     */
    private void updateStoreFinder(boolean productTag) {
        withView(v -> setShareVisibleFlag(productTag, v));
        detailsView.trackFeatureAvailable("store_finder_available");
    }

    private void applySavedEntry(ProductEntryModel productEntry) {
        // Only an entry for this product that is not crossed out marks it as saved; other entries
        // are ignored.
        if (productEntry.getProduct().getCode().contentEquals(product.getCode()) && !productEntry.isCrossedOut()) {
            product.setSaved(true);
            withView(this::showSavedIndicator);
        }
    }

    private void showAvailabilityFor(boolean isLocalStore, ProductDetailsView2 view) {
        view.openStoreSearch(false, productId, productTitle, isLocalStore, "");
    }

    private void showRelatedFlag(ProductDetailsView2 v) {
        v.showStockCheckButton(product.hasStockCheckButton());
    }

    /**
     * Signed-in save success: the flag is stored, a new save confirms and may offer the rate
     * dialog, and the save is tracked before a saved product is registered as a favourite.
     */
    private void updateSavedStateFav(boolean flag) throws Exception {
        product.setSaved(flag);
        if (product.isSaved()) {
            withView(ProductDetailsView2::showSavedConfirmation);
            showRateAppForFavourite();
        }

        withView(view -> setSavedVisibleFlag(flag, view));
        String locale;
        if (useLocaleSuffix) {
            locale = String.format("%s_%s_%s", "ch".toLowerCase(Locale.ROOT), localeCode.toLowerCase(Locale.ROOT), this.product.getCode());
        } else {
            locale = "";
        }
        detailsView.trackSave(
                product.getCode(),
                flag,
                true,
                "",
                product.getPriceDetails().getAmount(), locale
        );
        if (product.isSaved()) {
            interactor.setFavourites(Collections.singletonList(product.getCode()));
        }
    }

    /**
     * The count is read before any removal: unsaving with 3 entries, this product included, calls
     * onProductSaved(0, 3). A save first asks loadCategory for capacity, and a failure there
     * leaves the product unsaved.
     */
    private void updateSavedListing() {
        ProductListingItem currentItem = catalogToListingMapper.map(product);
        currentItem.setIsHeader(false);

        final int previousCount = wishListItems.getEntries().size();
        if (product.isSaved()) {
            interactor.loadCategory(
                    1,
                    actionResult -> onSavedListing(currentItem, actionResult),
                    throwable -> {
                        product.setSaved(false);
                        handleError(throwable);
                    }
            );
        } else {
            product.setSaved(false);
            wishListItems.removeByProductCode(currentItem.getCode());
            onProductSaved(0, previousCount);
        }
        withView(ProductDetailsView2::hideProgress);
    }

    private static void showContentAfterSavedLoaded(ProductDetailsView2 view) {
        view.showState(ScreenState.CONTENT);
    }

    private void showVariantHeader(ProductDetailsView2 v) {
        v.setQuantityLimits(primaryVariant.getMinOrderQuantity(), primaryVariant.getMaxOrderQuantity());
    }

    private void showEnergyState(ProductDetailsView2 v) {
        v.setBundleItems(product.getRelatedProducts());
    }

    private static void onToggleSavedError(ProductDetailsPresenter presenter, Throwable throwable) throws Exception {
        presenter.handleError(throwable);
    }

    /**
     * The store search opens for the most specific chosen variant, named with its brand.
     */
    public void onStoreSelectorClick(@Nullable String code) {
        String productCode = getProductCode(primaryVariant, secondaryVariant, product);
        String productName = buildProductTitle(primaryVariant, secondaryVariant, product);
        withView(v -> showStoreSelector(productCode, productName, code, v));
        detailsView.trackButtonClick("store_selector_button");
    }

    /**
     * Only the first document's name is tracked as the opened section.
     */
    public void onDocumentsClick() {
        if (product.hasDocuments()) {
            withView(this::showIngredientsView);
            detailsView.trackSectionOpened(product.getDocuments().get(0));
        }
    }

    public void onCartRefresh() {
        loadCartCount();
    }

    /**
     * Every "%s" in the share text becomes the most specific product code: "See %s" with code
     * "123" gives "See 123". A null message stays null. Nothing is shared when the product has no
     * share link.
     */
    public void onShareClick() {
        String message = shareMessage;
        String fixedShareMessage = message != null && message.contains("%s")
                ? message.replace("%s", getProductCode(primaryVariant, secondaryVariant, product))
                : message;
        boolean hasShareLink = product.getShareLink() != null;
        final String originalLink = fixedShareMessage;
        withViewIf(hasShareLink, v -> showCollectionView(originalLink, v));
    }

    /**
     * Picks the product's own carousel items for "static" and listingItems otherwise, and returns
     * null when that list is empty or, for "static", when no product has loaded. The position is
     * not range-checked, and the element is cast to ProductListingItem.
     */
    public ProductListingItem getListingItem(int position, String sourceTag) {
        if ("static".equals(sourceTag)) {
            if (product == null || !CollectionUtils.isNotEmpty(product.getPriceInfo().getItems())) {
                return null;
            }
        } else if (!CollectionUtils.isNotEmpty(listingItems)) {
            return null;
        }

        List<ProductListingBase> baseList = "static".equals(sourceTag) ? product.getPriceInfo().getItems() : listingItems;

        if (baseList.size() > 0) {
            return ((ProductListingItem) baseList.get(position));
        }
        return null;
    }

    /**
     * Reports a change of a locked entry when it has vanished from the reload or its quantity now
     * exceeds the remembered one. Example: pending 2 and a reloaded 3 reports a change.
     */
    public void onBasketEmptyCheck(List<ProductInBasketViewModel> basketItem) {
        if (basketItem.size() == 0) {
            withView(ProductDetailsView2::showLockedItemChanged);
        } else if (basketItem.size() == 1 && basketItem.get(0).getQuantity() > pendingQuantity) {
            withView(ProductDetailsView2::showLockedItemChanged);
        }
    }

    /**
     * Prefers the secondary variant, then the primary variant, then the product; with none of them
     * the code is empty.
     */
    public String getProductCode(ProductDetails primary, ProductDetails secondary, CatalogProductDetailViewModel product) {
        String productCode;
        if (secondary != null) {
            productCode = secondary.getCode();
        } else if (primary != null) {
            productCode = primary.getCode();
        } else if (product != null) {
            productCode = product.getCode();
        } else {
            productCode = "";
        }
        return productCode;
    }

    public void setAnalyticsTracker(AnalyticsTracker analyticsTracker) {
        this.analyticsTracker = analyticsTracker;
    }

    public int getTotalQuantity() {
        return Stream.of(
                basketItems).mapToInt(
                ProductInBasketViewModel::getQuantity).sum();
    }

    public void setListingItems(List<ProductListingBase> listingItems) {
        this.listingItems = listingItems;
    }

    /**
     * Takes the minimum and quantity of the most specific choice (secondary, then primary, then
     * product), with the minimum set to 1 when locked. A basket entry with the same code, compared
     * case-insensitively, overrides the quantity. The result comes from compareWithOrder, called
     * with the increase argument set to true.
     */
    public int computeQuantity(ProductDetails primary, ProductDetails secondary, boolean locked) {
        int quantity;
        String code;
        if (primary != null) {
            minOrder = primary.getMinOrderQuantity();
            quantity = primary.getQuantity();
            code = primary.getCode();
            if (secondary != null) {
                minOrder = secondary.getMinOrderQuantity();
                quantity = secondary.getQuantity();
                code = secondary.getCode();
            }
        } else {
            minOrder = product.getMinOrderQuantity();
            quantity = product.getQuantity();
            code = product.getCode();
        }
        if (locked) {
            minOrder = 1;
        }
        withView(this::showMinOrderForVariant);
        if (CollectionUtils.isNotEmpty(basketItems)) {
            String itemCode = code;
            List<ProductInBasketViewModel> matches = Stream.of(basketItems).filter(item -> matchesBasketCode(itemCode, item)).toList();
            if (matches.size() > 0) {
                quantity = matches.get(0).getQuantity();
            }
        }
        return FacetFilterHelper.INSTANCE.compareWithOrder(quantity, minOrder, true);
    }

    public void setServiceSelected(boolean selected, int position) {
        product.getRelatedProducts().get(position).setSelected(selected);
    }

    public void onServiceInfoClick(int position) {
        SelectableItem item = product.getRelatedProducts().get(position);
        withView(view -> showServiceInfo(item, view));
    }

    /**
     * Computes the next step from the product quantity and the minimum. An empty basket, or a
     * decrease at exactly a minimum above 1, goes to the default selection row (index -1); every
     * other change is passed on with the request counter. Example: minimum 3, quantity 3 and a
     * decrease uses the default row.
     */
    public void onQuantityChangeRequest(boolean increase, int itemIndex) {
        requestCount++;
        minOrder = product.getMinOrderQuantity();
        if (anyLocked) {
            minOrder = 1;
        }
        withView(this::showMinOrderForQuantity);
        quantityStep = FacetFilterHelper.INSTANCE.compareWithOrder(product.getQuantity(), minOrder, increase);

        if (product.getQuantity() == 0 || (Boolean.FALSE.equals(increase) && minOrder > 1 && product.getQuantity() == minOrder)) {
            withView(v -> showSelectionDefault(increase, v));
        } else {
            notifyItemChangedSimple(
                    requestCount,
                    -1,
                    product.getQuantity(),
                    increase,
                    itemIndex
            );
        }
    }

    public void onSelectorItemClick(int selectedIndex, @NonNull String storeId, @NonNull String storeName, @NonNull String storeDetails) {
        withView(view -> showDeliveryDetails(storeDetails, storeName, storeId, view));
    }

    void onAvailabilityClick() {
        if (product.hasSaleDates()) {
            withView(this::showSaleDates);
        } else {
            withView(this::showAvailabilityText);
        }
    }

    /**
     * Errors are handled by handleErrorDetails, with showCartError as the fallback display.
     */
    protected void handleError(@NonNull Throwable throwable) {
        handleErrorDetails(throwable, () -> showCartError(throwable));
    }

    public void onHelpClick() {
        withView(ProductDetailsView2::showHelp);
    }

    public boolean isDiscontinued() {
        CatalogProductDetailViewModel currentProduct = product;
        return currentProduct != null && currentProduct.getApprovalStatus() == ApprovalStatus.DISCONTINUED;
    }

    public void onEnergySheetClick() {
        if (product != null && !product.getEnergyRatingSheetLink().isEmpty()) {
            withView(this::showEnergySheetLink);
        }
    }

    /**
     * True only for a configuration with at least one navigation entry whose key is the basket
     * screen key; null or empty navigation gives false.
     */
    public boolean hasFenteVexList(AppConfiguration config) {
        if (config != null) {
            List<NavigationModel> navigationItems = config.getNavigationModels();
            if (CollectionUtils.isNotEmpty(navigationItems)) {
                List<NavigationModel> basketEntries = Stream.of(navigationItems).filter(ProductDetailsPresenter::isBasketNavigation).toList();
                if (basketEntries != null && basketEntries.size() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public void onEnergySheetListing(int pos, String id) {
        final ProductListingBase item = getListingItem(pos, id);
        if (item != null && !item.getEnergyRatingSheetLink().isEmpty()) {
            withView(v -> showEnergySheetLinkFor(item, v));
        }
    }

    public void onEnergyLabelClick() {
        if (product != null && !product.getEnergyLabelImage().isEmpty()) {
            withView(this::showEnergyLabelImage);
        }
    }

    public void onEnergyLabelListing(int pos, String id) {
        final ProductListingBase item = getListingItem(pos, id);
        if (item != null && !item.getEnergyLabelImage().isEmpty()) {
            withView(v -> showEnergyLabelImageFor(item, v));
        }
    }

    public void onRegionalInfoClick() {
        if (product != null) {
            boolean isLocalStore = product.isRegionalProduct() && product.isStoreSelectable();
            withView(view -> showAvailabilityFor(isLocalStore, view));
        }
    }

    public void onVariantSelected(int selectedIndex, int quantity, boolean toggle) {
        selectProductVariant(selectedIndex, toggle, quantity, false, false);
    }

    /**
     * The first call after resetVariants only marks the list as seen. Later calls apply the chosen
     * section's limits, images, price and stock, show a notice if the product has one, and then
     * decide through updateVariantSelection whether a second choice is still needed.
     */
    public void onMainVariantSelected(int index) {
        if (!mainVariantSeen) {
            mainVariantSeen = true;
            return;
        }
        secondaryVariantSelected = false;
        primaryVariant = product.getSections().get(index);
        if (primaryVariant == null) {
            return;
        }
        withView(this::showVariantHeader);
        withViewBranch(CollectionUtils.isNotEmpty(primaryVariant.getImages()), this::showVariantImages, ProductDetailsView2::hideProductImages);

        product.setProductInfo(primaryVariant.getPrice());
        withView(this::showVariantPrice);

        product.setStockInfo(primaryVariant.getStockStatus());
        if (product.hasVariantNotice()) {
            withView(ProductDetailsView2::showVariantNotice);
        }
        updateVariantSelection();
        updateVariantMedia(primaryVariant);
    }

    public void onAddToBasketClick(int productindex, boolean inbasket) {
        selectVariantFromList(inbasket, productindex, false);
    }

    public void onImageClick(List<String> images, int position) {
        withView(view -> showGallery(images, position, view));
    }

    /**
     * The store alert switch (isHiddenLabel false); onAlertToggle handles the online one.
     */
    public void onWishlistToggle(boolean savedState) {
        if (product != null && product.getCode() != null) {
            toggleWishlistState(false, savedState);
        }
    }

    /**
     * An equal entry is updated in place; otherwise the new entry is inserted at the front of the
     * given list.
     */
    public void mergeBasketItem(@NonNull ProductInBasketViewModel newItem, List<ProductInBasketViewModel> basketItems) {
        Stream.of(basketItems)
                .filter(item -> sameItem(newItem, item))
                .findFirst()
                .ifPresentOrElse(item -> copyBasketItemState(newItem, item), () -> addToBasketList(basketItems, newItem));
    }

    /**
     * Same flow as onQuantityChangeRequest, but for one basket entry: the step uses the entry's
     * quantity and minimum. Decreasing a locked entry remembers the product quantity and code for
     * the check after reload.
     */
    public void onItemQuantityChangeRequest(int selectedIndex, boolean increase, int itemIndex) {
        requestCount++;
        ProductInBasketViewModel basketItem = basketItems.get(selectedIndex);
        minOrder = basketItem.getMinOrderQuantity();
        if (anyLocked) {
            minOrder = 1;
        }
        if (basketItem.isLocked() && !increase) {
            pendingQuantity = product.getQuantity();
            pendingCode = product.getCode();
        }
        withView(view -> showItemMinOrder(selectedIndex, view));
        quantityStep = FacetFilterHelper.INSTANCE.compareWithOrder(basketItem.getQuantity(), minOrder, increase);
        if (Boolean.FALSE.equals(increase) && minOrder > 1 && basketItem.getQuantity() == minOrder) {
            withView(view -> showItemQuantity(selectedIndex, increase, view));
        } else {
            notifyItemChangedSimple(requestCount, selectedIndex, basketItem.getQuantity(), increase, itemIndex);
        }
    }

    public void onVariantAdd(boolean toggle, int position) {
        selectVariantFromList(toggle, position, true);
    }

    public void onPrimaryVariantSelectedAlt(int selectedIndex, boolean toggle, int quantity, boolean primaryVariantSelection) {
        selectProductVariant(selectedIndex, toggle, quantity, true, primaryVariantSelection);
    }

    /**
     * Shows each availability note when at least one carousel item asks for it; a null carousel
     * shows nothing.
     */
    public void onCarouselLoaded(@Nullable CarouselViewModel carousel) {
        if (carousel != null) {
            List<ProductListingBase> fenteVexCount = Stream.of(carousel.getItems()).filter(ProductListingBase::shouldShowFenteVexAvailability).toList();
            List<ProductListingBase> dropshipCount = Stream.of(carousel.getItems()).filter(ProductListingBase::shouldShowDropShipAvailability).toList();
            boolean showSpecial = !fenteVexCount.isEmpty();
            boolean showDropship = !dropshipCount.isEmpty();

            withView(view -> showProductFlags(showSpecial, showDropship, view));
        }
    }

    /**
     * Typed carousel quantities are sent as manual input; an unknown position sends nothing.
     */
    public void onListingQuantityChanged(int productIndex, boolean isIncrease, int quantity, boolean mainVariant, String itemId) {
        final ProductListingItem item = getListingItem(productIndex, itemId);
        if (item != null) {
            updateBasket(
                    item.getCode(),
                    quantity,
                    true,
                    actionResult -> onListingCartUpdate(mainVariant, item, quantity, isIncrease, actionResult),
                    false,
                    ""
            );
        }
    }

    /**
     * Opens the extras of the last chosen variant, if it has any; otherwise the product's basket
     * rules are shown as the manufacturer information.
     */
    public void onVariantClick() {
        if (secondaryVariantSelected && secondaryVariant != null && secondaryVariant.getExtras() != null) {
            withView(this::showMabeInfoView);
        } else if (!secondaryVariantSelected && primaryVariant != null && primaryVariant.getExtras() != null) {
            withView(this::showPrimaryVariantInfo);
        } else {
            withView(this::showProductInfoView);
        }
    }

    public void onAlertsToggle(boolean enabled) {
        if (product != null) {
            toggleAlerts(enabled);
        }
    }

    /**
     * Adds the chosen variant, or the product, together with all selected services; the quantity
     * comes from computeQuantity, and the request is sent as not locked.
     */
    public void onVariantsClick() {
        List<SelectableItem> services = Stream.of(product.getRelatedProducts()).filter(SelectableItem::isSelected).toList();
        int quantity = computeQuantity(primaryVariant, secondaryVariant, anyLocked);
        updateBasketWithServices(getProductCode(primaryVariant, secondaryVariant, product),
                services, quantity, false,
                cartActionResult -> handleVariantCart(services, cartActionResult), false, ""
        );
    }

    public void onAlertToggle(boolean enabled) {
        if (product != null && product.getCode() != null) {
            toggleWishlistState(true, enabled);
        }
    }

    /**
     * The list is empty unless gift cards are enabled in configuration.
     */
    public void onFeaturesRequest(boolean addToCart) {
        featureList = new ArrayList<>();
        if (giftCardsEnabled) {
            featureList = product.getGiftCardFeatures();
        }
        withView(view -> showProductInfoForView(addToCart, view));
    }

    public void onSpecificationClick(int position, String tabTitle) {
        withView(v -> showPageCountView(position, v));
        detailsView.trackSectionOpened(tabTitle);
    }

    public void onLegalInfoClick() {
        withView(this::showLegalInfoView);
    }

    /**
     * Same flow as showRateAppForFavourite, with the share feature.
     */
    public void showRateAppForShare() {
        Long lastTime = rateAppLastTime = interactor.getRateAppTime();
        RateAppUtil.RateAppResult result = rateAppUtil.attemptToDisplayRateApp(rateAppEntity, lastTime, rateAppFirstTime, RateAppUtil.RateFeature.SHARE);
        switch (result) {
            case DISPLAY_RATE_APP_DIALOG:
                withView(BaseView::showRateAppDialog);
                interactor.clearState();
                break;
            default:
                break;
        }
    }

    public void onAllergensClick() {
        if (product != null && product.getAdditionalInfo() != null) {
            withView(this::showOptionsAndLabel);
        }
    }

    /**
     * A YouTube video opens externally unless addToCart is set; any other case plays inside only
     * when the product has a video.
     */
    public void onVideoClick(boolean addToCart) {
        if (product.getVideoType().equalsIgnoreCase("YOUTUBE") && !addToCart) {
            withView(ProductDetailsView2::openExternalVideo);
        } else {
            withViewIf(product.hasVideo(), this::showVideoView);
        }
    }

    /**
     * Rejects a null id, records the id and source, and clears the locked state. A configuration
     * failure still loads the product, through onProductLoadError.
     */
    public void loadProduct(String productId, String sourceTag) {
        if (productId == null) {
            throw new IllegalArgumentException("productId must be provided");
        }
        this.productId = productId;
        this.sourceTag = sourceTag;
        anyLocked = false;
        interactor.fetchPromotion(
                "",
                configuration -> applyConfigDetails(productId, configuration),
                throwable -> onProductLoadError(productId, throwable)
        );
    }

    public void onReloadClick() {
        withView(ProductDetailsView2::reload);
    }

    /**
     * The next quantity is derived from the item's quantity and minimum, and is not sent as manual
     * input.
     */
    public void onListingQuantityChange(int pos, boolean increase, String id) {
        ProductListingItem item = getListingItem(pos, id);
        if (item != null) {
            int selectedQuantity = FacetFilterHelper.INSTANCE.compareWithOrder(item.getQuantity(), item.getMinOrderQuantity(), increase);
            updateBasket(
                    item.getCode(),
                    selectedQuantity,
                    false,
                    actionResult -> handleListingQuantity(item, increase, id, pos, actionResult),
                    false,
                    ""
            );
        }
    }

    public void onListingCancel(int pos, String id) {
        ProductListingBase listingItem = getListingItem(pos, id);
        if (listingItem != null) {
            withView(view -> showListingTitle(listingItem, view));
        }
    }

    /**
     * Reloads only when no product has been stored; applyProduct calls it after setting the
     * product, so that call does not reload.
     */
    public void trackDetailsIfMissing() {
        if (product == null) {
            loadProductData(productId);
        }
    }

    /**
     * Signed-in users toggle through the server; guests go through the local list with a capacity
     * check. Both paths keep the matching item in the other list in step.
     */
    public void onListingAdd(int pos, String id) {
        ProductListingItem listingItem = getListingItem(pos, id);
        if (listingItem != null) {
            ProductListingItem recordComparisonItem = findListingItem(listingItem.getCode(), id);
            if (interactor.isConnected()) {
                toggleListingWishlistIfOnline(listingItem, recordComparisonItem, pos, id);
            } else {
                toggleListingSave(listingItem, recordComparisonItem, pos, id);
            }
        }
    }

    /**
     * Only guests recheck their favourites; load errors are ignored.
     */
    public void refreshSavedState() {
        if (!interactor.isConnected()) {
            interactor.fetchFavourites(this::onFavouritesLoaded, ProductDetailsPresenter::ignoreSavedEntriesError);
        }
    }

    /**
     * Signed-in users toggle through the server; guests load the local list and flip the flag in
     * onFavouritesSaved.
     */
    public void onSaveClick() {
        if (product != null) {
            if (interactor.isConnected()) {
                toggleSavedIfOnline();
            } else {
                loadCatalogQuantity();
            }
        }
    }

    /**
     * The first call after a reset only marks the list as seen. Later calls need a chosen primary
     * variant and apply the chosen sub-variant's limits, price, stock, images, services and
     * details, and turn on the store finder.
     */
    public void onSecondaryVariantSelected(int index) {
        if (!secondaryVariantSeen) {
            secondaryVariantSeen = true;
            return;
        }
        ProductDetails primary = primaryVariant;
        if (primary == null) {
            return;
        }
        secondaryVariant = primary.getVariants().get(index);
        if (secondaryVariant != null) {
            withView(this::showVariantRating);
            product.setProductInfo(secondaryVariant.getPrice());
            withView(this::showSecondaryVariantPrice);
        }

        updateStoreFinder(true);
        product.setStockInfo(secondaryVariant.getStockStatus());
        showVariantExtras(secondaryVariant.getStockInfo());
        withViewBranch(CollectionUtils.isNotEmpty(secondaryVariant.getImages()), this::showVariantAccessoriesAlt, ProductDetailsView2::hideProductImages);
        if (product.hasServices()) {
            setVariantFlag(true);
        }

        withView(this::showSecondaryVariantHint);
        withViewIf(product.hasAvailabilityButton(), ProductDetailsPresenter::showCheckoutEnabled);
        updateStockStatus(secondaryVariant.getStockStatus());
        updateStockLimit(secondaryVariant.getStockInfo(), secondaryVariant.getMinOrderQuantity(), secondaryVariant.getQuantity());
        updateVariantMedia(secondaryVariant);
        withView(this::showSecondaryVariantDetails);
        secondaryVariantSelected = true;
    }

    public void onCloseClick() {
        detailsView.trackClose();
        withView(ProductDetailsView2::close);
    }

    /**
     * With a product loaded, its name, image, price text and sale start are sent as share content;
     * without one, the error dialog is shown.
     */
    public void onBackClick() {
        withView(ProductDetailsView2::hideKeyboard);
        if (product != null) {
            withView(this::showPriceInfoView);
        } else {
            withView(BaseView::showErrorDialog);
        }
    }

    public void onMoreInfoClick() {
        withView(ProductDetailsView2::showMoreInfo);
    }

    // Names the product details fragment calls these under
    public void onCarouselItemClicked(int pos, String id) {
        onListingCancel(pos, id);
    }

    public void onCarouselFavouriteClicked(int pos, String id) {
        onListingAdd(pos, id);
    }

    public void trackRecommendationsShown(@Nullable CarouselViewModel carousel) {
        onCarouselLoaded(carousel);
    }

    public void onManufacturerClicked() {
        onVariantClick();
    }

    public void onNutritionClicked() {
        onAllergensClick();
    }

    public void fetchRecommendations(ContentTile tile, int position) {
        saveCarouselTile(tile, position);
    }

    public void onPrimaryActionClicked(boolean consentGiven) {
        onVideoClick(consentGiven);
    }

    public void onSecondaryActionClicked() {
        onShareClick();
    }

    public void onGalleryClicked(String imageUrl) {
        // A product with a 360 image set (the frames ProductDetailMapper hands on as the allergen list, flagged as
        // low stock) opens its 360 view; others their image.
        if (product != null && product.isLowStock()) {
            withView(v -> v.openThreeSixtyView(product.getAllergenList()));
        } else {
            onImageClick(Collections.singletonList(imageUrl), 0);
        }
    }

    public void onDescriptionClicked() {
        onFeaturesRequest(false);
    }

    public void onBundleItemSelected(int position) {
        onServiceInfoClick(position);
    }

    public void onBundleItemClicked(int selectedIndex, String storeId, String storeName, String storeDetails) {
        onSelectorItemClick(selectedIndex, storeId, storeName, storeDetails);
    }

    public void onBundleQuantityChanged(int selectedIndex, boolean increase, int itemIndex) {
        onItemQuantityChangeRequest(selectedIndex, increase, itemIndex);
    }

    public void onBundleBasketChanged(int selectedIndex, boolean toggle, int quantity, boolean primaryVariantSelection) {
        onPrimaryVariantSelectedAlt(selectedIndex, toggle, quantity, primaryVariantSelection);
    }

    public void onBundleFavouriteClicked(boolean toggle, int position) {
        onVariantAdd(toggle, position);
    }

    public void updateBasketItemQuantity(int selectedIndex, int quantity, boolean toggle) {
        onVariantSelected(selectedIndex, quantity, toggle);
    }

    public void updateMainProductQuantity(int quantity, boolean inBasket) {
        onAddToBasketClick(quantity, inBasket);
    }

    // Written from the fragment's calls: no method of this presenter does these jobs
    public void setTrackingView(TrackingView trackingView) {
        this.trackingView = trackingView;
    }

    /**
     * Tracks an impression only for an item found at the position in the list chosen by the id.
     */
    public void onCarouselItemShown(int pos, String id) {
        ProductListingItem item = getListingItem(pos, id);
        if (item != null) {
            trackingView.trackProductImpression(item.getCode());
        }
    }

    public boolean isFavouriteUpdating() {
        return favouriteUpdating;
    }

    public void onImageSelected(int position, String imageUrl) {
        withView(v -> v.selectImagePage(position));
    }

    public void onDeliveryClicked() {
        withView(v -> v.openProductDelivery(product.getDeliveryClass()));
    }

    /**
     * Only the first warranty opens, with an empty second argument.
     */
    public void onWarrantyClicked() {
        if (!product.getWarranties().isEmpty()) {
            withView(v -> v.openWarranty(product.getWarranties().get(0), ""));
        }
    }

    public void onFenteVexInfoClicked() {
        withView(ProductDetailsView2::showFenteVexInfo);
    }

    public void onDropShipInfoClicked() {
        withView(ProductDetailsView2::showDropShipInfo);
    }

    public void onIngredientsClicked() {
        // Ingredients open only when the product reports them.
        if (product.hasIngredients()) {
            withView(v -> v.openIngredients(product.getIngredientText()));
        }
    }
}
