/*
 * A multi-select facet over FacetOption entries. Unlike the other option facets, its query string
 * includes every selected option, each as key:code and joined by a colon. The query values are the
 * selected names, and the count is the number selected. Equality covers key, label and the options
 * list, and the list compares its options by code and selection through FacetOption.equals.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.List;
import java.util.Objects;

public class SelectionFacet extends Facet {

    @NonNull
    private List<FacetOption> options;

    public SelectionFacet(@NonNull String key, @NonNull String label, @NonNull List<FacetOption> options) {
        super(key, label);
        this.options = options;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        SelectionFacet that = (SelectionFacet) o;
        // List equality depends on order, so the same options in a different order make two facets
        // unequal.
        return Objects.equals(options, that.options);
    }

    @Override
    public List<String> getQueryValues() {
        return Stream.of(options).filter(FacetOption::isSelected)
                .map(FacetOption::getName).toList();
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), options);
    }

    @Override
    public int getSelectedCount() {
        return (int) Stream.of(options)
                .filter(FacetOption::isSelected)
                .count();
    }

    @Override
    public String toQueryString() {
        // For key color with red and blue selected, the result is color:red:color:blue. With
        // nothing selected, the join gives an empty string.
        return Stream.of(options)
                .filter(FacetOption::isSelected)
                .map(this::formatOption)
                .collect(Collectors.joining(":"));
    }

    @Override
    public String getDisplayValue() {
        // Returns null here, not an empty string.
        return null;
    }

    @NonNull
    public List<FacetOption> getOptions() {
        return options;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.options);
    }

    /**
     * Replacing the list changes equals and hashCode, so avoid calling this on a facet held in a
     * hash-based collection.
     */
    public void setOptions(@NonNull List<FacetOption> options) {
        this.options = options;
    }

    protected SelectionFacet(Parcel in) {
        super(in);
        // Elements are rebuilt through FacetOption.CREATOR, so each comes back as a plain
        // FacetOption.
        this.options = in.createTypedArrayList(FacetOption.CREATOR);
    }

    public static final Parcelable.Creator<SelectionFacet> CREATOR = new Parcelable.Creator<SelectionFacet>() {
        @Override
        public SelectionFacet createFromParcel(Parcel source) {
            return new SelectionFacet(source);
        }

        @Override
        public SelectionFacet[] newArray(int size) {
            return new SelectionFacet[size];
        }
    };

    private String formatOption(FacetOption option) {
        return String.format("%s:%s", getKey(), option.getCode());
    }
}
