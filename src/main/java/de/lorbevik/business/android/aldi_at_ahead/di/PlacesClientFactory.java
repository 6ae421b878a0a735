/*
 * Supplies a PlacesClient by fetching a Context from its provider and passing it to
 * AppModule.providePlacesClient. get() and the static provide() share that path.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlacesClientFactory implements Provider<PlacesClient> {
  private final Provider<Context> contextProvider;

  public PlacesClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlacesClient get() {
    // Nothing is cached, so every get() fetches a Context and calls AppModule again. A null client
    // throws NullPointerException.
    return provide(contextProvider.get());
  }

  public static PlacesClient provide(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.providePlacesClient(context));
  }
}
