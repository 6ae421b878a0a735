package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry;

import dagger.MembersInjector;

public final class EntryActivityMembersInjector implements MembersInjector<EntryActivity> {

  /**
   * Overwrites the presenter field directly. The field must be visible here.
   */
  public static void injectEntryDependency(EntryActivity instance, LoginEntryPresenter loginEntryPresenter) {
    instance.presenter = loginEntryPresenter;
  }
}
