/*
 * Fills BaseAldiApplication's two @Inject fields from Dagger providers. On every call,
 * injectMembers asks each provider for a value, first the debug data source and then the token
 * store, and hands each value to a static setter that writes the field directly. The static
 * setters also let callers set one field alone, and they can reach those package-private fields
 * only because this class is in the same package.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import dagger.MembersInjector;

import filestore.DebugDataSource;
import network.api.TokenStore;

import javax.inject.Provider;

public final class BaseApplicationMembersInjector implements MembersInjector<BaseAldiApplication> {
  private final Provider<DebugDataSource> debugDataSourceProvider;
  private final Provider<TokenStore> tokenStoreProvider;

  public BaseApplicationMembersInjector(Provider<DebugDataSource> debugDataSourceProvider,
      Provider<TokenStore> tokenStoreProvider) {
    this.debugDataSourceProvider = debugDataSourceProvider;
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public void injectMembers(BaseAldiApplication instance) {
    injectDebugDataSource(instance, this.debugDataSourceProvider.get());
    injectTokenStore(instance, this.tokenStoreProvider.get());
  }

  public static void injectDebugDataSource(BaseAldiApplication instance, DebugDataSource debugDataSource) {
    instance.debugDataSource = debugDataSource;
  }

  public static void injectTokenStore(BaseAldiApplication instance, TokenStore tokenStore) {
    instance.tokenStore = tokenStore;
  }
}
