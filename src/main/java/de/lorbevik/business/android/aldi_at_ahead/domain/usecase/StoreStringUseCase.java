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
        // mergeLocalCart is called with the store code, and then called again with an empty string
        // in the chained step.
        return repository.mergeLocalCart(storeCode)
                .onErrorResumeNext(ignored -> repository.mergeLocalCart(""));
    }
}
