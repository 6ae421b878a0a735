/*
 * Fills an EntryActivity's presenter field. injectMembers takes a value from the stored provider
 * and passes it to the static setter.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EntryActivityMembersInjector implements MembersInjector<EntryActivity> {
  private final Provider<LoginEntryPresenter> presenterProvider;

  public EntryActivityMembersInjector(Provider<LoginEntryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(EntryActivity instance) {
    injectEntryDependency(instance, presenterProvider.get());
  }

  /**
   * Static, so injection code can set the field without an instance of this class. It writes
   * whatever presenter it is given, with no check.
   */
  public static void injectEntryDependency(EntryActivity instance, LoginEntryPresenter loginEntryPresenter) {
    instance.presenter = loginEntryPresenter;
  }
}
