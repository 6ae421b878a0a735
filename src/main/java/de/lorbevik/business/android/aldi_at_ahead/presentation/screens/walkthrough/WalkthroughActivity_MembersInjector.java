/*
 * Assigns the WalkthroughPresenter field of a WalkthroughActivity. injectMembers takes a presenter
 * from the stored provider and the static setter writes it to the field.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalkthroughActivity_MembersInjector implements MembersInjector<WalkthroughActivity> {

    private final Provider<WalkthroughPresenter> presenterProvider;

    public WalkthroughActivity_MembersInjector(Provider<WalkthroughPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(WalkthroughActivity instance) {
        // Each call asks the provider again and overwrites the current presenter.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(WalkthroughActivity instance, WalkthroughPresenter presenter) {
        instance.presenter = presenter;
    }
}
