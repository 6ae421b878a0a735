/*
 * Supplies Retrofit by resolving the OkHttpClient and Gson providers and passing both to
 * NetworkModule.provideRetrofit, which binds them to the configured base URL;
 * checkNotNullFromProvides throws on a null result.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import com.google.gson.Gson;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitProvider implements Provider {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public RetrofitProvider(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Both dependencies are resolved per call, so each get() builds a new Retrofit instance.
    return provideRetrofit(okHttpClientProvider.get(), gsonProvider.get());
  }

  public static Retrofit provideRetrofit(OkHttpClient okHttpClient, Gson gson) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideRetrofit(okHttpClient, gson));
  }
}
