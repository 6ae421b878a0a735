/*
 * Marks which badge items of a listing are saved recipes. execute chooses the source of saved
 * recipe names from guest state and from whether a list sync is needed. It then zips that source
 * with the app configuration and the items the request already holds. applySavedAll sets saved on
 * those same item objects and emits the same list, so the caller's items change as well.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import app.config.AppConfiguration;

import app.usecase3.ParameterizedSingleUseCase;

import app.wishlist.data.WishlistRepository;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RecipeListRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.SyncMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.ListUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductBadgeItem;
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectivityMonitor;
import de.lorbevik.business.android.aldi_at_ahead.utils.ProductListUtils;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import settings.AppSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Use case to mark the saved recipes of a listing.
 */
public class ListingItemsUseCase implements ParameterizedSingleUseCase<RecipeListRequest, List<ProductBadgeItem>> {
  /**
   * Saved list source
   */
  @NonNull
  private final WishlistRepository wishlistRepository;
  /**
   * Settings source
   */
  @NonNull
  private final AppSettings appSettings;
  @NonNull
  private final ConnectivityMonitor connectivityMonitor;
  @NonNull
  private final SyncMyListUseCase myListUseCase;

  /**
   * Constructor for ListingItemsUseCase
   *
   * @param wishlistRepository saved list source
   * @param appSettings settings source
   * @param connectivityMonitor connectivity source
   * @param myListUseCase My list source
   */
  @Inject
  public ListingItemsUseCase(@NonNull final WishlistRepository wishlistRepository,
                      @NonNull final AppSettings appSettings,
                      @NonNull final ConnectivityMonitor connectivityMonitor,
                      @NonNull final SyncMyListUseCase myListUseCase) {
    this.wishlistRepository = wishlistRepository;
    this.appSettings = appSettings;
    this.connectivityMonitor = connectivityMonitor;
    this.myListUseCase = myListUseCase;
  }

  /**
   * zip also waits for the configuration, so an error from observeAppConfiguration or from the
   * recipe source fails the whole result.
   */
  @NonNull
  private static Single<List<ProductBadgeItem>> combineListing(final Single<AppConfiguration> settingsSource, final Single<List<String>> recipeIdsSource, final Single<List<ProductBadgeItem>> itemsSource) {
    return Single.zip(settingsSource, recipeIdsSource, itemsSource, ListingItemsUseCase::applySavedAll);
  }

  private static void applySaved(final List<String> recipes, final ProductBadgeItem item) {
    // saved is written on every run, so a true left by an earlier call is replaced when
    // containsIgnoreCase no longer finds the code.
    item.setSaved(ProductListUtils.containsIgnoreCase(recipes, item.getCode()));
  }

  private static List applySavedAll(final AppConfiguration configuration, final List<String> recipes, final List<ProductBadgeItem> badgeItems) throws Exception {
    Stream.of(badgeItems).forEach(item -> applySaved(recipes, item));
    return badgeItems;
  }

  /**
   * Ignores the sync result, so the RECIPE suggestions are read only after the sync has ended.
   */
  private SingleSource loadRecipes(final List ignored) throws Exception {
    return ListUtils.mapItemNames(wishlistRepository.getProductSuggestions("RECIPE", false));
  }

  @NonNull
  @Override
  public Single<List<ProductBadgeItem>> execute(@NonNull final RecipeListRequest query) {
    final Single<List<String>> recipeIdsSource;
    // Guests get an empty recipe list and cause no repository read.
    if (query.isGuestUser()) {
      recipeIdsSource = Single.just(new ArrayList<>());
    } else if (connectivityMonitor.isConnected() && wishlistRepository.isOffline()) {
      // Completion and failure of the sync both lead on to the recipe load, so a failed sync does
      // not fail the listing.
      recipeIdsSource = myListUseCase.execute()
        .toSingleDefault(Collections.emptyList())
        .onErrorReturnItem(Collections.emptyList())
        .flatMap(this::loadRecipes);
    } else {
      // Reached when connected with an online repository and also when there is no connectivity;
      // this use case has no separate offline source.
      recipeIdsSource = ListUtils.mapItemNames(wishlistRepository.getProductSuggestions("RECIPE", false));
    }
    // Single.just wraps the request's list as it is, so an empty list gives an empty result once
    // the other two sources emit.
    return combineListing(appSettings.observeAppConfiguration(),
      recipeIdsSource,
      Single.just(query.getRecipeListItemViewModels()));
  }
}
