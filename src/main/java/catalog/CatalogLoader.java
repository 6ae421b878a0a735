/*
 * Loads one product's details and annotates them with the user's list and cart. Four Singles are
 * zipped: the product details, the app configuration, the current cart and the list entries.
 * mergeProductDetails then marks the details and their detailed items. execute decides where the
 * list entries come from, based on whether a session exists, whether the device is connected and
 * the wishlist repository's offline flag.
 */
package catalog;

import cart.CartModel;

import androidx.annotation.NonNull;

import app.config.AppConfiguration;

import app.usecase3.ParameterizedSingleUseCase;

import app.wishlist.data.WishlistRepository;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.ExtendedProductDetails;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.DetailedProductItem;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductItem;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.SyncMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.ListUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FacetFilterHelper;
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectivityMonitor;
import de.lorbevik.business.android.aldi_at_ahead.utils.ProductListUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.SessionManager;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import network.api.BasketApi;
import network.api.BasketRepository;
import network.api.ProductApi;

import settings.AppSettings;

public class CatalogLoader implements ParameterizedSingleUseCase<String, ExtendedProductDetails> {

    @NonNull
    private final ProductApi productApi;
    @NonNull
    private final WishlistRepository wishlistRepository;
    @NonNull
    private final AppSettings appSettings;
    @NonNull
    private final BasketApi basketApi;
    @NonNull
    private final ConnectivityMonitor connectivityMonitor;
    @NonNull
    private final SyncMyListUseCase mylistUseCase;
    @NonNull
    private final BasketRepository basketRepository;

    @Inject
    public CatalogLoader(@NonNull ProductApi productApi,
                         @NonNull WishlistRepository wishlistRepository,
                         @NonNull AppSettings appSettings,
                         @NonNull BasketApi basketApi,
                         @NonNull ConnectivityMonitor connectivityMonitor,
                         @NonNull SyncMyListUseCase mylistUseCase,
                         @NonNull BasketRepository basketRepository) {
        this.productApi = productApi;
        this.wishlistRepository = wishlistRepository;
        this.appSettings = appSettings;
        this.basketApi = basketApi;
        this.connectivityMonitor = connectivityMonitor;
        this.mylistUseCase = mylistUseCase;
        this.basketRepository = basketRepository;
    }

    @NonNull
    private static Single<ExtendedProductDetails> combineSources(@NonNull Single<ExtendedProductDetails> catalogSource, @NonNull Single<AppConfiguration> appConfigSource, @NonNull Single<CartModel> cartSource, @NonNull Single<List<String>> myListSource) {

        // zip emits only once all four sources succeed. An error in any of them, including the
        // list lookup, fails the whole result.
        return Single.zip(catalogSource, appConfigSource, cartSource, myListSource, (details, appConfig, cart, myList) -> {

            return mergeProductDetails(details, appConfig, cart, myList);
        });
    }

    private static ExtendedProductDetails mergeProductDetails(ExtendedProductDetails details, AppConfiguration appConfig, CartModel cart, List myList) throws Exception {
        // Mutates the passed details object and returns that same object. The title is matched
        // against the list entries ignoring case.
        details.setHighlighted(ProductListUtils.containsIgnoreCase(myList, details.getTitle()));
        // Only DetailedProductItem entries are changed; items of other types pass through
        // untouched.
        for (ProductItem item : details.getItems()) {
            if (item instanceof DetailedProductItem) {
                // Step size is set only when the cart has a non-blank code. With a null code or
                // one like "  " (trimmed length 0), the item keeps whatever step size it already
                // had.
                if (cart.getCode() != null && cart.getCode().trim().length() > 0) {
                    ((DetailedProductItem) item).setStepSize(ProductListUtils.sumQuantityByCode(cart.getEntries(), item.getId()));
                }
                ((DetailedProductItem) item).setDiscounted(ProductListUtils.containsIgnoreCase(myList, item.getId()));
            }
        }
        return details;
    }

    @NonNull
    @Override
    public Single<ExtendedProductDetails> execute(@NonNull String productCode) {
        final Single<List<String>> myListSources;
        // blockingGet waits for the session check inside execute itself, before anything
        // subscribes, so the calling thread is held until hasSession answers. Only an explicit
        // FALSE takes this branch.
        if (Boolean.FALSE.equals(basketRepository.hasSession().blockingGet())) {
            // With no session, the list is built from the locally stored wishlists named "PRODUCT"
            // and mapped to item codes.
            myListSources = ListUtils.mapItemCodes(FacetFilterHelper.INSTANCE.toProductListItems(wishlistRepository.getWishlistsByName("PRODUCT")));
        } else {
            // When online with the wishlist flagged offline, it syncs first, turning completion or
            // any sync error into an empty list, and then reads suggestions. When offline, it uses
            // stored suggestions. When online and not flagged, it reads suggestions directly
            // without syncing.
            if (connectivityMonitor.isConnected() && wishlistRepository.isOffline())
                myListSources = mylistUseCase.execute().toSingleDefault(Collections.emptyList()).onErrorReturnItem(Collections.emptyList()).flatMap(this::loadMyListItems);
            else
                myListSources = !connectivityMonitor.isConnected() ? wishlistRepository.getSuggestions("PRODUCT") : ListUtils.mapItemNames(wishlistRepository.getProductSuggestions("PRODUCT", false));
        }

        // getOrCreateCart runs now and is wrapped in Single.just, so the cart snapshot is taken
        // when execute is called, not when the result is subscribed.
        return combineSources(productApi.getProduct(productCode), appSettings.observeAppConfiguration(), Single.just(SessionManager.getInstance().getOrCreateCart()), myListSources);
    }

    /**
     * The list argument is ignored. This flatMap step only delays reading the suggestions until
     * the sync has finished or failed.
     */
    private SingleSource loadMyListItems(List list) throws Exception {
        return ListUtils.mapItemNames(wishlistRepository.getProductSuggestions("PRODUCT", false));
    }
}
