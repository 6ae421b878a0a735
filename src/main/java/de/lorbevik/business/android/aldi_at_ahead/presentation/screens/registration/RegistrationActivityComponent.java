package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration;

/**
 * Injects the dependencies of {@link RegistrationActivity}.
 */
public interface RegistrationActivityComponent {
  /**
   * Called once per activity from HiltBaseMvpActivity.inject() after an unchecked cast.
   */
  void inject(RegistrationActivity registrationActivity);
}
