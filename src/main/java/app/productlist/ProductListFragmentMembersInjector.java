/*
 * Assigns a ProductListFragment's presenter: injectMembers asks the provider for a presenter on
 * every call and passes it to the static injectPresenter, which writes the field directly.
 */
package app.productlist;

import dagger.MembersInjector;

import javax.inject.Provider;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils.ProductListPagePresenter;

public final class ProductListFragmentMembersInjector implements MembersInjector<ProductListFragment> {

    private final Provider<ProductListPagePresenter> presenterProvider;

    public ProductListFragmentMembersInjector(Provider<ProductListPagePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ProductListFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static so a field can be set without an injector instance; the direct assignment requires
     * the presenter field to be visible within this package.
     */
    public static void injectPresenter(ProductListFragment instance, ProductListPagePresenter presenter) {
        instance.presenter = presenter;
    }
}
