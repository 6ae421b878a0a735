package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough;

/**
 * The generated component implements this; injectOnce casts to it.
 */
public interface WalkthroughActivityInjector {
    void inject(WalkthroughActivity activity);
}
