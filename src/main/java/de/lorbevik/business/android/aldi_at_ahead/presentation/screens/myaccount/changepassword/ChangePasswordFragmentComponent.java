/*
 * Declares the single method that the generated Hilt base fragment casts its component to in order
 * to inject a change-password fragment.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changepassword;

public interface ChangePasswordFragmentComponent {
  void inject(ChangePasswordFragment fragment);
}
