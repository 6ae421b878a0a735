/*
 * One selectable choice inside a facet, with a code, a display name and a selected flag that data
 * binding observes. setSelected raises a change notification for the bound selected property,
 * while setName changes the name without any notification. Equality and hashing use only the code
 * and the selected flag. The object is parcelled as code, name and a selected byte.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import de.lorbevik.business.android.aldi_at_ahead.BR;

public class FacetOption extends BaseObservable implements Parcelable {

    @NonNull
    private String code;

    @NonNull
    private String name;

    private boolean selected;

    public FacetOption(@NonNull String code, @NonNull String name, boolean selected) {
        this.code = code;
        this.name = name;
        this.selected = selected;
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        // The name is ignored, so two options with the same code and selection are equal even if
        // their names differ. Because of instanceof, a FacetOptionItem can equal a plain
        // FacetOption.
        return o instanceof FacetOption && code.equals(((FacetOption) o).getCode()) && selected == ((FacetOption) o).isSelected();
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        // data-binding id of the bindable selected property
        notifyPropertyChanged(BR.selected);
    }

    @NonNull
    public String getCode() {
        return code;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        // Adds 1231 when selected and 1237 otherwise, the same constants Boolean.hashCode uses, so
        // the two states of one code hash six apart.
        return code.hashCode() + (selected ? 1231 : 1237);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: code, then name, then the selected byte.
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    protected FacetOption(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
        this.selected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<FacetOption> CREATOR = new Parcelable.Creator<FacetOption>() {
        @Override
        public FacetOption createFromParcel(Parcel source) {
            return new FacetOption(source);
        }

        @Override
        public FacetOption[] newArray(int size) {
            return new FacetOption[size];
        }
    };
}
