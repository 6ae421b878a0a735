/*
 * Supplies a SearchTracker for a ProductListFragment through
 * SearchTrackingModule.Companion.provideProductListSearchTracker. It holds only the fragment
 * provider; no module instance is kept, because the tracker comes from a call on the companion
 * object.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.productlist.ProductListFragment;
import app.productlist.SearchTracker;

import javax.inject.Provider;

public final class CheckoutViewModelProvider implements Provider {
  private final Provider<ProductListFragment> fragmentProvider;

  public CheckoutViewModelProvider(Provider<ProductListFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SearchTracker get() {
    // get() defers to the static method, so both paths share one null check.
    return provideCheckoutViewModel(fragmentProvider.get());
  }

  public static SearchTracker provideCheckoutViewModel(ProductListFragment fragment) {
      return checkNotNullFromProvides(SearchTrackingModule.Companion.provideProductListSearchTracker(fragment));
  }
}
