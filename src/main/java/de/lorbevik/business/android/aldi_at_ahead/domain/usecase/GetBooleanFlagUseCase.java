/*
 * Exposes the payment-enabled flag from PaymentApi as a Single<Boolean>, returning the Single
 * built by isPaymentEnabled() unchanged on each execute() call.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import app.usecase3.SingleUseCase;

import io.reactivex.Single;

import network.api.PaymentApi;

import javax.inject.Inject;

public class GetBooleanFlagUseCase implements SingleUseCase<Boolean> {

    @NonNull
    private final PaymentApi flagRepository;

    @Inject
    public GetBooleanFlagUseCase(@NonNull PaymentApi flagRepository) {
        this.flagRepository = flagRepository;
    }

    @Override
    @NonNull
    public Single<Boolean> execute() {
        return flagRepository.isPaymentEnabled();
    }
}
