package app.interactors;

import androidx.annotation.NonNull;

import app.config.usecases.ConfigRefreshUseCase;
import app.search.usecase.ClearRecentSearchesUseCase;
import app.config.usecases.ConfigFetchUseCase;
import app.usecase2.FullSyncUseCase;
import app.usecase3.CompletableUseCase;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SyncDataUseCase;

import io.reactivex.Completable;

import javax.inject.Inject;

/**
 * Runs the sync-related use cases as one completable chain.
 */
public class SyncAllInteractor implements CompletableUseCase {

    @NonNull
    private final FullSyncUseCase basketUseCase;

    @NonNull
    private final ConfigRefreshUseCase favoritesUseCase;

    @NonNull
    private final SyncDataUseCase storeUseCase;

    @NonNull
    private final ClearRecentSearchesUseCase profileUseCase;

    @NonNull
    private final ConfigFetchUseCase settingsUseCase;

    @Inject
    public SyncAllInteractor(@NonNull FullSyncUseCase basketUseCase,
                             @NonNull ConfigRefreshUseCase favoritesUseCase,
                             @NonNull SyncDataUseCase storeUseCase,
                             @NonNull ClearRecentSearchesUseCase profileUseCase, @NonNull ConfigFetchUseCase settingsUseCase) {
        this.basketUseCase = basketUseCase;
        this.favoritesUseCase = favoritesUseCase;
        this.storeUseCase = storeUseCase;
        this.profileUseCase = profileUseCase;
        this.settingsUseCase = settingsUseCase;
    }

    /**
     * All five execute() calls run right away, in the order written, while the chain is built.
     * Only the combining through andThen is deferred to the returned value. Reordering the andThen calls
     * changes the order of the chain.
     */
    @NonNull
    @Override
    public Completable execute() {
        return basketUseCase.execute().andThen(favoritesUseCase.execute())
                .andThen(storeUseCase.execute())
                .andThen(profileUseCase.execute())
                .andThen(settingsUseCase.execute());
    }
}
