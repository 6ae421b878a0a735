package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import disposables.DisposableContainer;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

import settingsusecases.PageConfiguration;

public final class ConfigInteractorFactory implements Provider {
  /**
   * Builds a ConfigInteractor around the given PageConfiguration.
   */
  public static ConfigInteractor create(SchedulerProvider schedulerProvider,
      DisposableContainer disposableContainer, PageConfiguration settings) {
    return new ConfigInteractor(schedulerProvider, disposableContainer, settings);
  }
}
