/*
 * A FacetOption subtype with no state of its own. Its own CREATOR lets ItemFacet's
 * createTypedArrayList rebuild list elements as FacetOptionItem rather than as plain FacetOption.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class FacetOptionItem extends FacetOption implements Parcelable {

    public FacetOptionItem(@NonNull String code,
                           @NonNull String name,
                           boolean selected) {
        super(code, name, selected);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Delegates entirely, so the parcel holds code, name and the selected byte, which is what
        // super(in) reads back.
        super.writeToParcel(dest, flags);
    }


    protected FacetOptionItem(Parcel in) {
        super(in);
    }

    public static final Creator<FacetOptionItem> CREATOR = new Creator<FacetOptionItem>() {
        @Override
        public FacetOptionItem createFromParcel(Parcel source) {
            return new FacetOptionItem(source);
        }

        @Override
        public FacetOptionItem[] newArray(int size) {
            return new FacetOptionItem[size];
        }
    };
}
