/*
 * Supplies a GetSuggestionLocationUseCase from a PreferenceStore, returning the result of
 * DataSourceProvidersModule.provideFileSource as that type.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import location.GetSuggestionLocationUseCase;

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;

import javax.inject.Provider;

public final class UtilsBackedServiceFactory implements Provider<GetSuggestionLocationUseCase> {
  private final Provider<PreferenceStore> preferenceStoreProvider;

  public UtilsBackedServiceFactory(Provider<PreferenceStore> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override public GetSuggestionLocationUseCase get() {
    // Each call resolves the PreferenceStore again and reruns the module method.
    return provideUtilsBackedService(preferenceStoreProvider.get());
  }

  public static GetSuggestionLocationUseCase provideUtilsBackedService(PreferenceStore preferenceStore) {
    // A null module result is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.provideFileSource(preferenceStore));
  }
}
