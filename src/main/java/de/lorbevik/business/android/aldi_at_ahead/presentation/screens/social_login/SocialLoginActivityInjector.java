/*
 * Entry point the activity component implements to populate a SocialLoginActivity.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.social_login;

public interface SocialLoginActivityInjector {
  void injectSocialLoginActivity(SocialLoginActivity socialLoginActivity);
}
