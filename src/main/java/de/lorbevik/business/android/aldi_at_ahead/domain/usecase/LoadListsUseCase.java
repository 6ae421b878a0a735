/*
 * Loads a RecipeListResponse for the given parameter and marks each recipe in it as saved or not.
 * The recipe ids that count as saved come from one of three sources, picked by user state: an
 * empty list for guests, a direct suggestions lookup, or the same lookup run after a list sync.
 * Single.zip subscribes to the id source and the delivery request together and flips each recipe's
 * saved flag only once both succeed. If either one fails, the whole result fails.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import banner.BannerItem;

import com.annimon.stream.Stream;

import app.usecase3.ParameterizedSingleUseCase;

import app.wishlist.data.WishlistRepository;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ProductListParameter;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.SyncMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.ListUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectivityMonitor;
import de.lorbevik.business.android.aldi_at_ahead.utils.ProductListUtils;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import models.RecipeListResponse;

import network.api.DeliveryApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class LoadListsUseCase implements ParameterizedSingleUseCase<ProductListParameter, RecipeListResponse> {

	@NonNull
	private final DeliveryApi recipeRepository;
	@NonNull
	private final WishlistRepository productRepository;
	@NonNull
	private final SyncMyListUseCase wishlistUseCase;
	@NonNull
	private final ConnectivityMonitor connectivityMonitor;

	@Inject
	public LoadListsUseCase(@NonNull DeliveryApi recipeRepository,
					 @NonNull WishlistRepository productRepository, @NonNull ConnectivityMonitor connectivityMonitor,
					 @NonNull SyncMyListUseCase wishlistUseCase) {
		this.recipeRepository = recipeRepository;
		this.productRepository = productRepository;
		this.wishlistUseCase = wishlistUseCase;
		this.connectivityMonitor = connectivityMonitor;
	}

	@Override
	@NonNull
	public Single<RecipeListResponse> execute(@NonNull ProductListParameter parameter) {
		Single<List<String>> recipeIds;
		// Guests get an empty id list, so the repository is never queried for them.
		if (parameter.isGuestUser()) {
			recipeIds = Single.just(new ArrayList<>());
		} else if (!connectivityMonitor.isConnected() || !productRepository.isOffline()) {
			// Taken when the device is not connected, or when isOffline() is false; the ids are
			// read straight away with no sync first.
			recipeIds = loadRecipeIds();
		} else {
			// Connected and isOffline() true: sync first. Completion and any sync error both
			// become an empty list, which fetchRecipeIds ignores, so a failed sync still goes on
			// to load the ids.
			recipeIds = wishlistUseCase.execute()
					.toSingleDefault(Collections.emptyList())
					.onErrorReturnItem(Collections.emptyList()).flatMap(this::fetchRecipeIds);
		}
		return combineWithRecipes(parameter, recipeIds);
	}

	/**
	 * The argument is unused; this only orders the id lookup after the sync has finished.
	 */
	private SingleSource fetchRecipeIds(List ignore) throws Exception {
		return loadRecipeIds();
	}

	private Single<List<String>> loadRecipeIds() {
		// The names of the RECIPE suggestions serve as the ids matched against each recipe's
		// getId().
		return ListUtils.mapItemNames(productRepository.getProductSuggestions("RECIPE", false));
	}

	private Single<RecipeListResponse> combineWithRecipes(ProductListParameter parameters,
	                                                      Single<List<String>> recipeIdSource) {

		return zipLists(recipeIdSource, recipeRepository.getDeliveryInfo(parameters));
	}

	@NonNull
	private static Single<RecipeListResponse> zipLists(Single<List<String>> recipeIds,
	                                                   Single<RecipeListResponse> apiObservable) {
		// zip emits only after both sources succeed; an error from either ends the result with
		// that error.
		return Single.zip(recipeIds, apiObservable, LoadListsUseCase::attachLists);
	}

	/**
	 * Changes the response in place and returns that same object, so no copy is made.
	 */
	private static RecipeListResponse attachLists(@NonNull List<String> recipeIds, @NonNull RecipeListResponse response) throws Exception {
		Stream.of(response.getRecipes())
				.forEach(item -> markInList(recipeIds, item));

		return response;
	}

	private static void markInList(List<String> list, BannerItem item) {
		// The flag is overwritten for every recipe, both true and false. For example, with the
		// list ["abc"], an item with id "ABC" is set to saved and an item with id "xyz" is set to
		// unsaved.
		item.setSaved(ProductListUtils.containsIgnoreCase(list, item.getId()));
	}
}
