/*
 * Returns PaymentApi's payment-methods query, typed as HybrisHealth, straight to the caller with
 * no mapping.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import app.usecase3.SingleUseCase;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.HybrisHealth;

import io.reactivex.Single;

import network.api.PaymentApi;

import javax.inject.Inject;

public class GetSettingsUseCase implements SingleUseCase<HybrisHealth> {

    @NonNull
    private final PaymentApi configRepository;

    @Inject
    public GetSettingsUseCase(@NonNull PaymentApi configRepository) {
        this.configRepository = configRepository;
    }

    @Override
    @NonNull
    public Single<HybrisHealth> execute() {
        // Errors and timing are whatever getPaymentMethods() defines; nothing is added here.
        return configRepository.getPaymentMethods();
    }
}
