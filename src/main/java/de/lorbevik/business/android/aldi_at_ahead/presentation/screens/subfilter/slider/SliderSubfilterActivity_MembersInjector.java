/*
 * Fills the injected presenter of a SliderSubfilterActivity. injectMembers takes a
 * SliderSubfilterPresenter from the stored provider and hands it to the static setter, which
 * writes it directly into the activity's field.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.slider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SliderSubfilterActivity_MembersInjector implements MembersInjector<SliderSubfilterActivity> {

    private final Provider<SliderSubfilterPresenter> subfilterStateProvider;

    public SliderSubfilterActivity_MembersInjector(Provider<SliderSubfilterPresenter> subfilterStateProvider) {
        this.subfilterStateProvider = subfilterStateProvider;
    }

    @Override
    public void injectMembers(SliderSubfilterActivity instance) {
        // The provider is asked again on every call, and the result replaces the field's current
        // value.
        injectSliderSubfilterPresenter(instance, subfilterStateProvider.get());
    }

    /**
     * Writes the field directly, so sliderSubfilterPresenter must stay visible to this package.
     */
    public static void injectSliderSubfilterPresenter(SliderSubfilterActivity instance, SliderSubfilterPresenter subfilterState) {
        instance.sliderSubfilterPresenter = subfilterState;
    }
}
