/*
 * Injection entry point that HiltDeactivateFragment casts its generated component to.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate;

public interface DeactivateFragmentComponent {
  void inject(DeactivateAccountFragment fragment);
}
