/*
 * Declares the call a component uses to fill a RegistrationUsernameFragment's dependencies.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.username;

public interface UsernameFragmentInjector {
  void injectFragment(RegistrationUsernameFragment registrationUsernameFragment);
}
