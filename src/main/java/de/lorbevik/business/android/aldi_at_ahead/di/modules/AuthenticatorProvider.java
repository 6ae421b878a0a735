/*
 * Supplies the OkHttp Authenticator by passing a Lazy BasketRepository from its provider to
 * NetworkModule.provideAuthenticator; get() and the static method take the same path, and the
 * static one can be used without an instance.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import dagger.Lazy;

import network.api.BasketRepository;

import javax.inject.Provider;

import okhttp3.Authenticator;

public final class AuthenticatorProvider implements Provider {
  private final Provider<Lazy<BasketRepository>> basketRepositoryLazyProvider;

  public AuthenticatorProvider(Provider<Lazy<BasketRepository>> basketRepositoryLazyProvider) {
    this.basketRepositoryLazyProvider = basketRepositoryLazyProvider;
  }

  @Override
  public Authenticator get() {
    return provideAuthenticator(basketRepositoryLazyProvider.get());
  }

  public static Authenticator provideAuthenticator(Lazy<BasketRepository> basketRepository) {
    // Fails with an exception instead of returning null if the module yields null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideAuthenticator(basketRepository));
  }
}
