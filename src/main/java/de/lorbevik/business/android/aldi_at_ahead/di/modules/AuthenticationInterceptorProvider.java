/*
 * Supplies the authentication OkHttp Interceptor: get() pulls a Lazy BasketRepository from the
 * injected provider and hands it to NetworkModule.provideAuthenticationInterceptor, so the
 * repository itself is not built here.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import dagger.Lazy;

import network.api.BasketRepository;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class AuthenticationInterceptorProvider implements Provider {
  private final Provider<Lazy<BasketRepository>> basketRepositoryLazyProvider;

  public AuthenticationInterceptorProvider(Provider<Lazy<BasketRepository>> basketRepositoryLazyProvider) {
    this.basketRepositoryLazyProvider = basketRepositoryLazyProvider;
  }

  @Override
  public Interceptor get() {
    return provideAuthenticationInterceptor(basketRepositoryLazyProvider.get());
  }

  public static Interceptor provideAuthenticationInterceptor(
      Lazy<BasketRepository> basketRepository) {
    // checkNotNullFromProvides throws if the module method returns null; each call yields a new
    // interceptor, because nothing is cached here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideAuthenticationInterceptor(basketRepository));
  }
}
