/*
 * A numeric range facet that holds the full range it started with and the range that has been
 * picked. Each output (display text, query values, query string, formatted range and selected
 * count) first checks whether both selected bounds still equal the initial ones. If they do, it
 * returns an empty result or zero, so an untouched range adds nothing to a query. The setters
 * change one bound at a time, with no checks or notifications. The four ints follow key and label
 * in the parcel, in a fixed order.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class RangeFacet extends Facet {

    private int initialMin;
    private int initialMax;
    private int selectedMin;
    private int selectedMax;

    public RangeFacet(@NonNull String key,
                      @NonNull String label,
                      int initialMin,
                      int initialMax,
                      int selectedMin,
                      int selectedMax) {
        super(key, label);
        this.initialMin = initialMin;
        this.initialMax = initialMax;
        this.selectedMin = selectedMin;
        this.selectedMax = selectedMax;
    }

    public String formatRange(String prefix) {
        // Only the exact pair counts as unchanged; moving either bound alone makes the range
        // active.
        if (selectedMin == initialMin && selectedMax == initialMax) {
            return "";
        }

        // Formats with the default locale, as getDisplayValue also does implicitly, so the digits
        // follow that locale.
        return String.format(Locale.getDefault(),
                "%s %d - %s %d", prefix, selectedMin, prefix, selectedMax);
    }

    public void setSelectedMax(int selectedMax) {
        this.selectedMax = selectedMax;
    }

    public void setInitialMax(int initialMax) {
        this.initialMax = initialMax;
    }

    public void setSelectedMin(int selectedMin) {
        this.selectedMin = selectedMin;
    }

    public void setInitialMin(int initialMin) {
        this.initialMin = initialMin;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        RangeFacet that = (RangeFacet) o;
        return initialMin == that.initialMin &&
                initialMax == that.initialMax &&
                selectedMin == that.selectedMin &&
                selectedMax == that.selectedMax;
    }

    @Override
    public List<String> getQueryValues() {
        if (selectedMin == initialMin && selectedMax == initialMax) {
            return Collections.emptyList();
        }
        // Locale.ROOT keeps ASCII digits in the query whatever the device locale. For key price,
        // an initial range of 0 to 100 and a selected range of 10 to 50, the result is the single
        // element price:[10 TO 50].
        return Collections.singletonList(String.format(Locale.ROOT, "%s:[%d TO %d]", getKey(), selectedMin, selectedMax));
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), initialMin, initialMax, selectedMin, selectedMax);
    }

    @Override
    public int getSelectedCount() {
        // At most one, because the whole range counts as a single active filter.
        return (selectedMin == initialMin && selectedMax == initialMax) ? 0 : 1;
    }

    @Override
    public String toQueryString() {
        if (selectedMin == initialMin && selectedMax == initialMax) {
            return "";
        }
        // Builds the same text as the single query value, so the two outputs stay in step.
        return String.format(Locale.ROOT, "%s:[%d TO %d]", getKey(), selectedMin, selectedMax);
    }

    @Override
    public String getDisplayValue() {
        if (selectedMin == initialMin && selectedMax == initialMax) {
            return "";
        }
        // Uses the default locale, so the digits follow it; a range of 10 to 50 shows as 10-50.
        return String.format("%d-%d", selectedMin, selectedMax);
    }

    public int getSelectedMax() {
        return selectedMax;
    }

    public int getInitialMax() {
        return initialMax;
    }

    public int getSelectedMin() {
        return selectedMin;
    }

    public int getInitialMin() {
        return initialMin;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order must match the Parcel constructor: initialMin, initialMax, selectedMin,
        // selectedMax.
        dest.writeInt(this.initialMin);
        dest.writeInt(this.initialMax);
        dest.writeInt(this.selectedMin);
        dest.writeInt(this.selectedMax);
    }

    protected RangeFacet(Parcel in) {
        super(in);
        this.initialMin = in.readInt();
        this.initialMax = in.readInt();
        this.selectedMin = in.readInt();
        this.selectedMax = in.readInt();
    }

    public static final Parcelable.Creator<RangeFacet> CREATOR = new Parcelable.Creator<RangeFacet>() {
        @Override
        public RangeFacet createFromParcel(Parcel source) {
            return new RangeFacet(source);
        }

        @Override
        public RangeFacet[] newArray(int size) {
            return new RangeFacet[size];
        }
    };
}
