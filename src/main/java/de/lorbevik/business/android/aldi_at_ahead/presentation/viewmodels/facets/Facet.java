/*
 * Base for filters that share a key and a display label; selection counting, query building and
 * display text are left to subclasses. Subclasses extend parcelling by calling super.writeToParcel
 * first and super(in) first, so key and label always lead the parcel, in that order.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Objects;

public abstract class Facet implements Parcelable {

    @NonNull
    private String key;

    @NonNull
    private String label;

    public Facet(@NonNull String key, @NonNull String label) {
        this.key = key;
        this.label = label;
    }

    @NonNull
    public String getKey() {
        return key;
    }

    @NonNull
    public String getLabel() {
        return label;
    }

    public abstract List<String> getQueryValues();

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing with getClass rather than instanceof keeps a facet of one subtype from
        // equalling a facet of another subtype that has the same key and label.
        if (o == null || getClass() != o.getClass()) return false;
        Facet facet = (Facet) o;
        return Objects.equals(key, facet.key) &&
                Objects.equals(label, facet.label);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, label);
    }

    /**
     * The label takes part in equals and hashCode, so changing it on a facet held in a hash set,
     * or used as a map key, breaks lookups.
     */
    public void setLabel(@NonNull String label) {
        this.label = label;
    }

    public abstract int getSelectedCount();

    public abstract String toQueryString();

    public abstract String getDisplayValue();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.label);
    }

    protected Facet(Parcel in) {
        this.key = in.readString();
        this.label = in.readString();
    }
}
