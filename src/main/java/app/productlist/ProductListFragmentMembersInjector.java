package app.productlist;

import dagger.MembersInjector;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils.ProductListPagePresenter;

public final class ProductListFragmentMembersInjector implements MembersInjector<ProductListFragment> {

    public static void injectPresenter(ProductListFragment instance, ProductListPagePresenter presenter) {
        // Writes the field directly, so presenter must not be private in ProductListFragment.
        instance.presenter = presenter;
    }
}
