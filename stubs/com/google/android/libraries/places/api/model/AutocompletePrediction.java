// Stand-in for com.google.android.libraries.places.api.model.AutocompletePrediction (Google Places SDK, not served).
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AutocompletePrediction {
    @NonNull
    public abstract String getPlaceId();

    @NonNull
    public abstract SpannableString getFullText(@Nullable CharacterStyle matchStyle);
}
