/*
 * Declares the one hook that fills a SliderSubfilterActivity's injected fields.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.slider;

public interface SliderSubfilterActivityInjector {
    void inject(SliderSubfilterActivity activity);
}
