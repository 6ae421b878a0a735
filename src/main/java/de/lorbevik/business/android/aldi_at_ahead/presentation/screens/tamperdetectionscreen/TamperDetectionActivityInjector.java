/*
 * Declares the one hook that fills a TamperDetectionActivity's injected fields.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.tamperdetectionscreen;

public interface TamperDetectionActivityInjector {
    void inject(TamperDetectionActivity activity);
}
