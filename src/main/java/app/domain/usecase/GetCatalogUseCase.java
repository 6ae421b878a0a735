/*
 * Exposes the API's settings request as a single-value use case. execute adds no transformation
 * and returns the API's Single as is; nothing here subscribes to it.
 */
package app.domain.usecase;

import androidx.annotation.NonNull;

import app.model3.ProductSection;
import app.usecase3.SingleUseCase;

import io.reactivex.Single;

import javax.inject.Inject;

import network.api.SettingsApi;

public class GetCatalogUseCase implements SingleUseCase<ProductSection> {

    @NonNull
    private final SettingsApi repository;

    @Inject
    public GetCatalogUseCase(@NonNull SettingsApi repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public Single<ProductSection> execute() {
        return repository.getSettings();
    }
}
