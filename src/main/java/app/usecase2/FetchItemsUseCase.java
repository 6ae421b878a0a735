package app.usecase2;

import androidx.annotation.NonNull;

import app.model.DisplayItem;
import app.usecase3.SingleUseCase;

import io.reactivex.Single;

import javax.inject.Inject;

import network.api.BasketRepository;

public class FetchItemsUseCase implements SingleUseCase<DisplayItem> {

    @NonNull
    private BasketRepository repository;

    @Inject
    public FetchItemsUseCase(@NonNull BasketRepository repository) {
        this.repository = repository;
    }

    @Override
    @NonNull
    public Single<DisplayItem> execute() {
        // Returns the repository's Single unchanged; getAuthInfo reads the stored session when execute()
        // is called, and gives an error Single when none is stored.
        return repository.getAuthInfo();
    }
}
