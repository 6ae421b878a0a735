package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate;

import dagger.MembersInjector;

public final class DeactivateFragmentMembersInjector implements MembersInjector<DeactivateAccountFragment> {

  /**
   * Writes the presenter field directly, so that field must stay non-private.
   */
  public static void injectPresenter(DeactivateAccountFragment instance,
      DeactivatePresenter presenter) {
    instance.presenter = presenter;
  }
}
