package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword;

import dagger.MembersInjector;

public final class ResetPasswordActivityMembersInjector implements MembersInjector<ResetPasswordActivity> {
  /**
   * Assigns resetPasswordPresenter directly, so that field must not be private.
   */
  public static void injectDependency(ResetPasswordActivity instance,
      ResetPasswordPresenter dependency) {
    instance.resetPasswordPresenter = dependency;
  }
}
