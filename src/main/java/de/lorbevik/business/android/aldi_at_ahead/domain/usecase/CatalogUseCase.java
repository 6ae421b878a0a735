/*
 * Loads a catalog category and marks its items from the user's saved lists and cart. execute
 * decides where the saved product ids and saved recipe names come from, based on guest state and
 * connectivity, and stores the recipe source in the recipeIdsSource field. buildCatalog reads that
 * field and zips it with the configuration, the category from CategoryApi, the product ids and the
 * cart entries. mergeCatalog writes flags onto the category and its items in place and emits that
 * same category. A failing cart request becomes an empty list, but an error from any other source
 * fails the whole result.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import cart.CartEntryModel;
import cart.CartModel;

import app.config.AppConfiguration;

import app.usecase3.ParameterizedSingleUseCase;

import app.wishlist.data.WishlistRepository;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.Category;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.DetailedProductItem;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductItem;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.SyncMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.ListUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FacetFilterHelper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils2;
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectivityMonitor;
import de.lorbevik.business.android.aldi_at_ahead.utils.ProductListUtils;

import banner.BannerItem;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CatalogPromoRequest;

import network.api.BasketApi;
import network.api.CategoryApi;

import settings.AppSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Use case to load a catalog category with its saved and cart flags.
 */
public class CatalogUseCase implements ParameterizedSingleUseCase<CatalogPromoRequest, Category> {
  @NonNull
  private final CategoryApi catalogRepository;
  @NonNull
  private final WishlistRepository wishlistRepository;
  @NonNull
  private final AppSettings appSettings;
  @NonNull
  private final BasketApi basketApi;
  @NonNull
  private final ConnectivityMonitor connectivityMonitor;
  @NonNull
  private final SyncMyListUseCase myListUseCase;
  /**
   * Recipe-name source for the current call. execute overwrites it before buildCatalog reads it,
   * so those two steps must stay in that order.
   */
  private Single<List<String>> recipeIdsSource;

  @Inject
  public CatalogUseCase(@NonNull final CategoryApi repository,
                         @NonNull final WishlistRepository wishlistRepository,
                         @NonNull final AppSettings appSettings,
                 @NonNull final BasketApi basketApi,
                 @NonNull final ConnectivityMonitor connectivityMonitor,
                 @NonNull final SyncMyListUseCase myListUseCase) {
    this.catalogRepository = repository;
    this.wishlistRepository = wishlistRepository;
    this.appSettings = appSettings;
    this.basketApi = basketApi;
    this.connectivityMonitor = connectivityMonitor;
    this.myListUseCase = myListUseCase;
  }

  /**
   * savedIds receives the product ids and itemIds the recipe names, in the order mergeCatalog
   * passes them.
   */
  private static void applyItemFlags(final AppConfiguration preference, final Category category, final List<String> savedIds, final List<String> itemIds, final List<CartEntryModel> cartEntries) {
    // The list built by toList is discarded; the stream runs only so that each item is changed in
    // place.
    Stream.of(category.getOutOfStockItems())
      .map(item -> applySavedFlags(savedIds, cartEntries, itemIds, item))
      .toList();
    Stream.of(category.getFeaturedItems())
      .map(item -> applyItemsFirst(preference, savedIds, itemIds, cartEntries, item))
      .toList();
  }

  @NonNull
  private static Single<Category> combineCatalog(@NonNull final Single<AppConfiguration> preferenceSource,
                                                 @NonNull final Single<Category> categorySource,
                                                 @NonNull final Single<List<String>> savedRecipesSource,
                                                 @NonNull final Single<List<String>> savedItemsSource,
                                                 @NonNull final Single<List<CartEntryModel>> cartItemSource) {
    // zip waits for one value from each source and passes them to mergeCatalog in this order, so
    // the recipe names arrive as savedRecipes and the product ids as savedItems.
    return Single.zip(preferenceSource,
      categorySource,
      savedRecipesSource,
      savedItemsSource,
      cartItemSource,
      CatalogUseCase::mergeCatalog);
  }

  /**
   * Ineligible configurations yield an empty list without any cart request.
   */
  private Single<List<CartEntryModel>> loadItemDetails(final Single<AppConfiguration> preferenceSource) {
    // preferenceSource is subscribed here a second time, besides its direct subscription in zip.
    return preferenceSource
      .map(CatalogUseCase::isEligible)
      .flatMap(this::loadSavedList);
  }

  private Single<Category> buildCatalog(final Single<AppConfiguration> preferenceSource, final CatalogPromoRequest query, final Single<List<String>> savedItemsSource) {
    return combineCatalog(preferenceSource,
      catalogRepository.getCategory(query.getCatalogCode()),
      recipeIdsSource,
      savedItemsSource,
      loadItemDetails(preferenceSource));
  }

  /**
   * Here savedRecipes holds the product ids and savedItems holds the recipe names. A
   * DetailedProductItem gets discounted when its id is among the product ids, plus a step size
   * from the cart entries. A BannerItem gets saved when its id is among the recipe names. Other
   * items pass through untouched.
   */
  private static ProductItem applySavedFlags(final List savedRecipes, final List itemDetails, final List savedItems, final ProductItem item) {
    if (item instanceof DetailedProductItem) {
      final DetailedProductItem detailItem = (DetailedProductItem) item;
      detailItem.setDiscounted(ProductListUtils.containsIgnoreCase(savedRecipes, item.getId()));
      detailItem.setStepSize(ProductListUtils.sumQuantityByCode(itemDetails, item.getId()));
    } else if (item instanceof BannerItem) {
      final BannerItem product = (BannerItem) item;
      product.setSaved(ProductListUtils.containsIgnoreCase(savedItems, item.getId()));
    }
    return item;
  }

