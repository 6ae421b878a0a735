package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.password;

/**
 * Injects the dependencies of {@link RegistrationPasswordFragment}.
 */
public interface RegistrationPasswordFragmentComponent {
  /**
   * Invoked once per fragment from HiltRegistrationPasswordBaseFragment.inject().
   */
  void inject(RegistrationPasswordFragment registrationPasswordFragment);
}
