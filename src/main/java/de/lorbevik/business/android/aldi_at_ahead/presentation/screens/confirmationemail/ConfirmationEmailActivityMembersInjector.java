package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.confirmationemail;

import dagger.MembersInjector;

public final class ConfirmationEmailActivityMembersInjector implements MembersInjector<ConfirmationEmailActivity> {
  /**
   * Assigns the field directly; a null presenter is stored unchanged.
   */
  public static void injectMembers(ConfirmationEmailActivity instance,
      ConfirmationEmailPresenter presenter) {
      instance.presenter = presenter;
  }
}
