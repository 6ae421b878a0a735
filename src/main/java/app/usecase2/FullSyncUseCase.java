package app.usecase2;

import androidx.annotation.NonNull;

import app.usecase3.CompletableUseCase;

import io.reactivex.Completable;

import javax.inject.Inject;

import network.api.BasketApi;
import network.api.BasketRepository;
import network.api.ShopApi;

import app.data.cart.CartRepository;
import app.wishlist.data.WishlistConfigSource;
import app.wishlist.data.WishlistRepository;

public class FullSyncUseCase implements CompletableUseCase {

    @NonNull
    private final BasketRepository basketRepository;
    @NonNull
    private final BasketApi basketApi;
    @NonNull
    private final WishlistRepository wishlistRepository;
    @NonNull
    private final CartRepository cartRepository;
    @NonNull
    private final WishlistConfigSource favouriteStoreSource;
    @NonNull
    private final  ShopApi shopApi;

    @Inject
    public FullSyncUseCase(@NonNull BasketRepository basketRepository,
                           @NonNull BasketApi basketApi,
                           @NonNull WishlistRepository wishlistRepository,
                           @NonNull CartRepository cartRepository,
                           @NonNull WishlistConfigSource favouriteStoreSource ,
                           @NonNull ShopApi shopApi) {
        this.basketRepository = basketRepository;
        this.basketApi = basketApi;
        this.wishlistRepository = wishlistRepository;
        this.cartRepository = cartRepository;
        this.favouriteStoreSource = favouriteStoreSource;
        this.shopApi = shopApi;
    }

    @Override
    @NonNull
    public Completable execute() {
        // Every repository method below is called right here, while the chain is built and before
        // any subscription. Only the work inside the returned Completables waits for a subscriber.
        // They are passed in the order written, with logout and clearAllData combined into one
        // argument.
        return basketRepository.clear()
                .andThen(wishlistRepository.deleteAllLocalData())
                .andThen(cartRepository.refresh())
                .andThen(favouriteStoreSource.saveFavouriteStore("","","","", "","",""))
                .andThen(basketApi.clearBasket())
                .andThen(shopApi.logout().andThen(wishlistRepository.clearAllData()));
    }
}
