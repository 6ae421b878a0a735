/*
 * Builds a product carousel tile from a ContentTile. The tile's product codes are joined into one
 * string and loaded, together with the first configured sort code, through
 * AccountRepository.loadCarouselTile. The loaded model then gets its saved and basket state from
 * product and recipe lists chosen by session and connectivity, and goes through
 * TileMapperDispatcher. Several steps call blockingGet: app config on the thread that calls
 * execute(), and the session and list lookups on the thread that runs map. The recipeIds field is
 * shared state between buildPage and fetchProducts, so calls running at the same time on one
 * instance see each other's writes. Any error becomes an empty carousel.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import network.api.AccountRepository;
import network.api.BasketRepository;

import app.viewmodel.carousel.CarouselViewModel;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import app.config.ConfigResponse;
import app.config.ProductSortDataModel;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.ContentTile;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.ProductRef;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.SyncMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.ListUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FacetFilterHelper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.TileMapperDispatcher;
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectivityMonitor;
import de.lorbevik.business.android.aldi_at_ahead.utils.SessionManager;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import app.presentation.mappers.ProductListMappers;

import app.domain.model.BaseModel;
import app.domain.model.CarouselTileModel;

import app.tiles.BaseTileViewModel;

import app.usecase3.ParameterizedSingleUseCase;

import app.wishlist.data.WishlistRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class SearchUseCase implements ParameterizedSingleUseCase<ContentTile, BaseTileViewModel> {

	@NonNull private final AccountRepository searchRepository;
	@NonNull private final TileMapperDispatcher tileMapper;
	@NonNull private final WishlistRepository productRepository;
	@NonNull private BasketRepository settings;
	@NonNull private final ConnectivityMonitor connectivityMonitor;
	@NonNull private final SyncMyListUseCase wishlistUseCase;
	@NonNull private final AppConfigFetchUseCase appConfigFetchUseCase;
	/**
	 * Reset to an empty list at the start of each buildPage and replaced by fetchProducts or by
	 * the last branch there; it lives on the instance, not per call.
	 */
	Single<List<String>> recipeIds;

	@Inject
	public SearchUseCase(@NonNull AccountRepository searchRepository,
			@NonNull AppConfigFetchUseCase appConfigFetchUseCase, @NonNull TileMapperDispatcher tileMapper,
			@NonNull WishlistRepository productRepository, @NonNull final BasketRepository settings,
			@NonNull final ConnectivityMonitor connectivityMonitor, @NonNull final SyncMyListUseCase wishlistUseCase) {

		this.searchRepository = searchRepository;
        this.appConfigFetchUseCase = appConfigFetchUseCase;
        this.tileMapper = tileMapper;
		this.productRepository = productRepository;
		this.settings = settings;
		this.connectivityMonitor = connectivityMonitor;
		this.wishlistUseCase = wishlistUseCase;
	}

	@Override
	@NonNull
	public Single<BaseTileViewModel> execute(@NonNull ContentTile contentTile) {

		// A null product list becomes empty, which gives an empty productCodes string.
		List<ProductRef> products = ValueUtils.firstNonNull(contentTile.getProductCode(), Collections.<ProductRef>emptyList());
		// Blocks the calling thread of execute() on the app config; the first sort code is used,
		// or "" when there is none.
		String sortField = Stream.of(appConfigFetchUseCase.execute().blockingGet().getProductSorts()).map(ProductSortDataModel::getCode).findFirst().orElse("");
		// Each ref becomes "code:<id>:" and the parts are joined with no separator. For example,
		// ids 12 and 34 give "code:12:code:34:".
		String productCodes = Stream.of(products).map(SearchUseCase::formatCode).collect(Collectors.joining());
		// A null content type is sent as "".
		String contentType = (contentTile.getContentType() != null) ? contentTile.getContentType() : "";
		// onErrorReturn catches both a failed load and any exception thrown inside mapToResult, so
		// the returned Single never errors.
		return searchRepository.loadCarouselTile(productCodes, sortField, contentTile.getHeading(), contentType, contentTile.getMboxId())
				.map(this::mapToResult)
				.onErrorReturn(SearchUseCase::emptyResultOnError);
	}

	private static String formatCode(ProductRef ref) {
		return String.format("%s:%s:", "code", ref.getProductId());
	}

	/**
	 * Runs buildPage, which blocks, on whatever thread delivers the loaded carousel.
	 */
	private BaseTileViewModel mapToResult(CarouselTileModel model) throws Exception {
		return tileMapper.map(buildPage(model));
	}

	/**
	 * The product source is chosen by the first matching branch, in this order: hasSession reporting
	 * FALSE, then connected with isOffline(), then not connected, then the remaining case.
	 */
	private BaseModel buildPage(CarouselTileModel model) {
		Single products;
		// Starting empty means the sync path and the last branch are the only ones that fill
		// recipe ids; the other two pass an empty list on.
		recipeIds = Single.just(new ArrayList<>());
		// hasSession() blocks, and only an explicit FALSE takes this branch; TRUE or null moves
		// on. Products come from the wishlist named "PRODUCT", mapped to item codes.
		if (Boolean.FALSE.equals(settings.hasSession().blockingGet())) {
			products = ListUtils.mapItemCodes(
					FacetFilterHelper.INSTANCE.toProductListItems(
							productRepository.getWishlistsByName("PRODUCT")
					)
			);
		} else if (connectivityMonitor.isConnected() && productRepository.isOffline()) {
			// The sync's completion or error both become an empty list, and fetchProducts then
			// reads both lists once the sync is done.
			products = wishlistUseCase.execute()
					.toSingleDefault(Collections.emptyList())
					.onErrorReturnItem(Collections.emptyList())
					.flatMap(this::fetchProducts);
		} else if (!connectivityMonitor.isConnected()) {
			// Without a connection, the raw PRODUCT suggestions are used and the recipe ids stay
			// empty.
			products = productRepository.getSuggestions("PRODUCT");
		} else {
			// Connected with isOffline() false: both lists come from suggestions, and names serve
			// as ids.
			recipeIds = ListUtils.mapItemNames(productRepository.getProductSuggestions("RECIPE", false));
			products = ListUtils.mapItemNames(productRepository.getProductSuggestions("PRODUCT", false));
		}
		// The product source is subscribed before the recipe ids are read.
		List productList = (List) products.blockingGet();
		// On the sync path, fetchProducts sets recipeIds only inside the flatMap, so reading the
		// field any earlier would still give the empty list. The basket items come from the
		// SessionManager singleton at this moment.
		return ProductListMappers.applyBasketState(model, recipeIds.blockingGet(), productList, SessionManager.getInstance().getItems());
	}

	/**
	 * The sync result is ignored. This assigns recipeIds as a side effect and returns the product
	 * names.
	 */
	private SingleSource fetchProducts(List ignored) throws Exception {
		recipeIds = ListUtils.mapItemNames(productRepository.getProductSuggestions("RECIPE", false));
		return ListUtils.mapItemNames(productRepository.getProductSuggestions("PRODUCT", false));

	}

	/**
	 * Any error becomes a carousel with an empty title and no items.
	 */
	private static BaseTileViewModel emptyResultOnError(Throwable ignore) throws Exception {
		return new CarouselViewModel("", new ArrayList<>());
	}
}