  private static ProductItem applyItemsFirst(final AppConfiguration preference, final List savedRecipes, final List savedItems, final List itemDetails, final ProductItem item) {
    return applyItemFields(item, preference, savedRecipes, savedItems, itemDetails);
  }

  /**
   * Swaps the two lists, because mergeCatalog passes the product ids first and applyItemFields
   * uses its third parameter for the discounted flag.
   */
  private static ProductItem applyItemsSecond(final AppConfiguration preference, final List savedItems, final List savedRecipes, final List itemDetails, final ProductItem item) {
    return applyItemFields(item, preference, savedItems, savedRecipes, itemDetails);
  }

  private static Category mergeCatalog(final AppConfiguration preference, final Category category, final List savedRecipes, final List savedItems, final List itemDetails) throws Exception {
    // The category is selected when containsIgnoreCase finds its name in the recipe-name list.
    category.setSelected(ProductListUtils.containsIgnoreCase(savedRecipes, category.getName()));
    // Without a summary only this step is skipped; the item lists below are still processed.
    if (category.getSummary() != null) {
      final DetailedProductItem summary = category.getSummary();
      summary.setDiscounted(ProductListUtils.containsIgnoreCase(savedItems, summary.getId()));
      summary.setStepSize(ProductListUtils.sumQuantityByCode(itemDetails, summary.getId()));
    }
    // After the swap in applyItemsSecond, detailed items are checked against product ids and
    // banners against recipe names, as in the summary and the other lists.
    Stream.of(category.getAvailableItems())
      .map(item -> applyItemsSecond(preference, savedItems, savedRecipes, itemDetails, item)).toList();
    // The product ids go first because applyItemFlags expects them before the recipe names.
    applyItemFlags(preference,category, savedItems, savedRecipes, itemDetails);
    return category;
  }

  /**
   * Ignores its argument and returns the saved product names.
   */
  private SingleSource loadRecipesAndProducts(final List ignored) throws Exception {
    return ListUtils.mapItemNames(wishlistRepository.getProductSuggestions("PRODUCT", false));
  }

  private static Boolean isEligible(final AppConfiguration preference) throws Exception {
    return preference.isPushEnabledForAboutUs() && ViewUtils2.INSTANCE.hasBasketTab(preference);
  }

  private SingleSource loadSavedList(final Boolean eligible) throws Exception {
    // The identity check against Boolean.TRUE works because autoboxing the result of isEligible
    // goes through Boolean.valueOf. A failed cart request, or a null entries list rejected by
    // RxJava's map, ends as an empty list.
    return Boolean.TRUE == eligible
      ? (SingleSource) basketApi.getCartItems().map(CartModel::getEntries).onErrorReturnItem(Collections.emptyList())
      : Single.just(Collections.emptyList());
  }

  /**
   * savedRecipes decides discounted on a DetailedProductItem and savedItems decides saved on a
   * BannerItem, whatever lists the callers put in those slots.
   */
  private static ProductItem applyItemFields(final ProductItem item, final AppConfiguration preference, final List<String> savedRecipes, final List<String> savedItems, final List<CartEntryModel> itemDetails) {
    if (item instanceof DetailedProductItem) {
      final DetailedProductItem detailItem = (DetailedProductItem) item;
      detailItem.setDiscounted(ProductListUtils.containsIgnoreCase(savedRecipes, item.getId()));
      detailItem.setStepSize(ProductListUtils.sumQuantityByCode(itemDetails, item.getId()));
    } else if (item instanceof BannerItem) {
      final BannerItem product = (BannerItem) item;
      product.setSaved(ProductListUtils.containsIgnoreCase(savedItems, item.getId()));
    }
    return item;
  }

  @NonNull
  @Override
  public Single<Category> execute(@NonNull CatalogPromoRequest query) {
    // Reset on every call, so the guest and no-connectivity branches, which set no recipe source,
    // use an empty list.
    recipeIdsSource = Single.just(new ArrayList<>());
    final Single<AppConfiguration> preferenceSource = appSettings.observeAppConfiguration();
    final Single<List<String>> savedItemsSource;
    if (query.isGuestUser()) {
      savedItemsSource = ListUtils.mapItemCodes(FacetFilterHelper.INSTANCE.toProductListItems(wishlistRepository.getWishlistsByName("PRODUCT")));
    } else if (connectivityMonitor.isConnected() && wishlistRepository.isOffline()) {
      // Completion and failure of the sync both continue with an empty list. cache lets
      // savedItemsSource and recipeIdsSource share one run of the sync and the PRODUCT load.
      final Single<List<String>> syncedItemsSource = myListUseCase.execute()
        .toSingleDefault(Collections.emptyList())
        .onErrorReturnItem(Collections.emptyList())
        .flatMap(this::loadRecipesAndProducts)
        .cache();
      // The RECIPE suggestions are read only after the sync has ended.
      recipeIdsSource = syncedItemsSource
        .flatMap(items -> ListUtils.mapItemNames(wishlistRepository.getProductSuggestions("RECIPE", false)));
      savedItemsSource = syncedItemsSource;
    } else if (!connectivityMonitor.isConnected()) {
      savedItemsSource = wishlistRepository.getSuggestions("PRODUCT");
    } else {
      recipeIdsSource = ListUtils.mapItemNames(wishlistRepository.getProductSuggestions("RECIPE", false));
      savedItemsSource = ListUtils.mapItemNames(wishlistRepository.getProductSuggestions("PRODUCT", false));
    }
    return buildCatalog(preferenceSource, query, savedItemsSource);
  }
}
