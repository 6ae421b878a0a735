/*
 * Passes a DeliveryRequest's product code, additional services, pin flag and pin code to
 * BasketApi.removeMatchingEntry and returns the Completable it gives back, adding no logic of its
 * own.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.DeliveryRequest;

import io.reactivex.Completable;

import javax.inject.Inject;

import app.usecase3.ParameterizedCompletableUseCase;

import network.api.BasketApi;

/**
 * Application use case for adding products in the cart.
 */
public class AddToCartUseCase implements ParameterizedCompletableUseCase<DeliveryRequest> {

    @NonNull
    private final BasketApi repository;

    @Inject
    public AddToCartUseCase(@NonNull BasketApi repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public Completable executeWith(@NonNull DeliveryRequest param) {
        // The request's getters are read at this call, not when the returned Completable is
        // subscribed.
        return repository.removeMatchingEntry(param.getCode(), param.getAdditionalServices(), param.hasPinCode(), param.getPinCode());
    }
}
