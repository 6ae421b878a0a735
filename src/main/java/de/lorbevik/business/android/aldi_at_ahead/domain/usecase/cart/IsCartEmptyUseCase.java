/*
 * Answers whether the basket is empty by returning BasketApi.isBasketEmpty unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart;

import androidx.annotation.NonNull;

import io.reactivex.Single;

import javax.inject.Inject;

import app.usecase3.SingleUseCase;

import network.api.BasketApi;

/**
 * Application use case to check if the cart is empty.
 */
public class IsCartEmptyUseCase implements SingleUseCase<Boolean> {

    @NonNull
    private final BasketApi repository;

    @Inject
    public IsCartEmptyUseCase(@NonNull BasketApi repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public Single<Boolean> execute() {
        // No fallback is applied: a failing check reaches the subscriber as an error.
        return repository.isBasketEmpty();
    }
}
