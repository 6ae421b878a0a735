/*
 * Turns a PushMessage into a notification in two steps. createNotification fills a builder the
 * caller supplies with the texts, the group key and a click intent, and adds a big-picture style
 * when an image is given. showNotification then posts the result under a tag and an id. The click
 * PendingIntent starts a service, not an activity, and carries the message id, a tracking name
 * and, when the url is set, a view intent for it.
 */
package com.melretro.app.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.melretro.app.push.firebase.model.PushMessage;
import com.melretro.app.utils.PushNotificationUtils;

import de.lorbevik.business.android.aldi_at_ahead.R;

import javax.inject.Inject;

/**
 * Builds and posts the notification of a push message. A click goes to
 * FirebaseNotificationActionService, which cancels it, opens the message's url and tracks it.
 */
public class NotificationFactory {

    private final Context context;

    @Inject
    public NotificationFactory(Context context) {
        this.context = context;
    }

    /**
     * The caller supplies the builder, so its channel and any earlier settings are kept; a null
     * image leaves a plain text notification.
     */
    public Notification createNotification(PushMessage pushMessage, Bitmap image, NotificationCompat.Builder builder) {
        builder.setSmallIcon(R.drawable.logo)
                .setContentTitle(pushMessage.getTitle())
                .setContentText(pushMessage.getMessage())
                .setGroup(PushNotificationUtils.getGroupKey(pushMessage.getPushType()))
                .setAutoCancel(true)
                .setContentIntent(createClickIntent(pushMessage));
        if (image != null) {
            builder.setLargeIcon(image)
                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image));
        }
        return builder.build();
    }

    /**
     * Tag and id together identify the notification; posting again with the same pair replaces it.
     */
    public void showNotification(Notification notification, int id, String group) {
        NotificationManagerCompat.from(context).notify(group, id, notification);
    }

    private PendingIntent createClickIntent(PushMessage pushMessage) {
        Intent intent = new Intent(context, FirebaseNotificationActionService.class);
        intent.setAction("action.firebase.notification.campaign.click");
        intent.putExtra("extra.notification.id", pushMessage.getId());
        intent.putExtra("extra.notification.tag", PushNotificationUtils.getTrackingName(pushMessage));
        if (!TextUtils.isEmpty(pushMessage.getUrl())) {
            intent.putExtra("extra.notification.click.action", new Intent(Intent.ACTION_VIEW, Uri.parse(pushMessage.getUrl())));
        }
        // The message id doubles as the request code, so each message id gets its own
        // PendingIntent; FLAG_UPDATE_CURRENT refreshes the extras when an id is reused.
        return PendingIntent.getService(context, pushMessage.getId(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
