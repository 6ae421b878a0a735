/*
 * Supplies the ProductContract for a product-list screen. It draws a CatalogInteractor and a
 * ProductSearchInteractor from their providers, then lets
 * InteractorBindingsModule.provideFragmentProductListInteractor pick one by the stored fragment's
 * runtime type.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import app.contract.ProductContract;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.CatalogInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ProductSearchInteractor;

import javax.inject.Provider;

public final class FragmentSessionInteractorFactory implements Provider<ProductContract> {
  private final Fragment screen;

  /**
   * Yields the interactor for CategoryListingFragment and for every fragment that is neither that
   * nor ProductSearchFragment.
   */
  private final Provider<CatalogInteractor> catalogInteractorProvider;

  /**
   * Its interactor is returned only when the screen is a ProductSearchFragment that is not also a
   * CategoryListingFragment.
   */
  private final Provider<ProductSearchInteractor> productSearchInteractorProvider;

  public FragmentSessionInteractorFactory(Fragment screen,
      Provider<CatalogInteractor> catalogInteractorProvider,
      Provider<ProductSearchInteractor> productSearchInteractorProvider) {
    this.screen = screen;
    this.catalogInteractorProvider = catalogInteractorProvider;
    this.productSearchInteractorProvider = productSearchInteractorProvider;
  }

  @Override
  public ProductContract get() {
    // Both providers run on each get(), so a catalog interactor is produced even for a search
    // screen, where it is discarded.
    return provide(screen, catalogInteractorProvider.get(), productSearchInteractorProvider.get());
  }

  public static ProductContract provide(Fragment screen, CatalogInteractor catalogInteractor,
      ProductSearchInteractor productSearchInteractor) {
    // The chosen interactor comes back unchanged, so a NullPointerException here traces to the
    // provider that produced it.
    return Preconditions.checkNotNullFromProvides(InteractorBindingsModule.provideFragmentProductListInteractor(screen, catalogInteractor, productSearchInteractor));
  }
}
