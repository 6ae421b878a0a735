/*
 * Builds a ConfigInteractor, whose constructor is package-private, so code outside this package
 * can create one. Each call returns a new instance.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import io.reactivex.disposables.CompositeDisposable;


import app.messaging.SchedulerProvider;

import app.pageconfig.PageConfiguration;

public final class ConfigInteractorFactory {
  public static ConfigInteractor create(SchedulerProvider schedulerProvider,
      CompositeDisposable disposableContainer, PageConfiguration settings) {
    return new ConfigInteractor(schedulerProvider, disposableContainer, settings);
  }
}
