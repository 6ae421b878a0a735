package app.fragment;

import dagger.MembersInjector;

public final class FragmentMembersInjector implements MembersInjector<ChangeEmailFragment> {

    /**
     * Writes the presenter field directly, so that field must stay non-private.
     */
    public static void injectDispatcher(ChangeEmailFragment instance, ChangeEmailPresenter dispatcher) {
        instance.presenter = dispatcher;
    }
}
