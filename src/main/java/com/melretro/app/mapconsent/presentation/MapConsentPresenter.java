package com.melretro.app.mapconsent.presentation;

import android.content.SharedPreferences;

import javax.inject.Inject;

/**
 * Keeps the user's consent to the map (in the preferences) and answers the view with it. The urls
 * of the consent text come from a configuration this app does not load, so they are answered empty.
 */
public class MapConsentPresenter {

    private static final String KEY_MAP_CONSENT = "map.consent.given";

    private final SharedPreferences preferences;
    private MapConsentView view;

    @Inject
    public MapConsentPresenter(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void attachView(MapConsentView view) {
        this.view = view;
    }

    public void loadConsentState() {
        view.onConsentState(preferences.getBoolean(KEY_MAP_CONSENT, false));
    }

    public void loadConsentText() {
        view.onConsentText(null, null);
    }

    public void setConsent(boolean consent) {
        preferences.edit().putBoolean(KEY_MAP_CONSENT, consent).apply();
        view.onConsentResult(consent);
    }
}
