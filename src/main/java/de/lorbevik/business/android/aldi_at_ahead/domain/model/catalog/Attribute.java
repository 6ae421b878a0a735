/*
 * An id, name and value triple that Android can pass between components as a Parcelable.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class Attribute implements Parcelable {

    private int id;
    @NonNull
    private String name;
    @NonNull
    private String value;

    public Attribute(
            final int id,
            final @NonNull String name,
            final String value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }

    @NonNull
    public String getName() {
        return this.name;
    }

    @NonNull
    public String getValue() {
        return this.value;
    }

    public int getId() {
        return id;
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel, through the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<Attribute> CREATOR = new Parcelable.Creator<Attribute>() {
        @Override
        public Attribute createFromParcel(Parcel in) {
            return new Attribute(in);
        }

        @Override
        public Attribute[] newArray(int size) {
            return new Attribute[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, name and value in this order. The Parcel constructor must read them back in the
     * same order, or the fields come out mixed up.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.id);
        out.writeString(this.name);
        out.writeString(this.value);
    }

    protected Attribute(Parcel p) {
        this.id = p.readInt();
        this.name = p.readString();
        this.value = p.readString();
    }
}
