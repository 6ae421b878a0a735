/*
 * Sets a MyListFragment's myListPresenter field from a Provider. injectMembers takes one presenter
 * per call and passes it to the static injectDependency, which assigns the field directly and can
 * also be called with a presenter the caller already has.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyListMembersInjector implements MembersInjector<MyListFragment> {

    private final Provider<MyListPresenter> myListPresenterProvider;

    public MyListMembersInjector(Provider<MyListPresenter> myListPresenterProvider) {
        this.myListPresenterProvider = myListPresenterProvider;
    }

    @Override
    public void injectMembers(MyListFragment instance) {
        injectDependency(instance, myListPresenterProvider.get());
    }
    public static void injectDependency(MyListFragment instance, MyListPresenter myListPresenter) {
        instance.myListPresenter = myListPresenter;
    }
}
