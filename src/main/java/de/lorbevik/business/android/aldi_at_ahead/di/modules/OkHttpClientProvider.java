/*
 * Supplies the OkHttpClient by resolving six dependencies from their providers and passing them to
 * NetworkModule.provideOkHttpClient, which wires the logging, mock-serving, locale and
 * authentication interceptors plus the Authenticator into one client. A null result makes
 * checkNotNullFromProvides throw.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import android.content.Context;

import javax.inject.Provider;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientProvider implements Provider {
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<Interceptor> localeInterceptorProvider;

  private final Provider<Interceptor> authenticationInterceptorProvider;

  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<Interceptor> responseHeaderInterceptorProvider;

  private final Provider<Context> contextProvider;

  /**
   * The three Interceptor providers share one type, so the compiler cannot catch a swap; the
   * caller has to pass them as locale, authentication, then response-header.
   */
  public OkHttpClientProvider(Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Interceptor> localeInterceptorProvider,
      Provider<Interceptor> authenticationInterceptorProvider,
      Provider<Authenticator> authenticatorProvider,
      Provider<Interceptor> responseHeaderInterceptorProvider, Provider<Context> contextProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.localeInterceptorProvider = localeInterceptorProvider;
    this.authenticationInterceptorProvider = authenticationInterceptorProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.responseHeaderInterceptorProvider = responseHeaderInterceptorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // Every dependency is resolved on each call, and a new client is built each time; the argument
    // order here must mirror NetworkModule.provideOkHttpClient, where the last Interceptor is the
    // one that serves mock data.
    return provideOkHttpClient(httpLoggingInterceptorProvider.get(), localeInterceptorProvider.get(), authenticationInterceptorProvider.get(), authenticatorProvider.get(), responseHeaderInterceptorProvider.get(), contextProvider.get());
  }

  public static OkHttpClient provideOkHttpClient(
      HttpLoggingInterceptor httpLoggingInterceptor, Interceptor localeInterceptor,
      Interceptor authenticationInterceptor, Authenticator authenticator,
      Interceptor responseHeaderInterceptor, Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideOkHttpClient(httpLoggingInterceptor, localeInterceptor, authenticationInterceptor, authenticator, responseHeaderInterceptor, context));
  }
}
