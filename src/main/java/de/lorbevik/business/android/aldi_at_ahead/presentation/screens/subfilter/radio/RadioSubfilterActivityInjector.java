/*
 * Declares the one hook that fills a RadioSubfilterActivity's injected fields.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.radio;

public interface RadioSubfilterActivityInjector {
    void inject(RadioSubfilterActivity activity);
}
