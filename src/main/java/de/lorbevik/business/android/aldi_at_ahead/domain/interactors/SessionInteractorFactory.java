/*
 * Builds a ConfigFileInteractor from a scheduler provider, a disposable container and an
 * AppConfigLoader, and returns a new instance on each call.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.config3.AppConfigLoader;

import io.reactivex.disposables.CompositeDisposable;


import app.messaging.SchedulerProvider;

public final class SessionInteractorFactory {
  public static ConfigFileInteractor create(SchedulerProvider schedulerProvider,
      CompositeDisposable disposableContainer, AppConfigLoader loadConfigFile) {
    return new ConfigFileInteractor(schedulerProvider, disposableContainer, loadConfigFile);
  }
}
