// Stand-in for com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse (Google Places SDK, not served).
package com.google.android.libraries.places.api.net;

import androidx.annotation.NonNull;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import java.util.List;

public abstract class FindAutocompletePredictionsResponse {
    @NonNull
    public abstract List<AutocompletePrediction> getAutocompletePredictions();
}
