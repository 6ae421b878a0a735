// Stand-in for com.google.android.libraries.places.api.Places (Google Places SDK, not served): keeps the API key; its client reaches no
// Places server.
package com.google.android.libraries.places.api;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.io.IOException;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(@NonNull Context context, @NonNull String key) {
        apiKey = key;
    }

    @NonNull
    public static synchronized PlacesClient createClient(@NonNull Context context) {
        if (apiKey == null) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new PlacesClient() {
            @NonNull
            @Override
            public Task<FetchPlaceResponse> fetchPlace(@NonNull FetchPlaceRequest request) {
                return Tasks.forException(new IOException("The Places API is not reachable"));
            }

            @NonNull
            @Override
            public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
                    @NonNull FindAutocompletePredictionsRequest request) {
                return Tasks.forException(new IOException("The Places API is not reachable"));
            }
        };
    }
}
