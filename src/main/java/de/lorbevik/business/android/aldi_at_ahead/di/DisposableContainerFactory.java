package de.lorbevik.business.android.aldi_at_ahead.di;

import static injection.Preconditions.checkProvidesReturn;

import disposables.DisposableContainer;

import javax.inject.Provider;

/**
 * Unlike most factories here, get() works and returns a new container on every call, because the
 * module method is unscoped.
 */
public final class DisposableContainerFactory implements Provider<DisposableContainer> {
  public static DisposableContainer provideDisposableContainer() {
      return checkProvidesReturn(AppModule.provideDisposableContainer());
  }

  @Override
  public DisposableContainer get() {
    return provideDisposableContainer();
  }
}
