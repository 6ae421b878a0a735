/*
 * Runs a product search for a request and combines the results with the ids of the user's saved
 * products. execute blocks to read the store from the app configuration and picks the saved-id
 * source from guest state, connectivity and the repository's offline flag. fetchProducts then
 * blocks again for the session state and hands the search Single and the id source to
 * ProductListMappers.zipWithSearch. Both blocking reads run on the thread that calls execute.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import basket.BasketModel;

import app.config.AppConfiguration;

import app.presentation.mappers.ProductListMappers;

import app.usecase3.ParameterizedSingleUseCase;

import app.wishlist.data.WishlistRepository;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CatalogPromoRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.SyncMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.ListUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FacetFilterHelper;
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectivityMonitor;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import network.api.BasketRepository;
import network.api.ListingApi;

import settings.AppSettings;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Use case to search for products based on the search string
 */
public class SearchProductsUseCase implements ParameterizedSingleUseCase<CatalogPromoRequest, BasketModel> {
  /**
   * SearchSource variable
   */
  @NonNull
  private final ListingApi searchSource;
  /**
   * ListSource variable
   */
  @NonNull
  private final WishlistRepository wishlistRepository;
  @NonNull
  private final ConnectivityMonitor connectivityMonitor;
  /**
   * Used only for hasSession, which fetchProducts reads with blockingGet.
   */
  @NonNull
  private BasketRepository sessionSource;
  @NonNull
  private final AppSettings appSettings;
  @NonNull
  private final SyncMyListUseCase myListUseCase;

  /**
   * Constructor for SearchProductsUseCase
   *
   * @param repository        search source
   * @param sessionRepository session source
   * @param wishlistRepository     saved list source
   * @param appSettings      settings source
   * @param connectivityMonitor connectivity source
   * @param myListUseCase     My list source
   */
  @Inject
  public SearchProductsUseCase(@NonNull final ListingApi repository,
                               @NonNull final BasketRepository sessionRepository,
                               @NonNull final WishlistRepository wishlistRepository,
                               @NonNull final AppSettings appSettings,
                               @NonNull final ConnectivityMonitor connectivityMonitor,
                               @NonNull final SyncMyListUseCase myListUseCase) {
    this.searchSource = repository;
    this.sessionSource = sessionRepository;
    this.appSettings = appSettings;
    this.wishlistRepository = wishlistRepository;
    this.connectivityMonitor = connectivityMonitor;
    this.myListUseCase = myListUseCase;
  }

  private Single<BasketModel> fetchProducts(final CatalogPromoRequest request, final Single<List<String>> itemSource, final int storeName) {
    // The negated session flag is the third search argument, so it is true when hasSession emits
    // false. hasSession blocks the caller before the search Single is built.
    return ProductListMappers.zipWithSearch(searchSource.searchProducts(request.getPromoSubTypeViewModels(), request.getCatalogCode(), !sessionSource.hasSession().blockingGet(),storeName), itemSource);
  }

  private SingleSource loadRecipes(final List ignored) throws Exception {
    // Ignores the sync result and reads the PRODUCT suggestion names, so that read waits until the
    // sync has ended.
    return ListUtils.mapItemNames(wishlistRepository.getProductSuggestions("PRODUCT", false));
  }

  @NonNull
  @Override
  public Single<BasketModel> execute(@NonNull final CatalogPromoRequest request) {
    // An error from the configuration is thrown out of execute rather than emitted.
    final AppConfiguration configuration = appSettings.observeAppConfiguration().blockingGet();
    final String getRegionId = configuration.getStoreName();
    // The emptiness test trims the name, but parseInt gets the untrimmed name. For example, "12"
    // gives 12, null or "  " give -1, and any value parseInt rejects throws NumberFormatException
    // from execute.
    final int storeId = getRegionId != null && getRegionId.trim().length() > 0 ? Integer.parseInt(getRegionId) : -1;
    final Single<List<String>> productIdSource;
    if (request.isGuestUser()) {
      // Guests: the product codes come from the wishlist named PRODUCT, turned into list items by
      // FacetFilterHelper.
      productIdSource = ListUtils.mapItemCodes(FacetFilterHelper.INSTANCE.toProductListItems(wishlistRepository.getWishlistsByName("PRODUCT")));
    } else if (connectivityMonitor.isConnected() && wishlistRepository.isOffline()) {
      // Completion and failure of the sync both continue to the PRODUCT load, so a failed sync
      // does not stop the search.
      productIdSource = myListUseCase.execute()
        .toSingleDefault(Collections.emptyList())
        .onErrorReturnItem(Collections.emptyList())
        .flatMap(this::loadRecipes);
    } else if (!connectivityMonitor.isConnected()) {
      // Without connectivity, the ids come from getSuggestions instead of the suggestion names.
      productIdSource = wishlistRepository.getSuggestions("PRODUCT");
    } else {
      // Connected with an online repository: the ids come straight from the PRODUCT suggestions.
      productIdSource = ListUtils.mapItemNames(wishlistRepository.getProductSuggestions("PRODUCT", false));
    }
    return fetchProducts(request, productIdSource, storeId);
  }
}
