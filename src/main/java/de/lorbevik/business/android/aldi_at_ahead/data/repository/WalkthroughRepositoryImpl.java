/*
 * Keeps a one-time flag in SharedPreferences. hasActiveSession reports whether the flag was set,
 * defaulting to false. isRegistrationOpen sets the flag and always returns true.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import network.api.FlagService;

import io.reactivex.Single;

import javax.inject.Inject;

public class WalkthroughRepositoryImpl implements FlagService {

    @NonNull
    private final SharedPreferences preferences;

    @Inject
    WalkthroughRepositoryImpl(@NonNull SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    @NonNull
    public Single<Boolean> hasActiveSession() {
        return Single.just(preferences.getBoolean("PREF_WALKTHROUGH_SHOWN", false));
    }

    @Override
    @NonNull
    public Single<Boolean> isRegistrationOpen() {
        // The write happens when the method is called, not on subscribe. apply updates the
        // in-memory value at once, so an immediate hasActiveSession already reads true.
        preferences.edit().putBoolean("PREF_WALKTHROUGH_SHOWN", true).apply();
        return Single.just(Boolean.TRUE);
    }
}
