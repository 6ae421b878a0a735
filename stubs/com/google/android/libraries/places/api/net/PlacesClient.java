// Stand-in for com.google.android.libraries.places.api.net.PlacesClient (Google Places SDK, not served).
package com.google.android.libraries.places.api.net;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

/**
 * Declares only two of the real Places client's many methods.
 */
public interface PlacesClient {
    @NonNull
    Task<FetchPlaceResponse> fetchPlace(@NonNull FetchPlaceRequest request);

    @NonNull
    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
            @NonNull FindAutocompletePredictionsRequest request);
}
