/*
 * Exposes FragmentInjectionModule.provideProductDeliveryReturnsScreen both through the Provider
 * interface and through a static helper, guarding each result with checkNotNullFromProvides.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.fragment.app.Fragment;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship.DeliveryReturnsFragment;

import javax.inject.Provider;

/**
 * Yields the no-dropship DeliveryReturnsFragment via provideProductDeliveryReturnsScreen, not the
 * product page's one. ScreenBindingsModule maps this type to its DeliveryReturnsView.
 * Each get() reads fragmentProvider again.
 */
public final class DeliveryReturnsProvider implements Provider {
  private final FragmentInjectionModule module;

  private final Provider<Fragment> fragmentProvider;

  public DeliveryReturnsProvider(FragmentInjectionModule module,
      Provider<Fragment> fragmentProvider) {

    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DeliveryReturnsFragment get() {
      // The DeliveryReturnsFragment here is the one imported from
      // productdeliveryandreturnsnodropship; pointing the import at the product_details_page class
      // of the same name would change which fragment and which view binding this provider feeds.
      return checkNotNullFromProvides(module.provideProductDeliveryReturnsScreen(fragmentProvider.get()));
  }

  public static DeliveryReturnsFragment provideDeliveryReturns(FragmentInjectionModule instance,
      Fragment fragment) {
      return checkNotNullFromProvides(instance.provideProductDeliveryReturnsScreen(fragment));
  }
}
