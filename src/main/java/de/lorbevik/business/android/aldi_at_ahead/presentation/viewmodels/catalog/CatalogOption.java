/*
 * Holds one enabled flag and a label and carries them between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor used by CREATOR must handle the same fields in the same
 * order: the flag first, as a byte, then the label.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class CatalogOption implements Parcelable {
    private boolean enabled;

    @NonNull
    private String label;

    public CatalogOption(boolean enabled,
                         @NonNull String label) {
        this.enabled = enabled;
        this.label = label;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @NonNull
    public String getLabel() {
        return label;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is written as one byte, 1 for true and 0 for false. Reading treats any
        // non-zero byte as true.
        dest.writeByte((byte) (this.enabled ? 1 : 0));
        dest.writeString(this.label);
    }

    protected CatalogOption(Parcel in) {
        this.enabled = in.readByte() != 0;
        this.label = in.readString();
    }

    public static final Parcelable.Creator<CatalogOption> CREATOR = new Parcelable.Creator<CatalogOption>() {
        @Override
        public CatalogOption createFromParcel(Parcel source) {
            return new CatalogOption(source);
        }

        @Override
        public CatalogOption[] newArray(int size) {
            return new CatalogOption[size];
        }
    };
}
