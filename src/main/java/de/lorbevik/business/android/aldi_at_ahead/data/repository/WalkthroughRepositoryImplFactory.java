/*
 * Creates WalkthroughRepositoryImpl instances in two ways: get asks the provider for
 * SharedPreferences on each call, and newInstance takes them directly. Both use the
 * package-private constructor from within the same package.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class WalkthroughRepositoryImplFactory implements Provider {
  private final Provider<SharedPreferences> preferencesProvider;

  public WalkthroughRepositoryImplFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public WalkthroughRepositoryImpl get() {
    return new WalkthroughRepositoryImpl(preferencesProvider.get());
  }

  public static WalkthroughRepositoryImpl newInstance(SharedPreferences preferences) {
    return new WalkthroughRepositoryImpl(preferences);
  }
}
