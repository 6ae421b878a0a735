/*
 * Holds a tracking category and an optional name, made only through the two create factories
 * because the field constructor is private. As a Parcelable it travels in intents.
 * Tracker.track(Intent) reads it back and tracks the name as the state, or the category when the
 * name is empty.
 */
package com.melretro.app.tracking;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A screen view to track: its category and, where given, the view name. Screens hand it on to the
 * next screen under the intent extra "intent.extra.viewtracking".
 */
public class TrackingEvent implements Parcelable {

    private final String category;
    /**
     * Null when the event was made from a category alone.
     */
    private final String name;

    private TrackingEvent(String category, String name) {
        this.category = category;
        this.name = name;
    }

    public static TrackingEvent create(String category) {
        return new TrackingEvent(category, null);
    }

    public static TrackingEvent create(String category, String name) {
        return new TrackingEvent(category, name);
    }

    public String getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    /**
     * Must read in the order writeToParcel writes: category, then name.
     */
    protected TrackingEvent(Parcel in) {
        category = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(category);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform uses this to rebuild events from a parcel, for example in getParcelableExtra.
     */
    public static final Creator<TrackingEvent> CREATOR = new Creator<TrackingEvent>() {
        @Override
        public TrackingEvent createFromParcel(Parcel in) {
            return new TrackingEvent(in);
        }

        @Override
        public TrackingEvent[] newArray(int size) {
            return new TrackingEvent[size];
        }
    };
}
