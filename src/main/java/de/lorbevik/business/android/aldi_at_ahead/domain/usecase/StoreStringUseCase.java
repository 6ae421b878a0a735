package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import io.reactivex.Completable;

import app.usecase3.ParameterizedCompletableUseCase;

import network.api.BasketApi;

import javax.inject.Inject;

public class StoreStringUseCase implements ParameterizedCompletableUseCase<String> {

    @NonNull
    private final BasketApi repository;

    @Inject
    public StoreStringUseCase(@NonNull BasketApi repository) {
        this.repository = repository;
    }

    @Override
    @NonNull
    public Completable executeWith(@NonNull String storeCode) {
        // Merges the local cart with this id into the user's cart; if that fails, mergeLocalCart("")
        // loads and stores the user's own cart instead.
        return repository.mergeLocalCart(storeCode)
                .onErrorResumeNext(ignored -> repository.mergeLocalCart(""));
    }
}
