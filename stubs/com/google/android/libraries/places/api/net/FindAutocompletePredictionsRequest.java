// Stand-in for com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest (Google Places SDK, not served).
package com.google.android.libraries.places.api.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FindAutocompletePredictionsRequest {
    private final String query;
    private final List<String> typesFilter;
    private final List<String> countries;

    private FindAutocompletePredictionsRequest(Builder builder) {
        query = builder.query;
        typesFilter = builder.typesFilter;
        countries = builder.countries;
    }

    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    @Nullable
    public String getQuery() {
        return query;
    }

    @NonNull
    public List<String> getTypesFilter() {
        return typesFilter;
    }

    @NonNull
    public List<String> getCountries() {
        return countries;
    }

    public static final class Builder {
        private String query;
        private List<String> typesFilter = new ArrayList<>();
        private List<String> countries = new ArrayList<>();

        @NonNull
        public Builder setQuery(@Nullable String query) {
            this.query = query;
            return this;
        }

        @NonNull
        public Builder setTypesFilter(@NonNull List<String> typesFilter) {
            this.typesFilter = new ArrayList<>(typesFilter);
            return this;
        }

        @NonNull
        public Builder setCountries(@NonNull String... countries) {
            this.countries = new ArrayList<>(Arrays.asList(countries));
            return this;
        }

        @NonNull
        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(this);
        }
    }
}
