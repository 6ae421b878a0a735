/*
 * Loads the current user's profile in two dependent steps: it reads the stored auth info from the
 * basket repository, then asks the shop API for the user by that info's id.
 */
package app.usecase.version;

import androidx.annotation.NonNull;

import app.consent.CustomerProfile;

import app.model.DisplayItem;

import app.usecase3.SingleUseCase;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import javax.inject.Inject;

import network.api.BasketRepository;
import network.api.ShopApi;

public class CartSyncUseCase implements SingleUseCase<CustomerProfile> {

    @NonNull
    private ShopApi networkStore;

    @NonNull
    private BasketRepository cacheStore;

    @Inject
    public CartSyncUseCase(@NonNull ShopApi networkStore, @NonNull BasketRepository cacheStore) {
        this.cacheStore = cacheStore;
        this.networkStore = networkStore;
    }

    @NonNull
    @Override
    public Single<CustomerProfile> execute() {
        // fetchUser receives the stored auth info and uses its id to look the user up through
        // ShopApi.
        return cacheStore.getAuthInfo().flatMap(this::fetchUser);
    }

    /**
     * flatMap calls this only after getAuthInfo succeeds. If getAuthInfo fails, the error reaches
     * the subscriber and no user request is made.
     */
    private SingleSource fetchUser(DisplayItem authInfo) throws Exception {
        return networkStore.getUser(authInfo.getId());
    }
}
