/*
 * Carries share text and an optional subject between screens as a Parcelable. writeToParcel and
 * the Parcel constructor must handle the two strings in the same order, text then subject.
 */
package com.melretro.app.sharing;

import android.os.Parcel;
import android.os.Parcelable;

/** What to share: the text (a link) and, where set, the subject. Screens pass it as "intent.share_object". */
public class ShareObject implements Parcelable {

    private final String text;
    /**
     * Null when no subject is wanted; ShareIntentHelper then leaves out the subject extra.
     */
    private final String subject;

    public ShareObject(String text, String subject) {
        this.text = text;
        this.subject = subject;
    }

    public String getText() {
        return text;
    }

    public String getSubject() {
        return subject;
    }

    /**
     * Reads in the order writeToParcel writes; changing one side alone swaps the fields.
     */
    protected ShareObject(Parcel in) {
        text = in.readString();
        subject = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(subject);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform rebuilds instances through this field, which must be public, static and named
     * CREATOR.
     */
    public static final Creator<ShareObject> CREATOR = new Creator<ShareObject>() {
        @Override
        public ShareObject createFromParcel(Parcel in) {
            return new ShareObject(in);
        }

        @Override
        public ShareObject[] newArray(int size) {
            return new ShareObject[size];
        }
    };
}
