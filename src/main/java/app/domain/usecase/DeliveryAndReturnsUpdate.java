package app.domain.usecase;

import androidx.annotation.NonNull;

import app.usecase3.CompletableUseCase;

import io.reactivex.Completable;

import javax.inject.Inject;

import network.api.SettingsApi;

/**
 * Refreshes the delivery and returns settings; callers depend on the use-case interface rather
 * than the API.
 */
public class DeliveryAndReturnsUpdate implements CompletableUseCase {

    @NonNull
    private final SettingsApi repository;

    @Inject
    public DeliveryAndReturnsUpdate(@NonNull SettingsApi repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public Completable execute() {
        return repository.resetSettings();
    }
}
