/*
 * Delegates to provideSplashActivity on an ActivityComponent object for the host Activity.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import android.app.Activity;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash.SplashActivity;

import javax.inject.Provider;

public final class SplashActivityFactory implements Provider<SplashActivity> {
  public static SplashActivity createSplashActivity(ActivityComponent instance, Activity host) {
    // A null from the component triggers NullPointerException; any other value passes through.
    return checkNotNullFromProvides(instance.provideSplashActivity(host));
  }

  @Override
  public SplashActivity get() {
    throw new UnsupportedOperationException();
  }
}
