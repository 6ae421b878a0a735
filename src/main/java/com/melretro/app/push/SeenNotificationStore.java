package com.melretro.app.push;

import android.content.SharedPreferences;

import io.reactivex.Single;

import javax.inject.Inject;

/** Remembers the ids of the push notifications already shown, so that none is shown twice. */
public class SeenNotificationStore {

    private static final String KEY_PREFIX = "push.seen.";

    private final SharedPreferences preferences;

    @Inject
    public SeenNotificationStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Whether the id was seen before; from now on it counts as seen. */
    public Single<Boolean> isSeen(int id) {
        return Single.fromCallable(() -> {
            String key = KEY_PREFIX + id;
            boolean seen = preferences.getBoolean(key, false);
            if (!seen) {
                preferences.edit().putBoolean(key, true).apply();
            }
            return seen;
        });
    }
}
