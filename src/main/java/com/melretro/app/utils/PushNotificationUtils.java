package com.melretro.app.utils;

import android.os.Build;

import com.melretro.app.push.firebase.model.PushMessage;

import de.lorbevik.business.android.aldi_at_ahead.R;

/**
 * Names and groups of push notifications. This app has no texts per push type or category, so
 * every push is titled with the app's name and has no type label.
 */
public final class PushNotificationUtils {

    private PushNotificationUtils() {
    }

    /** The string resource naming a push type for tracking; 0 where there is none. */
    public static int getTypeResource(String pushType) {
        return 0;
    }

    /** The string resource naming a push type or category in a notification. */
    public static int getStringResource(String typeOrCategory) {
        return R.string.app_name;
    }

    /** The name under which a push is tracked: its title. */
    public static String getTrackingName(PushMessage pushMessage) {
        return pushMessage.getTitle() == null ? "" : pushMessage.getTitle();
    }

    /** Pushes of one type are grouped together. */
    public static String getGroupKey(String pushType) {
        return "group.push." + pushType;
    }

    /** Group summaries exist from Android N on. */
    public static boolean isGroupSummarySupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
