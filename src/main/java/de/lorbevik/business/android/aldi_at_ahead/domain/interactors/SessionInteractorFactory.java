package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.config3.AppConfigLoader;

import disposables.DisposableContainer;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

public final class SessionInteractorFactory implements Provider {
  /**
   * Builds a ConfigFileInteractor around the given AppConfigLoader.
   */
  public static ConfigFileInteractor create(SchedulerProvider schedulerProvider,
      DisposableContainer disposableContainer, AppConfigLoader loadConfigFile) {
    return new ConfigFileInteractor(schedulerProvider, disposableContainer, loadConfigFile);
  }
}
