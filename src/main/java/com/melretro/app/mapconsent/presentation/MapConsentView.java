package com.melretro.app.mapconsent.presentation;

/** The screen that shows the map consent, as {@link MapConsentPresenter} answers it. */
public interface MapConsentView {

    /** The consent kept so far; null when none was given or refused yet. */
    void onConsentState(Boolean state);

    /** The urls of the consent text, online and offline; either may be empty. */
    void onConsentText(String consentUrl, String consentOfflineUrl);

    /** The consent has been set to the given value. */
    void onConsentResult(boolean consentAccepted);
}
