package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.email;

/**
 * Injects the dependencies of {@link RegistrationEmailFragment}.
 */
public interface RegistrationEmailFragmentComponent {
  /**
   * Called once per fragment by HiltRegistrationEmailBaseFragment.inject().
   */
  void inject(RegistrationEmailFragment registrationEmailFragment);
}
