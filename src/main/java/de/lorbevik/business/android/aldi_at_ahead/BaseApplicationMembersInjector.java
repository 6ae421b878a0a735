package de.lorbevik.business.android.aldi_at_ahead;

import dagger.MembersInjector;

import filestore.DebugDataSource;
import network.api.TokenStore;

import javax.inject.Provider;

/**
 * Sets BaseAldiApplication's injected fields from providers.
 */
public final class BaseApplicationMembersInjector implements MembersInjector<BaseAldiApplication> {
  private final Provider<DebugDataSource> startupTaskProvider;
  private final Provider<TokenStore> userDataProvider;

  public BaseApplicationMembersInjector(Provider<DebugDataSource> startupTaskProvider,
      Provider<TokenStore> userDataProvider) {
    this.startupTaskProvider = startupTaskProvider;
    this.userDataProvider = userDataProvider;
  }

  @Override
  public void injectMembers(BaseAldiApplication instance) {
    // Each call asks both providers anew; scoping decides whether the same instance returns.
    injectStartupTask(instance, this.startupTaskProvider.get());
    injectUserDataProvider(instance, this.userDataProvider.get());
  }

  /**
   * Assigns directly, which requires the field to stay non-private in this package.
   */
  public static void injectStartupTask(BaseAldiApplication instance, DebugDataSource startupTask) {
    instance.startupTask = startupTask;
  }

  public static void injectUserDataProvider(BaseAldiApplication instance, TokenStore userDataProvider) {
    instance.userDataProvider = userDataProvider;
  }
}
