/*
 * Sets the presenter field of a SessionExpiredActivity. injectMembers asks the stored provider for
 * a presenter on each call and hands it to the static setter.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SessionExpiredActivityMembersInjector implements MembersInjector<SessionExpiredActivity> {

  private final Provider<SessionExpiredPresenter> sessionExpiredPresenterProvider;

  public SessionExpiredActivityMembersInjector(Provider<SessionExpiredPresenter> sessionExpiredPresenterProvider) {
    this.sessionExpiredPresenterProvider = sessionExpiredPresenterProvider;
  }

  @Override
  public void injectMembers(SessionExpiredActivity instance) {
    injectSessionExpiredDependency(instance, sessionExpiredPresenterProvider.get());
  }

  /**
   * Public and static, so generated injection code can assign the presenter directly. The value is
   * stored unchanged, without a null check, and replaces any previous presenter.
   */
  public static void injectSessionExpiredDependency(SessionExpiredActivity instance,
                                                    SessionExpiredPresenter sessionExpiredPresenter) {
    instance.presenter = sessionExpiredPresenter;
  }
}
