/*
 * Sets a ProductSearchFragment's presenter field from a MyListSearchPresenter provider.
 * injectMembers takes one presenter from the provider on each call and passes it to the static
 * injectDependency. That method writes the field directly, so the field must stay visible within
 * this package.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchMembersInjector implements MembersInjector<ProductSearchFragment> {

    private final Provider<MyListSearchPresenter> productSearchPresenterProvider;

    public SearchMembersInjector(Provider<MyListSearchPresenter> productSearchPresenterProvider) {
        this.productSearchPresenterProvider = productSearchPresenterProvider;
    }

    @Override
    public void injectMembers(ProductSearchFragment instance) {
        injectDependency(instance, productSearchPresenterProvider.get());
    }
    public static void injectDependency(ProductSearchFragment instance, MyListSearchPresenter productSearchPresenter) {
        instance.presenter = productSearchPresenter;
    }
}
