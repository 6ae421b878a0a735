package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.social_login;

import dagger.MembersInjector;

public final class SocialLoginActivityMembersInjector implements MembersInjector<SocialLoginActivity> {

  /**
   * Writes the field directly with no null check, so the field must stay non-private.
   */
  public static void injectSocialLoginPresenter(SocialLoginActivity activity, SocialLoginPresenter socialLoginPresenter) {
    activity.socialLoginPresenter = socialLoginPresenter;
  }
}
