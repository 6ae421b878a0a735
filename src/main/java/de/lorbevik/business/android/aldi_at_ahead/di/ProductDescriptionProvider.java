/*
 * Produces the product_details_page ProductDescriptionFragment from
 * FragmentInjectionModule.provideProductDescriptionScreen; ScreenBindingsModule binds that
 * fragment to ProductDescriptionView.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.fragment.app.Fragment;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.description.ProductDescriptionFragment;

import javax.inject.Provider;

public final class ProductDescriptionProvider implements Provider {
  private final FragmentInjectionModule module;

  private final Provider<Fragment> fragmentProvider;

  public ProductDescriptionProvider(FragmentInjectionModule module,
      Provider<Fragment> fragmentProvider) {

    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ProductDescriptionFragment get() {
      // Steps run in order: fragmentProvider.get(), the module call, then
      // checkNotNullFromProvides, which throws NullPointerException on a null result.
      return checkNotNullFromProvides(module.provideProductDescriptionScreen(fragmentProvider.get()));
  }

  /**
   * Static form of the same lookup for callers that already hold the module and the Fragment; it
   * performs the same null check.
   */
  public static ProductDescriptionFragment provideProductDescription(
      FragmentInjectionModule instance, Fragment fragment) {
      return checkNotNullFromProvides(instance.provideProductDescriptionScreen(fragment));
  }
}
