package de.lorbevik.business.android.aldi_at_ahead.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.fragment.app.Fragment;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship.ProductDeliveryAndReturnsFragment;

import javax.inject.Provider;

/**
 * Yields ProductDeliveryAndReturnsFragment via provideProductDeliveryReturnsScreen, not
 * DeliveryReturnsFragment. ScreenBindingsModule maps this type to ProductDeliveryAndReturnsView.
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
  public ProductDeliveryAndReturnsFragment get() {
      return checkNotNullFromProvides(module.provideProductDeliveryReturnsScreen(fragmentProvider.get()));
  }

  public static ProductDeliveryAndReturnsFragment provideDeliveryReturns(FragmentInjectionModule instance,
      Fragment fragment) {
      return checkNotNullFromProvides(instance.provideProductDeliveryReturnsScreen(fragment));
  }
}
