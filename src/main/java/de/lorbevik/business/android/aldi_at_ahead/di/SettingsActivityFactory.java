/*
 * Resolves the settings screen by passing a host Activity to provideSettingsActivity on an
 * ActivityComponent object.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import android.app.Activity;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.SettingsActivity;

import javax.inject.Provider;

public final class SettingsActivityFactory implements Provider<SettingsActivity> {
  public static SettingsActivity createSettingsActivity(ActivityComponent instance, Activity host
  ) {
    // A null answer from the component raises NullPointerException here instead of reaching the
    // injection site.
    return checkNotNullFromProvides(instance.provideSettingsActivity(host));
  }

  @Override
  public SettingsActivity get() {
    throw new UnsupportedOperationException();
  }
}
