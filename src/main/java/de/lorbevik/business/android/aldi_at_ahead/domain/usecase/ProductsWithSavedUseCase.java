/*
 * Loads a recipe list response through OrderApi and marks each recipe found among the user's saved
 * recipe names. execute picks the source of those names from guest state, connectivity and the
 * repository's offline flag. loadProducts then zips that source with the retrieveList result.
 * applySavedToItems writes saved onto each recipe in place and emits the same response, so an
 * error in either source fails the whole result.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import app.usecase3.ParameterizedSingleUseCase;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ProductListParameter;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.SyncMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.ListUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectivityMonitor;
import de.lorbevik.business.android.aldi_at_ahead.utils.ProductListUtils;

import banner.BannerItem;

import app.wishlist.data.WishlistRepository;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import models.RecipeListResponse;

import network.api.OrderApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Class to get products along with saved
 */
public class ProductsWithSavedUseCase implements ParameterizedSingleUseCase<ProductListParameter, RecipeListResponse> {
  /**
   * Product source
   */
  @NonNull
  private final OrderApi productSource;
  @NonNull
  private final ConnectivityMonitor connectivityMonitor;
  /**
   * Saved list source
   */
  @NonNull
  private final WishlistRepository wishlistRepository;
  @NonNull
  private final SyncMyListUseCase myListUseCase;

  /**
   * Constructor for ProductsWithSavedUseCase
   *
   * @param productSource   product source
   * @param wishlistRepository   saved list source
   * @param connectivityMonitor connectivity source
   * @param myListUseCase   My list source
   */
  @Inject
  public ProductsWithSavedUseCase(@NonNull final OrderApi productSource,
                                  @NonNull final WishlistRepository wishlistRepository,
                                  @NonNull final ConnectivityMonitor connectivityMonitor,
                                  @NonNull final SyncMyListUseCase myListUseCase) {
    this.productSource = productSource;
    this.wishlistRepository = wishlistRepository;
    this.connectivityMonitor = connectivityMonitor;
    this.myListUseCase = myListUseCase;
  }

  private static Single<RecipeListResponse> combineProducts(final Single<List<String>> savedSource, final Single<RecipeListResponse> productsSource) {
    // The saved names come first, matching the parameter order of applySavedToItems.
    return Single.zip(savedSource, productsSource, ProductsWithSavedUseCase::applySavedToItems);
  }

  private Single<RecipeListResponse> loadProducts(final ProductListParameter query, final Single<List<String>> savedSource) {
    // retrieveList is called while execute runs, and zip subscribes to the Single it returns.
    return combineProducts(savedSource, productSource.retrieveList(query));
  }

  private static void applySaved(final List<String> codes, final BannerItem item) {
    // saved is written on every run, so a true left by an earlier call is replaced when
    // containsIgnoreCase no longer finds the id.
    item.setSaved(ProductListUtils.containsIgnoreCase(codes, item.getId()));
  }

  private static RecipeListResponse applySavedToItems(final List<String> codes, final RecipeListResponse response) throws Exception {
    Stream.of(response.getRecipes()).forEach(item -> applySaved(codes, item));
    return response;
  }

  /**
   * Ignores the sync result, so the RECIPE suggestion names are read only after the sync has
   * ended.
   */
  private SingleSource loadRecipeIds(final List ignored) throws Exception {
    return ListUtils.mapItemNames(wishlistRepository.getProductSuggestions("RECIPE", false));
  }

  @NonNull
  @Override
  public Single<RecipeListResponse> execute(@NonNull final ProductListParameter query) {
    final Single<List<String>> recipeIdsSource;
    if (query.isGuestUser()) {
      // Guests get an empty list and cause no repository read.
      recipeIdsSource = Single.just(new ArrayList<>());
    } else if (connectivityMonitor.isConnected() && wishlistRepository.isOffline()) {
      // Completion and failure of the sync both continue to the recipe load, so a failed sync does
      // not stop the product list.
      recipeIdsSource = myListUseCase.execute()
        .toSingleDefault(Collections.emptyList())
        .onErrorReturnItem(Collections.emptyList())
        .flatMap(this::loadRecipeIds);
    } else {
      // Used when connected with an online repository and also when there is no connectivity.
      recipeIdsSource = ListUtils.mapItemNames(wishlistRepository.getProductSuggestions("RECIPE", false));
    }
    return loadProducts(query, recipeIdsSource);
  }
}
