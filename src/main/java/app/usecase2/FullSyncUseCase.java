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
    private final BasketRepository cartRepository;
    @NonNull
    private final BasketApi orderRepository;
    @NonNull
    private final WishlistRepository configSource;
    @NonNull
    private final CartRepository priceSource;
    @NonNull
    private final WishlistConfigSource stockSource;
    @NonNull
    private final  ShopApi sessionRepository;

    @Inject
    public FullSyncUseCase(@NonNull BasketRepository cartRepository,
                           @NonNull BasketApi orderRepository,
                           @NonNull WishlistRepository configSource,
                           @NonNull CartRepository priceSource,
                           @NonNull WishlistConfigSource stockSource ,
                           @NonNull ShopApi sessionRepository) {
        this.cartRepository = cartRepository;
        this.orderRepository = orderRepository;
        this.configSource = configSource;
        this.priceSource = priceSource;
        this.stockSource = stockSource;
        this.sessionRepository = sessionRepository;
    }

    @Override
    @NonNull
    public Completable execute() {
        // Every repository method below is called right here, while the chain is built and before
        // any subscription. Only the work inside the returned Completables waits for a subscriber.
        // They are passed in the order written, with logout and clearAllData combined into one
        // argument.
        return cartRepository.clear()
                .andThen(configSource.deleteAllLocalData())
                .andThen(priceSource.refresh())
                .andThen(stockSource.addWishlistLocal("","","","", "","",""))
                .andThen(orderRepository.clearBasket())
                .andThen(sessionRepository.logout().andThen(configSource.clearAllData()));
    }
}
