package app.hilt.fragment;

import dagger.MembersInjector;

/**
 * class is responsible for injecting the classes passed through in the StoreDetailFragment
 */
public final class FragmentMembersInjector implements MembersInjector<StoreDetailFragment> {

    /**
     * Writes the presenter field directly, so it must not be private.
     */
    public static void injectFactory(StoreDetailFragment instance, StoreDetailsPresenter factory) {
        instance.presenter = factory;
    }
}
