/*
 * Fills ChangeEmailFragment's presenter field. On each call, injectMembers asks the provider for a
 * ChangeEmailPresenter and passes it to the static injectDispatcher, which assigns the field
 * directly.
 */
package app.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FragmentMembersInjector implements MembersInjector<ChangeEmailFragment> {

    private final Provider<ChangeEmailPresenter> dispatcherProvider;

    public FragmentMembersInjector(Provider<ChangeEmailPresenter> dispatcherProvider) {
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public void injectMembers(ChangeEmailFragment instance) {
        injectDispatcher(instance, dispatcherProvider.get());
    }

    public static void injectDispatcher(ChangeEmailFragment instance, ChangeEmailPresenter dispatcher) {
        instance.presenter = dispatcher;
    }
}
