/*
 * Reads the consent flag as a Single and writes it back as a Completable.
 */
package network.api;

import androidx.annotation.NonNull;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface ConsentApi {
    @NonNull
    Completable updateConsent(boolean isConsentGiven);
    @NonNull
    Single<Boolean> isConsentGiven();
}
