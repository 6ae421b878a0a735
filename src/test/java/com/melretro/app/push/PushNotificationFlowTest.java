/*
 * Drives FirebaseNotificationCreatorService directly: each test builds an Intent with a JSON
 * message under the "json of a firebaseNotification" extra, calls onHandleWork, then reads what
 * the shadow NotificationManager recorded through posted(). setUp initialises AppInjector with the
 * Robolectric application before the service is built, so the injector is ready when the service
 * is created. The tests cover a message posted with its group summary, the same id handed over
 * again after dismissal, an image URL pointing to a temporary file, and intents that carry no
 * message.
 */
package com.melretro.app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationManagerCompat;

import com.melretro.app.AppInjector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;

/** A push message handed to the creator service ends as a notification of its group, with the group's summary. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushNotificationFlowTest {

    private FirebaseNotificationCreatorService service;

    @Before
    public void setUp() {
        // Runs before buildService, so the injector is set up by the time create() runs the
        // service's onCreate.
        AppInjector.init(RuntimeEnvironment.getApplication());
        service = Robolectric.buildService(FirebaseNotificationCreatorService.class).create().get();
    }

    private List<Notification> posted() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the shadow manager's list of posted notifications; the dismissal test relies on
        // cancelAll emptying it, so an empty list afterwards means the second call posted nothing.
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void aMessageIsPostedWithItsTitleAndAGroupSummary() {
        Intent intent = new Intent();
        intent.putExtra("json of a firebaseNotification",
                "{\"id\":\"7\",\"pushType\":\"offer\",\"title\":\"New offers\",\"message\":\"This week\"}");

        service.onHandleWork(intent);

        List<Notification> notifications = posted();
        // Two entries are expected: the message's own notification at index 0 and its group
        // summary at index 1, and the assertions below depend on that order.
        assertEquals(2, notifications.size());
        assertEquals("New offers", notifications.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue((notifications.get(1).flags & Notification.FLAG_GROUP_SUMMARY) != 0);
        assertEquals(notifications.get(0).getGroup(), notifications.get(1).getGroup());
    }

    /** The message is handed over again after its notification was dismissed (mend of FirebaseNotificationCreatorService). */
    @Test
    public void aMessageAlreadySeenIsNotShownAgain() {
        Intent intent = new Intent().putExtra("json of a firebaseNotification",
                "{\"id\":\"8\",\"pushType\":\"offer\",\"title\":\"New offers\",\"message\":\"This week\"}");
        service.onHandleWork(intent);
        // Clears the recorded notifications, so anything found afterwards was posted by the second
        // call with the same id "8".
        NotificationManagerCompat.from(RuntimeEnvironment.getApplication()).cancelAll();

        service.onHandleWork(intent);

        assertTrue(posted().isEmpty());
    }

    /** The image version follows the text-only one (mend of FirebaseNotificationCreatorService). */
    @Test
    public void aMessageWithAnImageEndsWithTheImage() throws Exception {
        File image = File.createTempFile("push", ".png");
        // Copies a PNG from the project's stubs folder into the temp file, so the JSON can carry a
        // file URI built by Uri.fromFile.
        Files.copy(Paths.get("stubs/backend/placeholder.png"), image.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Intent intent = new Intent().putExtra("json of a firebaseNotification",
                "{\"id\":\"9\",\"pushType\":\"offer\",\"title\":\"New offers\",\"message\":\"This week\","
                        + "\"imageUrl\":\"" + Uri.fromFile(image) + "\"}");

        // the host runs the work on a background thread, where Glide may wait for the image
        Thread work = new Thread(() -> service.onHandleWork(intent));
        work.start();
        // Waits at most 20000 ms; if the work is still running, the test goes on and get(0) throws
        // when nothing has been posted yet.
        work.join(20000);

        assertNotNull(posted().get(0).extras.getParcelable(Notification.EXTRA_PICTURE));
    }

    @Test
    public void anIntentWithoutAMessageShowsNothing() {
        service.onHandleWork(new Intent());
        // A missing extra and an empty string must both post nothing.
        service.onHandleWork(new Intent().putExtra("json of a firebaseNotification", ""));

        assertTrue(posted().isEmpty());
    }
}
