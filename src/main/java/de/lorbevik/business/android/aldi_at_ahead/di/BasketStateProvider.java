/*
 * Supplies a MarketingConsentFragment by handing the current Fragment to
 * FragmentInjectionModule.provideMarketingConsentScreen and refusing a null result. get() reads
 * fragmentProvider on every call; the static provideBasketState does the same for a caller that
 * already holds the module and Fragment.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.fragment.app.Fragment;

import app.marketing.consent.MarketingConsentFragment;

import javax.inject.Provider;

public final class BasketStateProvider implements Provider {
  private final FragmentInjectionModule module;

  private final Provider<Fragment> fragmentProvider;

  public BasketStateProvider(FragmentInjectionModule module, Provider<Fragment> fragmentProvider) {

    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MarketingConsentFragment get() {
      // checkNotNullFromProvides throws NullPointerException when the module returns null.
      return checkNotNullFromProvides(module.provideMarketingConsentScreen(fragmentProvider.get()));
  }

  public static MarketingConsentFragment provideBasketState(FragmentInjectionModule instance,
      Fragment fragment) {
      return checkNotNullFromProvides(instance.provideMarketingConsentScreen(fragment));
  }
}
