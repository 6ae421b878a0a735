package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry;

import dagger.MembersInjector;

public final class SessionExpiredActivityMembersInjector implements MembersInjector<SessionExpiredActivity> {

  /**
   * Overwrites the presenter field directly. The field must be visible from this package.
   */
  public static void injectSessionExpiredDependency(SessionExpiredActivity instance,
                                                    SessionExpiredPresenter sessionExpiredPresenter) {
    instance.presenter = sessionExpiredPresenter;
  }
}
