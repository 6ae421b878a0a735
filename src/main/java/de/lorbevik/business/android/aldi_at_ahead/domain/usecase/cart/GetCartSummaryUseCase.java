/*
 * Hands the session's cart to callers as a Single, taking whatever SessionManager.getOrCreateCart
 * returns.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.utils.SessionManager;

import io.reactivex.Single;

import javax.inject.Inject;

import cart.CartModel;

import app.usecase3.SingleUseCase;

import network.api.BasketApi;

/**
 * Application use case for getting the cart information.
 */
public class GetCartSummaryUseCase implements SingleUseCase<CartModel> {

    @NonNull
    private final BasketApi repository;

    @Inject
    public GetCartSummaryUseCase(@NonNull BasketApi repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public Single<CartModel> execute() {
        // Single.just evaluates its argument right away, so the cart is read when execute is
        // called, and every subscriber to this Single gets that same CartModel instance rather
        // than a fresh read.
        return Single.just(SessionManager.getInstance().getOrCreateCart());
    }
}
