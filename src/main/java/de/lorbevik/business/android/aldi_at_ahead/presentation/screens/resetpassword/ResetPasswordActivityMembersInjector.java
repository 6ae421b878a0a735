/*
 * Fills a ResetPasswordActivity's presenter field: injectMembers takes one presenter from the
 * provider per call and passes it to the static injectDependency.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ResetPasswordActivityMembersInjector implements MembersInjector<ResetPasswordActivity> {
  private final Provider<ResetPasswordPresenter> resetPasswordPresenterProvider;

  public ResetPasswordActivityMembersInjector(
      Provider<ResetPasswordPresenter> resetPasswordPresenterProvider) {
    this.resetPasswordPresenterProvider = resetPasswordPresenterProvider;
  }

  @Override
  public void injectMembers(ResetPasswordActivity instance) {
    injectDependency(instance, resetPasswordPresenterProvider.get());
  }

  public static void injectDependency(ResetPasswordActivity instance,
      ResetPasswordPresenter dependency) {
    // This is a direct field assignment, so the activity's presenter field has to be accessible
    // from this package, not private.
    instance.resetPasswordPresenter = dependency;
  }
}
