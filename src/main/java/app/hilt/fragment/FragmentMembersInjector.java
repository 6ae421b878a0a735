/*
 * Sets the presenter field of a StoreDetailFragment: injectMembers pulls a presenter from the
 * provider on each call and passes it to the static injectFactory, which performs the field
 * assignment and can also be called directly.
 */
package app.hilt.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * class is responsible for injecting the classes passed through in the StoreDetailFragment
 */
public final class FragmentMembersInjector implements MembersInjector<StoreDetailFragment> {
    private final Provider<StoreDetailsPresenter> presenterProvider;

    public FragmentMembersInjector(Provider<StoreDetailsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(StoreDetailFragment instance) {
        injectFactory(instance, presenterProvider.get());
    }


    public static void injectFactory(StoreDetailFragment instance, StoreDetailsPresenter factory) {
        instance.presenter = factory;
    }
}
