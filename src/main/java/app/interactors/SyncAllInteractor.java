package app.interactors;

import androidx.annotation.NonNull;

import config.FavoritesUseCase;
import app.search.usecase.ClearRecentSearchesUseCase;
import shoppinglist.SettingsUseCase;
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
    private final FavoritesUseCase favoritesUseCase;

    @NonNull
    private final SyncDataUseCase storeUseCase;

    @NonNull
    private final ClearRecentSearchesUseCase profileUseCase;

    @NonNull
    private final SettingsUseCase settingsUseCase;

    @Inject
    public SyncAllInteractor(@NonNull FullSyncUseCase basketUseCase,
                             @NonNull FavoritesUseCase favoritesUseCase,
                             @NonNull SyncDataUseCase storeUseCase,
                             @NonNull ClearRecentSearchesUseCase profileUseCase, @NonNull SettingsUseCase settingsUseCase) {
        this.basketUseCase = basketUseCase;
        this.favoritesUseCase = favoritesUseCase;
        this.storeUseCase = storeUseCase;
        this.profileUseCase = profileUseCase;
        this.settingsUseCase = settingsUseCase;
    }

    /**
     * All five execute() calls run right away, in the order written, while the chain is built.
     * Only the combining through h is deferred to the returned value. Reordering the h calls
     * changes the order of the chain.
     */
    @NonNull
    @Override
    public Completable execute() {
        return basketUseCase.execute().h(favoritesUseCase.execute())
                .h(storeUseCase.execute())
                .h(profileUseCase.execute())
                .h(settingsUseCase.execute());
    }
}
