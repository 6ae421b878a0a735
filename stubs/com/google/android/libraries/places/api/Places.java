// Stand-in for com.google.android.libraries.places.api.Places (Google Places SDK): there is no Places server here, so
// its client is a small working replacement over a list of Swiss places (name, address, coordinates): the towns of
// the back end's stores (stubs/backend/stores.json) and a few without a store. findAutocompletePredictions answers
// the places whose name holds the typed text (any case), fetchPlace the place of a prediction's id with the fields
// asked for.
package com.google.android.libraries.places.api;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class Places {
    private static String apiKey;

    /** The places the client knows: id, name, address, latitude, longitude; all of them in Switzerland ("ch"). */
    private static final String[][] KNOWN = {
            {"ch-zuerich", "Zürich", "8001 Zürich, Schweiz", "47.3769", "8.5417"},
            {"ch-winterthur", "Winterthur", "8400 Winterthur, Schweiz", "47.5001", "8.7241"},
            {"ch-bern", "Bern", "3011 Bern, Schweiz", "46.9480", "7.4474"},
            {"ch-basel", "Basel", "4051 Basel, Schweiz", "47.5596", "7.5886"},
            {"ch-baden", "Baden", "5400 Baden AG, Schweiz", "47.4733", "8.3066"},
            {"ch-solothurn", "Solothurn", "4500 Solothurn, Schweiz", "47.2088", "7.5323"},
            {"ch-olten", "Olten", "4600 Olten, Schweiz", "47.3499", "7.9077"},
            {"ch-luzern", "Luzern", "6003 Luzern, Schweiz", "47.0502", "8.3093"},
            {"ch-lugano", "Lugano", "6900 Lugano, Schweiz", "46.0037", "8.9511"},
    };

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
                for (String[] known : KNOWN) {
                    if (known[0].equals(request.getPlaceId())) {
                        Place place = place(known, request.getPlaceFields());
                        return Tasks.forResult(new FetchPlaceResponse() {
                            @NonNull
                            @Override
                            public Place getPlace() {
                                return place;
                            }
                        });
                    }
                }
                // An unknown id fails the task with IllegalArgumentException; the Places SDK fails
                // it with an ApiException.
                return Tasks.forException(new IllegalArgumentException("No place with the id " + request.getPlaceId()));
            }

            @NonNull
            @Override
            public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
                    @NonNull FindAutocompletePredictionsRequest request) {
                String query = request.getQuery() == null ? "" : request.getQuery().trim().toLowerCase(Locale.ROOT);
                List<AutocompletePrediction> predictions = new ArrayList<>();
                // The request's types filter is never read, while the Places SDK keeps only
                // predictions of the types it names.
                boolean inCountry = request.getCountries().isEmpty() || request.getCountries().contains("ch");
                for (String[] known : KNOWN) {
                    if (inCountry && !query.isEmpty() && known[1].toLowerCase(Locale.ROOT).contains(query)) {
                        predictions.add(prediction(known, query));
                    }
                }
                return Tasks.forResult(new FindAutocompletePredictionsResponse() {
                    @NonNull
                    @Override
                    public List<AutocompletePrediction> getAutocompletePredictions() {
                        return predictions;
                    }
                });
            }
        };
    }

    /** The place with only the fields asked for; the others stay null. */
    private static Place place(String[] known, List<Place.Field> fields) {
        String name = fields.contains(Place.Field.NAME) ? known[1] : null;
        LatLng latLng = fields.contains(Place.Field.LAT_LNG)
                ? new LatLng(Double.parseDouble(known[3]), Double.parseDouble(known[4])) : null;
        return new Place() {
            @Nullable
            @Override
            public LatLng getLatLng() {
                return latLng;
            }

            @Nullable
            @Override
            public String getName() {
                return name;
            }
        };
    }

    /** A prediction reads "name, address"; a match style marks the typed text in the name. */
    private static AutocompletePrediction prediction(String[] known, String query) {
        return new AutocompletePrediction() {
            @NonNull
            @Override
            public String getPlaceId() {
                return known[0];
            }

            @NonNull
            @Override
            public SpannableString getFullText(@Nullable CharacterStyle matchStyle) {
                SpannableString fullText = new SpannableString(known[1] + ", " + known[2]);
                if (matchStyle != null) {
                    int start = known[1].toLowerCase(Locale.ROOT).indexOf(query);
                    fullText.setSpan(CharacterStyle.wrap(matchStyle), start, start + query.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return fullText;
            }
        };
    }
}
