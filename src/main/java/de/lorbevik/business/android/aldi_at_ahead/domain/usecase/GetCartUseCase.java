package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import app.consent.CustomerProfile;

import app.account.UserDataLoader;

import io.reactivex.Single;

import network.api.ShopApi;

import javax.inject.Inject;

public class GetCartUseCase implements UserDataLoader {

    @NonNull
    private final ShopApi cartRepository;

    @Inject
    public GetCartUseCase(@NonNull ShopApi cartRepository) {
        this.cartRepository = cartRepository;
    }

    @Override
    @NonNull
    public Single<CustomerProfile> execute() {
        // Returns ShopApi.getCurrentUser() unchanged, typed as CustomerProfile, with no mapping,
        // caching or error handling added.
        return cartRepository.getCurrentUser();
    }

}
