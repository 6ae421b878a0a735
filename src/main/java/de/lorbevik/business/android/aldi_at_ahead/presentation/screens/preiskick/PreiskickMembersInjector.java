/*
 * Dagger members injector that sets the presenter field of a PreiskickFragment from a provider.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreiskickMembersInjector implements MembersInjector<PreiskickFragment> {
    private final Provider<PreiskickPresenter> presenterProvider;

    public PreiskickMembersInjector(Provider<PreiskickPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Takes a value from the provider on each call; whether that is a new presenter depends on the
     * provider's scope.
     */
    @Override
    public void injectMembers(PreiskickFragment instance) {
        PreiskickMembersInjector.injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(PreiskickFragment instance, PreiskickPresenter presenter) {
        instance.presenter = presenter;
    }
}
