/*
 * Static entry point that asks an ActivityComponent object for the slider subfilter screen, given
 * the host Activity.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import android.app.Activity;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.slider.SliderSubfilterActivity;

import javax.inject.Provider;

public final class SliderSubfilterActivityFactory implements Provider<SliderSubfilterActivity> {
  public static SliderSubfilterActivity createSliderSubfilterActivity(ActivityComponent instance,
      Activity host) {
    // The component's answer is returned unchanged unless it is null, in which case
    // NullPointerException is thrown.
    return checkNotNullFromProvides(instance.provideSliderSubfilterActivity(host));
  }

  @Override
  public SliderSubfilterActivity get() {
    throw new UnsupportedOperationException();
  }
}
