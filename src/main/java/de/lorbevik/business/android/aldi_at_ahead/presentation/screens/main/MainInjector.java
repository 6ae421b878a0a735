/*
 * Component contract HiltMainBaseActivity casts to when injecting a MainActivity.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main;

public interface MainInjector {
    void inject(MainActivity mainActivity);
}
