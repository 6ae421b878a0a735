/*
 * Carries two strings, each possibly null, through an Android Parcel as one value. writeToParcel
 * writes first and then second. The Parcel constructor, reached through CREATOR.createFromParcel,
 * reads them back in that same order. Changing either order would swap the two values on the
 * receiving side. describeContents returns 0 because no file descriptors are written.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableStringPair implements Parcelable {

    private String first;
    private String second;

    public ParcelableStringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    protected ParcelableStringPair(Parcel in) {
        first = in.readString();
        second = in.readString();
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(first);
        dest.writeString(second);
    }

    public static final Creator<ParcelableStringPair> CREATOR
            = new Creator<ParcelableStringPair>() {
        @Override
        public ParcelableStringPair createFromParcel(Parcel in) {
            return new ParcelableStringPair(in);
        }

        @Override
        public ParcelableStringPair[] newArray(int size) {
            return new ParcelableStringPair[size];
        }
    };


}
