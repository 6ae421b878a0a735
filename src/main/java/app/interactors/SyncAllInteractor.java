/*
 * Runs five use cases as one sequential Completable: full sync, config refresh, data sync,
 * clearing recent searches, then config fetch. Each step's Completable is subscribed only after
 * the previous one completes. An error from any step ends the chain, so the later steps never run
 * and the subscriber of execute()'s result receives that error. No step's Completable is
 * subscribed until the caller subscribes to the returned value.
 */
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

public class SyncAllInteractor implements CompletableUseCase {

    @NonNull
    private final FullSyncUseCase fullSyncUseCase;

    @NonNull
    private final ConfigRefreshUseCase configRefreshUseCase;

    @NonNull
    private final SyncDataUseCase syncDataUseCase;

    @NonNull
    private final ClearRecentSearchesUseCase clearRecentSearchesUseCase;

    @NonNull
    private final ConfigFetchUseCase configFetchUseCase;

    /**
     * All five collaborators come from dependency injection. The constructor only stores them, so
     * no work starts until execute() is called.
     */
    @Inject
    public SyncAllInteractor(@NonNull FullSyncUseCase fullSyncUseCase,
                             @NonNull ConfigRefreshUseCase configRefreshUseCase,
                             @NonNull SyncDataUseCase syncDataUseCase,
                             @NonNull ClearRecentSearchesUseCase clearRecentSearchesUseCase, @NonNull ConfigFetchUseCase configFetchUseCase) {
        this.fullSyncUseCase = fullSyncUseCase;
        this.configRefreshUseCase = configRefreshUseCase;
        this.syncDataUseCase = syncDataUseCase;
        this.clearRecentSearchesUseCase = clearRecentSearchesUseCase;
        this.configFetchUseCase = configFetchUseCase;
    }

    /**
     * All five execute() calls run right away, in the order written, while the chain is built.
     * Only the combining through andThen is deferred to the returned value. Reordering the andThen calls
     * changes the order of the chain.
     */
    @NonNull
    @Override
    public Completable execute() {
        return fullSyncUseCase.execute().andThen(configRefreshUseCase.execute())
                .andThen(syncDataUseCase.execute())
                .andThen(clearRecentSearchesUseCase.execute())
                .andThen(configFetchUseCase.execute());
    }
}
