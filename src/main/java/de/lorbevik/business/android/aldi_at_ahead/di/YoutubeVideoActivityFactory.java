/*
 * Static entry point that resolves the product video screen by calling an ActivityComponent object
 * with the host Activity.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import android.app.Activity;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.YoutubeVideoActivity;

import javax.inject.Provider;

public final class YoutubeVideoActivityFactory implements Provider<YoutubeVideoActivity> {
  public static YoutubeVideoActivity createYoutubeVideoActivity(ActivityComponent instance,
      Activity host) {
    // The component's result passes through unchanged; a null one throws NullPointerException.
    return checkNotNullFromProvides(instance.provideYoutubeVideoActivity(host));
  }

  @Override
  public YoutubeVideoActivity get() {
    throw new UnsupportedOperationException();
  }
}
