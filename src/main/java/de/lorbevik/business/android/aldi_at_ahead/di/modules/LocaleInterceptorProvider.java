/*
 * Supplies the locale Interceptor by passing a Lazy TokenStore to
 * NetworkModule.provideLocaleInterceptor; the Lazy defers creating the store until a request first
 * reads the token.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import dagger.Lazy;

import network.api.TokenStore;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class LocaleInterceptorProvider implements Provider {
  private final Provider<Lazy<TokenStore>> tokenStoreLazyProvider;

  public LocaleInterceptorProvider(Provider<Lazy<TokenStore>> tokenStoreLazyProvider) {
    this.tokenStoreLazyProvider = tokenStoreLazyProvider;
  }

  @Override
  public Interceptor get() {
    return provideLocaleInterceptor(tokenStoreLazyProvider.get());
  }

  public static Interceptor provideLocaleInterceptor(Lazy<TokenStore> tokenStore) {
    // Throws instead of returning null if the module method yields null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideLocaleInterceptor(tokenStore));
  }
}
