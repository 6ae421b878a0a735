package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation;

import dagger.MembersInjector;

public final class DebugInformationActivityMembersInjector implements MembersInjector<DebugInformationFragment> {
  /**
   * Assigns the field directly; a null presenter is stored unchanged.
   */
  public static void injectMembers(DebugInformationFragment instance,
      DebugInformationPresenter presenter) {
    instance.presenter = presenter;
  }
}
