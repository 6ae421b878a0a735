/*
 * A facet over plain FacetOption entries. It reports selected names as query values, counts the
 * selected options, and builds a query from the first selected option as key:code. It does not
 * override equals or hashCode, so two OptionFacets compare only by key and label, whatever their
 * options. setOptions swaps the whole list, and parcelling writes key, label and then the options.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets;

import android.os.Parcel;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import java.util.List;

public class OptionFacet extends Facet {

    @NonNull
    private List<FacetOption> options;

    public OptionFacet(@NonNull String key, @NonNull String label, @NonNull List<FacetOption> options) {
        super(key, label);
        this.options = options;
    }

    @Override
    public List<String> getQueryValues() {
        return Stream.of(options).filter(FacetOption::isSelected)
                .map(FacetOption::getName).toList();
    }

    @Override
    public int getSelectedCount() {
        return (int) Stream.of(options)
                .filter(FacetOption::isSelected)
                .count();
    }

    // only one option is used in the query, empty when none is selected
    @Override
    public String toQueryString() {
        // With key size and options S and M both selected, only the first in list order counts,
        // which gives size:S.
        return Stream.of(options)
                .filter(FacetOption::isSelected)
                .findFirst()
                .map(this::formatOption)
                .orElse("");
    }

    @Override
    public String getDisplayValue() {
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
     * Replaces the list reference. Equality ignores options, so this facet's equals and hashCode
     * results stay the same.
     */
    public void setOptions(@NonNull List<FacetOption> options) {
        this.options = options;
    }

    protected OptionFacet(Parcel in) {
        super(in);
        this.options = in.createTypedArrayList(FacetOption.CREATOR);
    }

    public static final Creator<OptionFacet> CREATOR = new Creator<OptionFacet>() {
        @Override
        public OptionFacet createFromParcel(Parcel source) {
            return new OptionFacet(source);
        }

        @Override
        public OptionFacet[] newArray(int size) {
            return new OptionFacet[size];
        }
    };

    private String formatOption(FacetOption option) {
        return String.format("%s:%s", getKey(), option.getCode());
    }
}
