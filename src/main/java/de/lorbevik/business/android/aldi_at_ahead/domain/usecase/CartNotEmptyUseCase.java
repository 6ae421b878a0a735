/*
 * Loads the basket details from BasketApi and passes the cart on only when it has at least one
 * entry, so callers get either a non-empty cart or an error.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import cart.CartModel;

import app.usecase3.SingleUseCase;

import io.reactivex.Single;

import network.api.BasketApi;

import javax.inject.Inject;

public class CartNotEmptyUseCase implements SingleUseCase<CartModel> {

    @NonNull
    private final BasketApi repository;

    @Inject
    public CartNotEmptyUseCase(@NonNull BasketApi repository) {
        this.repository = repository;
    }

    @Override
    @NonNull
    public Single<CartModel> execute() {
        // The filter turns a cart with no entries into an empty Maybe, and toSingle() reports that
        // as NoSuchElementException instead of emitting a value.
        return repository.getBasketDetails()
                .filter(CartNotEmptyUseCase::isNotEmpty)
                .toSingle();
    }

    private static boolean isNotEmpty(CartModel cart) throws Exception {
        return !cart.getEntries().isEmpty();
    }
}
