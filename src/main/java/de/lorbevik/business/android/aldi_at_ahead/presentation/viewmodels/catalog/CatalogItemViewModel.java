/*
 * Immutable catalog list entry that can travel through a Parcel, for example as a Bundle extra.
 * writeToParcel and CREATOR must keep the same order: int order, then string text, then header as
 * a byte.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * One entry of an indexed catalog list: a numbered item, or a section header (order 0).
 */
public class CatalogItemViewModel implements Parcelable {

    private final int order;
    @NonNull
    private final String text;
    private final boolean header;

    public CatalogItemViewModel(int order, @NonNull String text, boolean header) {
        this.order = order;
        this.text = text;
        this.header = header;
    }

    public int getOrder() {
        return order;
    }

    @NonNull
    public String getText() {
        return text;
    }

    public boolean isHeader() {
        return header;
    }

    @Override
    public int describeContents() {
        // 0 because the entry holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(order);
        dest.writeString(text);
        // The boolean is written as byte 1 or 0 and read back as != 0, so any nonzero byte means a
        // header.
        dest.writeByte(header ? (byte) 1 : (byte) 0);
    }

    public static final Creator<CatalogItemViewModel> CREATOR = new Creator<CatalogItemViewModel>() {
        @Override
        public CatalogItemViewModel createFromParcel(Parcel source) {
            // Reads in exactly the order written. Reordering either side would silently mix up the
            // values.
            return new CatalogItemViewModel(source.readInt(), source.readString(), source.readByte() != 0);
        }

        @Override
        public CatalogItemViewModel[] newArray(int size) {
            return new CatalogItemViewModel[size];
        }
    };
}
