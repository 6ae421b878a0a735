/*
 * Supplies a ConfigContract by drawing a ConfigInteractor from its provider and passing it through
 * InteractorBindingsModule.provideConfigInteractor, which returns that same object under the
 * contract type.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import contract.ConfigContract;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigInteractor;

import javax.inject.Provider;

public final class ConfigInteractorFactory implements Provider<ConfigContract> {
  private final Provider<ConfigInteractor> interactorProvider;

  public ConfigInteractorFactory(Provider<ConfigInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ConfigContract get() {
    // The provider is asked on every get(), and this class caches nothing between calls.
    return provide(interactorProvider.get());
  }

  public static ConfigContract provide(ConfigInteractor interactor) {
    // A null interactor passes unchanged through the module and then makes
    // checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(InteractorBindingsModule.provideConfigInteractor(interactor));
  }
}
