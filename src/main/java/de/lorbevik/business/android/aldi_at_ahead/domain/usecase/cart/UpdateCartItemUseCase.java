package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart;

import androidx.annotation.NonNull;

import io.reactivex.Single;

import javax.inject.Inject;

import request.AddToBasketRequest;

import app.usecase3.ParameterizedSingleUseCase;

import models.CartUpdateModel;

import network.api.BasketApi;

/**
 * Application use case for updating an item in the cart.
 */
public class UpdateCartItemUseCase implements ParameterizedSingleUseCase<AddToBasketRequest, CartUpdateModel> {

    @NonNull
    private final BasketApi repository;

    @Inject
    public UpdateCartItemUseCase(@NonNull BasketApi repository) {
        this.repository = repository;
    }

    /**
     * Any positive change is accepted whatever quantity comes back. A negative change passes with
     * any quantity of 0 or more (0: the entry was removed). A zero change always fails.
     */
    private static boolean isValidChange(AddToBasketRequest param, CartUpdateModel checkoutSummaryModel) throws Exception {
        //in case we increase the amount any value back from the backend is accepted
        //in case we decrease the amount a removed entry comes back with 0
        return (param.getQuantityChange() > 0 && checkoutSummaryModel.getQuantity() >= 0) ||
                (param.getQuantityChange() < 0 && checkoutSummaryModel.getQuantity() >= 0) ||
                (param.getQuantityChange() > 0 && checkoutSummaryModel.getQuantity() <= 0);
    }

    @NonNull
    @Override
    public Single<CartUpdateModel> execute(@NonNull AddToBasketRequest param) {
        // A rejected result empties the filtered stream, and that becomes an error. Example: a
        // change of 0 fails.
        return repository.addOrUpdateEntry(param.getProductCode(), param.getServices(), param.getQuantityChange(), param.getPinRequested(), param.getSource(), param.getReplace())
                .filter(checkoutSummaryModel -> isValidChange(param, checkoutSummaryModel))
                .switchIfEmpty(Single.error(new Throwable("The operation wasn't completed")));
    }
}
