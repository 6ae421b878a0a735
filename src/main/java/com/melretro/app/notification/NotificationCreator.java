/*
 * Builds a group-summary notification from a channel, a title resource, a summary line and a group
 * key. It only returns the notification; posting it is left to the caller.
 */
package com.melretro.app.notification;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import de.lorbevik.business.android.aldi_at_ahead.R;

/** Builds the summary notification of a group of notifications, under the group's key. */
public final class NotificationCreator {

    /**
     * Only static use; the private constructor keeps it from being instantiated.
     */
    private NotificationCreator() {
    }

    /**
     * The group must equal the key set on the member notifications for the system to bundle them
     * under this summary; auto-cancel removes it when tapped.
     */
    public static Notification createSummaryNotification(Context context, String channelId, int titleRes, String summaryText, String group) {
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(context.getString(titleRes))
                .setStyle(new NotificationCompat.InboxStyle().setSummaryText(summaryText))
                .setGroup(group)
                .setGroupSummary(true)
                .setAutoCancel(true)
                .build();
    }
}
