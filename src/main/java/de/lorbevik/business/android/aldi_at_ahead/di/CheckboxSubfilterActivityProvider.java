/*
 * Supplies the bound Activity as a CheckboxSubfilterActivity by delegating to
 * ActivityComponent.provideCheckboxSubfilterActivity, which only casts it. Nothing is cached: each
 * get() fetches the Activity from activityProvider again.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import android.app.Activity;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.checkbox.CheckboxSubfilterActivity;

import javax.inject.Provider;

public final class CheckboxSubfilterActivityProvider implements Provider {
  private final ActivityComponent module;

  private final Provider<Activity> activityProvider;

  public CheckboxSubfilterActivityProvider(ActivityComponent module,
      Provider<Activity> activityProvider) {

    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public CheckboxSubfilterActivity get() {
      // A wrong activity class fails inside the module's cast with ClassCastException; a null one
      // passes the cast and is rejected here with NullPointerException.
      return checkNotNullFromProvides(module.provideCheckboxSubfilterActivity(activityProvider.get()));
  }

  public static CheckboxSubfilterActivity provideCheckboxSubfilterActivity(ActivityComponent instance,
      Activity activity) {
      return checkNotNullFromProvides(instance.provideCheckboxSubfilterActivity(activity));
  }
}
