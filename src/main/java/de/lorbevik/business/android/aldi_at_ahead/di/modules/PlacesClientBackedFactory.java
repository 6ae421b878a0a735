/*
 * Supplies a PlaceSearchSource by passing the PlacesClient from its provider to
 * DataSourceProvidersModule.providePlacesDataSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import app.places.PlaceSearchSource;

import com.google.android.libraries.places.api.net.PlacesClient;

import javax.inject.Provider;

public final class PlacesClientBackedFactory implements Provider<PlaceSearchSource> {
  private final Provider<PlacesClient> placesClientProvider;

  public PlacesClientBackedFactory(Provider<PlacesClient> placesClientProvider) {
    this.placesClientProvider = placesClientProvider;
  }

  @Override public PlaceSearchSource get() {
    // The PlacesClient is requested again on each call, and only when get() runs.
    return providePlacesClientBacked(placesClientProvider.get());
  }

  public static PlaceSearchSource providePlacesClientBacked(PlacesClient placesClient) {
    // A null from the module method raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.providePlacesDataSource(placesClient));
  }
}
