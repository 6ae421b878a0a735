/*
 * Use case that delegates to BasketRepository.refresh and returns its Completable unchanged.
 */
package app.usecase2;

import androidx.annotation.NonNull;

import app.usecase3.CompletableUseCase;

import io.reactivex.Completable;

import javax.inject.Inject;

import network.api.BasketRepository;

public class RefreshUseCase implements CompletableUseCase {

    @NonNull
    private BasketRepository repository;

    @Inject
    public RefreshUseCase(@NonNull BasketRepository repository) {
        this.repository = repository;
    }

    @Override
    @NonNull
    public Completable execute() {
        // refresh() is called each time execute() runs, not deferred until a subscriber arrives.
        return repository.refresh();
    }
}
