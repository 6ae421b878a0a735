/*
 * Resolves the recipe interactor on demand. Each get() draws one object from each of two providers
 * and passes both, with the stored fragment, to the module to choose.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import app.contract.InteractorC;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ProductInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ProductInteractor2;

import javax.inject.Provider;

/**
 * Returns an InteractorC for the fixed screen through provideFragmentRecipeInteractor. Only
 * SearchRecipesFragment receives productInteractor2; every other screen gets productInteractor.
 */
public final class FragmentRecipeInteractorFactory implements Provider<InteractorC> {
  private final Fragment screen;

  /**
   * Yields the interactor for RecipeListWithMboxFragment and, as the fallback, for any other
   * fragment, a null one included.
   */
  private final Provider<ProductInteractor> productInteractorProvider;

  private final Provider<ProductInteractor2> productInteractor2Provider;

  public FragmentRecipeInteractorFactory(Fragment screen,
      Provider<ProductInteractor> productInteractorProvider,
      Provider<ProductInteractor2> productInteractor2Provider) {
    this.screen = screen;
    this.productInteractorProvider = productInteractorProvider;
    this.productInteractor2Provider = productInteractor2Provider;
  }

  @Override
  public InteractorC get() {
    // Both providers are asked on every call, even though only one of the two results is ever
    // returned.
    return provide(screen, productInteractorProvider.get(), productInteractor2Provider.get());
  }

  public static InteractorC provide(Fragment screen, ProductInteractor productInteractor,
      ProductInteractor2 productInteractor2) {
    // A null from whichever interactor is chosen passes through the module unchanged and makes
    // checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(InteractorBindingsModule.provideFragmentRecipeInteractor(screen, productInteractor, productInteractor2));
  }
}
