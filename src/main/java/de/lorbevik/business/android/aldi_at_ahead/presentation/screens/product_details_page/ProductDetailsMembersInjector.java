/*
 * Dagger members injector that sets the debug data source and the presenter of a
 * ProductDetailsFragment from two providers.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page;

import filestore.DebugDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailsMembersInjector implements MembersInjector<de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsFragment> {
    private final Provider<DebugDataSource> debugDataSourceProvider;
    private final Provider<ProductDetailsPresenter> presenterProvider;

    public ProductDetailsMembersInjector(Provider<DebugDataSource> debugDataSourceProvider,
            Provider<ProductDetailsPresenter> presenterProvider) {
        this.debugDataSourceProvider = debugDataSourceProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Sets the data source before the presenter, taking a value from each provider on every call.
     */
    @Override
    public void injectMembers(ProductDetailsFragment instance) {
        injectFirstDependency(instance, debugDataSourceProvider.get());
        injectSecondDependency(instance, presenterProvider.get());
    }

    /**
     * Static, so it can be called without an injector instance; the assignment needs the
     * fragment's field to be visible within this package.
     */
    public static void injectFirstDependency(ProductDetailsFragment instance,
            DebugDataSource debugDataSource) {
        instance.debugDataSource = debugDataSource;
    }

    public static void injectSecondDependency(ProductDetailsFragment instance,
            ProductDetailsPresenter presenter) {
        instance.presenter = presenter;
    }
}
