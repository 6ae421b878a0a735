/*
 * Fills a BasketFragment's presenter field. The static overload assigns a presenter the caller
 * already holds, and the instance method asks the provider for one on each call and passes it on.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BasketFragmentMembersInjector implements MembersInjector<BasketFragment> {
  private final Provider<BasketPresenter> presenterProvider;

  public BasketFragmentMembersInjector(Provider<BasketPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BasketFragment instance) {
    injectMembers(instance, presenterProvider.get());
  }
  public static void injectMembers(BasketFragment instance, BasketPresenter presenter) {
    instance.presenter = presenter;
  }
}
