/*
 * Resolves the walkthrough screen by handing the host Activity to an ActivityComponent object.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import android.app.Activity;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough.WalkthroughActivity;

import javax.inject.Provider;

public final class WalkthroughActivityFactory implements Provider<WalkthroughActivity> {
  public static WalkthroughActivity createWalkthroughActivity(ActivityComponent instance,
      Activity host) {
    // Returns the component's answer after a null check; a null fails with NullPointerException.
    return checkNotNullFromProvides(instance.provideWalkthroughActivity(host));
  }

  @Override
  public WalkthroughActivity get() {
    throw new UnsupportedOperationException();
  }
}
