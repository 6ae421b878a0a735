package com.melretro.app.mapconsent.presentation;

/** A view that shows the map consent, as {@link MapConsentPresenter} answers it. */
public interface MapConsentView {

    /** The consent kept so far; false when none was given yet. */
    void onConsentState(Boolean state);

    /** The consent has been set to the given value. */
    void onConsentResult(boolean consentAccepted);

    /** The urls of the consent text, online and offline; either may be empty. For views that show the text. */
    default void onConsentText(String consentUrl, String consentOfflineUrl) {
    }

    /** An event to track in the view's own category. */
    default void onTrackingEvent(String category, String event) {
    }
}
