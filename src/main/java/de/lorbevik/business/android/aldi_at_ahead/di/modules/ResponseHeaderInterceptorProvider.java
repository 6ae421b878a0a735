/*
 * Supplies the interceptor from NetworkModule.provideResponseHeaderInterceptor, which answers
 * requests from asset files in the mock environment and otherwise forwards them; get() resolves
 * the AssetManager it reads from.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import android.content.res.AssetManager;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class ResponseHeaderInterceptorProvider implements Provider {
  private final Provider<AssetManager> assetManagerProvider;

  public ResponseHeaderInterceptorProvider(Provider<AssetManager> assetManagerProvider) {
    this.assetManagerProvider = assetManagerProvider;
  }

  @Override
  public Interceptor get() {
    return provideResponseHeaderInterceptor(assetManagerProvider.get());
  }

  public static Interceptor provideResponseHeaderInterceptor(AssetManager assetManager) {
    // A null from the module throws here instead of being passed on.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideResponseHeaderInterceptor(assetManager));
  }
}
