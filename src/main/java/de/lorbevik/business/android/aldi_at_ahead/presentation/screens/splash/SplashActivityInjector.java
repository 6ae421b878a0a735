package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash;

/**
 * HiltSplashActivityBase.inject() casts generatedComponent() to this type.
 */
public interface SplashActivityInjector {
    void inject(SplashActivity splashActivity);
}
