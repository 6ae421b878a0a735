/*
 * Fills a SocialLoginActivity's socialLoginPresenter field. injectMembers pulls a
 * SocialLoginPresenter from the stored provider each time it runs and assigns it through the
 * static injectSocialLoginPresenter. That helper is public, so it can also set the field directly
 * from an existing presenter.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.social_login;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SocialLoginActivityMembersInjector implements MembersInjector<SocialLoginActivity> {
  private final Provider<SocialLoginPresenter> socialLoginPresenterProvider;

  public SocialLoginActivityMembersInjector(Provider<SocialLoginPresenter> socialLoginPresenterProvider) {
    this.socialLoginPresenterProvider = socialLoginPresenterProvider;
  }

  @Override
  public void injectMembers(SocialLoginActivity instance) {
    injectSocialLoginPresenter(instance, socialLoginPresenterProvider.get());
  }

  public static void injectSocialLoginPresenter(SocialLoginActivity activity, SocialLoginPresenter socialLoginPresenter) {
    activity.socialLoginPresenter = socialLoginPresenter;
  }
}
