/*
 * Injection entry point that HiltPasswordConfirmationFragment casts its generated component to.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate;

public interface PasswordConfirmationFragmentComponent {
  void inject(PasswordConfirmationFragment fragment);
}
