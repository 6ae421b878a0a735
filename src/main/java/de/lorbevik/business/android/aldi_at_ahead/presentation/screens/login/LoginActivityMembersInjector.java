/*
 * Sets a LoginActivity's loginPresenter field from a Provider. injectMembers gets one presenter
 * per call and passes it to the static injectDependency, which assigns the field directly and can
 * also be called with a presenter the caller supplies.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {

    private final Provider<LoginPresenter> loginPresenterProvider;

    public LoginActivityMembersInjector(Provider<LoginPresenter> loginPresenterProvider) {
        this.loginPresenterProvider = loginPresenterProvider;
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        injectDependency(instance, loginPresenterProvider.get());
    }
    public static void injectDependency(LoginActivity instance, LoginPresenter loginPresenter) {
        instance.loginPresenter = loginPresenter;
    }
}
