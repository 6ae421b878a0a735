/*
 * Declares the call a component uses to fill a ResetPasswordActivity's dependencies.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword;

public interface ResetPasswordActivityInjector {
  void injectActivity(ResetPasswordActivity resetPasswordActivity);
}
