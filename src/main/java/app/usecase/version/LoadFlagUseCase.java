/*
 * Reports whether a user is logged in by handing back the Single from app settings unchanged.
 */
package app.usecase.version;

import androidx.annotation.NonNull;

import app.usecase3.SingleUseCase;

import io.reactivex.Single;

import javax.inject.Inject;

import settings.AppSettings;

public class LoadFlagUseCase implements SingleUseCase<Boolean> {

    @NonNull
    private final AppSettings accountRepository;

    @Inject
    public LoadFlagUseCase(@NonNull AppSettings accountRepository) {
        this.accountRepository = accountRepository;
    }

    @NonNull
    @Override
    public Single<Boolean> execute() {
        // Each execute call invokes isLoggedIn anew, and no result is kept.
        return accountRepository.isLoggedIn();
    }
}
