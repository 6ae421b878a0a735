/*
 * Resolves the basket screen by passing the host Fragment to an instance method of
 * FragmentInjectionModule, which casts it.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.fragment.app.Fragment;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketFragment;

import javax.inject.Provider;

public final class BasketFragmentFactory implements Provider<BasketFragment> {
  public static BasketFragment createBasketScreen(FragmentInjectionModule instance,
      Fragment host) {
    // The module's cast throws ClassCastException for any other fragment class; a null host casts
    // to null, which then fails the null check.
    return checkNotNullFromProvides(instance.provideBasketScreen(host));
  }

  @Override
  public BasketFragment get() {
    throw new UnsupportedOperationException();
  }
}
