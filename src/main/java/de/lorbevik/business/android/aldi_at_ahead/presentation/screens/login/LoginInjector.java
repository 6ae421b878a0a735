/*
 * Component contract HiltLoginBaseActivity casts to when injecting a LoginActivity.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login;

public interface LoginInjector {
    void inject(LoginActivity loginActivity);
}
