/*
 * Obtains the social login screen from an ActivityComponent object, given the host Activity.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import android.app.Activity;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.social_login.SocialLoginActivity;

import javax.inject.Provider;

public final class SocialLoginActivityFactory implements Provider<SocialLoginActivity> {
  public static SocialLoginActivity createSocialLoginActivity(ActivityComponent instance,
      Activity host) {
    // The host is passed on as is; a null answer ends in NullPointerException.
    return checkNotNullFromProvides(instance.provideSocialLoginActivity(host));
  }

  @Override
  public SocialLoginActivity get() {
    throw new UnsupportedOperationException();
  }
}
