/*
 * Static entry point that resolves the ThreeSixtyImageActivity screen of the product details page
 * by calling an ActivityComponent object with the host Activity.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import android.app.Activity;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.threesixtyimage.ThreeSixtyImageActivity;

import javax.inject.Provider;

public final class ThreeSixtyImageActivityFactory implements Provider<ThreeSixtyImageActivity> {
  public static ThreeSixtyImageActivity createThreeSixtyImageActivity(ActivityComponent instance,
      Activity host) {
    // The host is forwarded unchanged, and a null result is turned into NullPointerException.
    return checkNotNullFromProvides(instance.provideThreeSixtyImageActivity(host));
  }

  @Override
  public ThreeSixtyImageActivity get() {
    throw new UnsupportedOperationException();
  }
}
