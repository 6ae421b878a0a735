/*
 * Keeps whether the entry screen was completed as one boolean in SharedPreferences, read by
 * isConsentGiven and written by updateConsent.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import network.api.ConsentApi;

import io.reactivex.Completable;
import io.reactivex.Single;

import javax.inject.Inject;

public class EntryScreenRepository implements ConsentApi {

    private static final String PREF_ENTRY_SCREEN_DONE = "PREF_ENTRY_SCREEN_DONE";

    @NonNull
    private final SharedPreferences preferences;

    /**
     * Constructs a {@link EntryScreenRepository} along with dependencies.
     *
     * @param preferences shared preferences.
     */
    @Inject
    public EntryScreenRepository(@NonNull SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @NonNull
    @Override
    public Single<Boolean> isConsentGiven() {
        // The preference is read when isConsentGiven is called, not when the Single is subscribed;
        // a missing key reads as false.
        return Single.just(preferences.getBoolean(PREF_ENTRY_SCREEN_DONE, false));
    }

    @NonNull
    @Override
    public Completable updateConsent(boolean hasAccepted) {
        // fromAction delays the write until subscription, so nothing is saved unless the
        // Completable is subscribed.
        return Completable.fromAction(() -> saveEntryScreenDone(hasAccepted));
    }

    private void saveEntryScreenDone(boolean isEntryScreenDone) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the Completable completes before the disk write.
        preferences.edit()
                .putBoolean(PREF_ENTRY_SCREEN_DONE, isEntryScreenDone)
                .apply();
    }

}
