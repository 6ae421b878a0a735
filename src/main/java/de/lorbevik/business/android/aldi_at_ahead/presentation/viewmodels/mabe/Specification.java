/*
 * Holds one name and value pair for display and carries it across Android parcels. The name is
 * written and read before the value, and both sides must keep that order.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class Specification implements Parcelable {

    @NonNull
    private String name;

    @NonNull
    private String value;

    public Specification(@NonNull String name, @NonNull String value) {
        this.name = name;
        this.value = value;
    }

    @NonNull
    public String getValue() {
        return value;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.value);
    }

    /**
     * Reads the name and then the value, the order writeToParcel used; the strings are stored as
     * read, with no empty-string fallback.
     */
    protected Specification(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<Specification> CREATOR = new Parcelable.Creator<Specification>() {
        @Override
        public Specification createFromParcel(Parcel source) {
            return new Specification(source);
        }

        @Override
        public Specification[] newArray(int size) {
            return new Specification[size];
        }
    };
}
