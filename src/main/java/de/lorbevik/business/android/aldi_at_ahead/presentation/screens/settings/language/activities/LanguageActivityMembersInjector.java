/*
 * Fills a LanguageActivity's languagePresenter field. injectMembers obtains a LanguagePresenter
 * from the stored provider on every call and assigns it through the static injectPresenter, which
 * callers can also use directly to set that field from an existing presenter.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LanguageActivityMembersInjector implements MembersInjector<LanguageActivity> {
  private final Provider<LanguagePresenter> presenterProvider;

  public LanguageActivityMembersInjector(Provider<LanguagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LanguageActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LanguageActivity activity, LanguagePresenter presenter) {
    activity.languagePresenter = presenter;
  }
}
