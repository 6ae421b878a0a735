package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket;

import dagger.MembersInjector;

public final class BasketFragmentMembersInjector implements MembersInjector<BasketFragment> {
  /**
   * Assigns the field directly; a null presenter is stored as is.
   */
  public static void injectMembers(BasketFragment instance, BasketPresenter presenter) {
    instance.presenter = presenter;
  }
}
