/*
 * Exposes BasketApi.getBasketSummary as a SingleUseCase yielding a LabeledEntry, with no mapping,
 * caching or error handling added.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart;

import androidx.annotation.NonNull;

import io.reactivex.Single;

import javax.inject.Inject;

import app.model2.LabeledEntry;

import app.usecase3.SingleUseCase;

import network.api.BasketApi;

/**
 * Application use case for getting the cart information.
 */
public class GetCartUseCase implements SingleUseCase<LabeledEntry> {

    @NonNull
    private final BasketApi repository;

    @Inject
    public GetCartUseCase(@NonNull BasketApi repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public Single<LabeledEntry> execute() {
        // Errors and timing are whatever the Single returned by the basket API carries.
        return repository.getBasketSummary();
    }
}
