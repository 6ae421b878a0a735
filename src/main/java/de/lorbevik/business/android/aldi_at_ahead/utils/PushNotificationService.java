/*
 * Turns each incoming push message into a system notification that opens MainActivity.
 * onMessageReceived reads the data payload, loads the optional images into two fields, and builds
 * the launch Intent and its PendingIntent. It then calls showNotification, which reads those image
 * fields, makes sure the channel exists and posts under the message id. onNewToken reports to the
 * campaign tracker using the selected language.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.RemoteMessage;

import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageLoader;

import javax.inject.Inject;

import timber.log.Timber;

import app.remote.config.CampaignTracker;

public class PushNotificationService extends ComponentMessagingService {

    @Inject
    LanguageSelectionUseCase languageSelectionUseCase;

    /**
     * Written in onMessageReceived and read by showNotification; both are reset to null for each
     * message, so images from an earlier message never carry over.
     */
    private Bitmap largeImage;
    private Bitmap previewImage;


    @Override
    public void onMessageReceived(RemoteMessage message) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // A missing or non-numeric "_mId" gives 1, because Integer.parseInt throws
        // NumberFormatException for both null and text; every such message shares id 1 and
        // replaces the previous one.
        int messageId = ValueUtils.parseIntOrDefault(message.getData().get("_mId"), 1);
        String dId = message.getData().get("_dId");
        String body = message.getData().get("_msg");
        String title = message.getData().get("title");
        String deepLinkUrl = message.getData().get("deepLink");
        // The "uri" key is used only when no "deepLink" key is present.
        if (deepLinkUrl == null) deepLinkUrl = message.getData().get("uri");
        largeImage = null;
        previewImage = null;
        if (message.getData().get("imageURL") != null)
            largeImage = ImageLoader.loadBitmapFromUrl(message.getData().get("imageURL"));
        if (message.getData().get("previewImageURL") != null)
            previewImage = ImageLoader.loadBitmapFromUrl(message.getData().get("previewImageURL"));


        Intent resultIntent = new Intent(this, MainActivity.class);
        resultIntent.putExtra("_dId", dId);
        resultIntent.putExtra("_mId", messageId);
        resultIntent.putExtra("notification", "notification");
        // NEW_TASK is needed to start an activity from a non-activity context such as this
        // service.
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // attach the deep link as intent data
        if (deepLinkUrl != null) {
            resultIntent.setData(Uri.parse(deepLinkUrl));
        }

        // The message id is the request code, so each notification id gets its own PendingIntent.
        // FLAG_UPDATE_CURRENT refreshes the extras when a notification with the same id replaces
        // an earlier one.
        PendingIntent resultPendingIntent = createContentIntent(resultIntent);

        showNotification(notificationManager, messageId, body, title, resultPendingIntent);
    }

    // we show notification in same way for all codes
    private void showNotification(NotificationManager notificationManager, int messageId, String body, String title, PendingIntent pendingIntent) {
        String channelId = getString(R.string.default_notification_channel_id);
        String channelName = getString(R.string.default_notification_channel_name);

        int color = ContextCompat.getColor(this, R.color.colorPrimary);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), channelId)
                .setSmallIcon(R.drawable.logo_monochrome)
                .setColor(color)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body));

        // Either image replaces the BigTextStyle set above with a picture style; when only the
        // large image exists, the expanded picture is null.
        if (previewImage != null || largeImage != null) {
            builder.setStyle(new NotificationCompat.BigPictureStyle()
                            .bigPicture(previewImage)
                            .bigLargeIcon(largeImage))
                    .setLargeIcon(largeImage);
        }
        // Channels exist only from Android O on. The channel is created right before notify, so it
        // exists before the first notification is posted to it. Repeating the call for an existing
        // id does not change its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        if (notificationManager != null) {
            notificationManager.notify(messageId, builder.build());
        }
    }

    // not possible to add a PendingIntent without mutability api 31
    private PendingIntent createContentIntent(Intent intent) {
        // FLAG_IMMUTABLE is added from Android S on, where a PendingIntent must declare its
        // mutability.
        int mutabilityFlag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : 0;
        // The request code is read back from the "_mId" extra set in onMessageReceived, so it
        // equals the notification id; it is 1 if the extra is missing.
        return PendingIntent.getActivity(this, intent.getIntExtra("_mId", 1), intent, PendingIntent.FLAG_UPDATE_CURRENT | mutabilityFlag);
    }

    @Override
    public void onNewToken(@NonNull String token) {
        Timber.d("New token from firebase");
        // blockingGet holds the calling thread until the language use case emits, and that value
        // is what goes to CampaignTracker.
        CampaignTracker.trackOnFcmToken(languageSelectionUseCase.execute().blockingGet());
    }

}
