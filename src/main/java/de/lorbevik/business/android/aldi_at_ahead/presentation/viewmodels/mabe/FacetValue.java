/*
 * Holds one value of a facet (a code, a display label and a selected flag) and carries it across
 * Android parcels. Equality and hashing use the code alone, so values with the same code count as
 * equal whatever their label or selection. The label can be replaced later; the code and the flag
 * cannot.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

public class FacetValue implements Parcelable {

    @NonNull
    private String code;

    @NonNull
    private String label;

    private boolean selected;

    public FacetValue(@NonNull String code, @NonNull String label, boolean selected) {
        this.code = code;
        this.label = label;
        this.selected = selected;
    }

    @NonNull
    public String getCode() {
        return code;
    }

    @NonNull
    public String getLabel() {
        return label;
    }

    /**
     * Compares codes only, matching hashCode, so a value stays findable in a set after setLabel
     * changes its label.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof FacetValue && ((FacetValue) o).getCode().equals(code);
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public int hashCode() {
        return code.hashCode();
    }

    public void setLabel(@NonNull String label) {
        this.label = label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the code, then the label, then the flag as one byte, 1 or 0; the parcel constructor
     * reads in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.label);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    /**
     * A null string read from the parcel becomes an empty string, so the non-null fields hold; any
     * nonzero byte reads as selected.
     */
    protected FacetValue(Parcel in) {
        this.code = ValueUtils.firstNonNull(in.readString(), "");
        this.label = ValueUtils.firstNonNull(in.readString(), "");
        this.selected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<FacetValue> CREATOR = new Parcelable.Creator<FacetValue>() {
        @Override
        public FacetValue createFromParcel(Parcel source) {
            return new FacetValue(source);
        }

        @Override
        public FacetValue[] newArray(int size) {
            return new FacetValue[size];
        }
    };
}
