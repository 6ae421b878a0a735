package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.delivery_returns.DeliveryReturnsFragment;

import javax.inject.Provider;

/**
 * Supplies a DeliveryReturnsFragment by handing the fragment given at construction to
 * FragmentInjectionModule.provideDeliveryReturnsScreen. The static provide() lets callers that
 * already hold both arguments skip the instance.
 */
public final class DeliveryReturnsFactory implements Provider<DeliveryReturnsFragment> {
  private final FragmentInjectionModule module;

  private final Fragment screen;

  public DeliveryReturnsFactory(FragmentInjectionModule module, Fragment screen) {
    this.module = module;
    this.screen = screen;
  }

  @Override
  public DeliveryReturnsFragment get() {
    return provide(module, screen);
  }

  /**
   * Nothing is cached, so each call reaches the module again, and a null result raises
   * NullPointerException through checkNotNullFromProvides.
   */
  public static DeliveryReturnsFragment provide(FragmentInjectionModule module, Fragment screen) {
    return Preconditions.checkNotNullFromProvides(module.provideDeliveryReturnsScreen(screen));
  }
}
