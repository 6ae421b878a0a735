/*
 * Sets a MainActivity's mainPresenter field from a Provider. injectMembers takes one presenter per
 * call and forwards it to the static injectDependency, which writes the field directly and can
 * also be used with a presenter supplied by the caller.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {

    private final Provider<MainPresenter> mainPresenterProvider;

    public MainActivityMembersInjector(Provider<MainPresenter> mainPresenterProvider) {
        this.mainPresenterProvider = mainPresenterProvider;
    }

    @Override
    public void injectMembers(MainActivity instance) {
        injectDependency(instance, mainPresenterProvider.get());
    }

    public static void injectDependency(MainActivity instance, MainPresenter mainPresenter) {
        instance.mainPresenter = mainPresenter;
    }
}
