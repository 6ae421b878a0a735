/*
 * Runs queued background work for two reminder actions: posting one notification per stored
 * product of a reminder, and opening a product's detail screen when such a notification is tapped.
 * onHandleWork dispatches on the intent action. The show path resolves the reminder from the
 * extras, keeps only products the product repository still holds, builds each notification through
 * NotificationFactory and posts it, adding a group summary on Android N and later. The click path
 * builds a back stack to the detail activity, records a tracking event and marks the reminder as
 * presented before starting the activities. Repositories and tracker are injected in onCreate,
 * which must run before any work is handled.
 */
package com.melretro.app.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;

import com.melretro.app.Injector;
import com.melretro.app.persistence.ReminderModel;
import com.melretro.app.product.ProductRepository;
import com.melretro.app.product.model.Product;
import com.melretro.app.productdetails.ProductDetailsNotificationActivity;
import com.melretro.app.reminder.ReminderRepository;
import com.melretro.app.tracking.EventTracker;
import com.melretro.app.utils.IntentUtils;

import de.lorbevik.business.android.aldi_at_ahead.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NotificationService extends JobIntentService {

    /**
     * Static, so it is shared by every service instance in the process and never reset, which
     * gives each posted product notification a fresh id. It is incremented before use, so the
     * first product gets 4 and the next 5. Id 0 is used by the group summary in
     * showGroupedNotifications, so product ids stay clear of it while the counter remains
     * positive.
     */
    private static int notificationCounter = 3;

    @Inject
    ProductRepository productRepository;
    @Inject
    ReminderRepository reminderRepository;
    @Inject
    EventTracker tracker;

    @Override
    public void onCreate() {
        super.onCreate();
        // Fills the three injected fields, which onHandleWork dereferences, so this must happen
        // before any work arrives.
        Injector.getComponent().inject(this);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        f.a.a_2.a("Received intent", new Object[0]);
        // Extras may be null, and both handlers return early on a null bundle. TextUtils.equals
        // tolerates a null action, and any other action is ignored.
        String action = intent.getAction();
        Bundle bundle = intent.getExtras();

        if (TextUtils.equals(action, "action.reminder.show")) {
            f.a.a_2.a("Received intent with action to show reminder", new Object[0]);
            showReminderNotifications(bundle);
        } else if (TextUtils.equals(action, "action.reminder.click")) {
            handleReminderClick(bundle);
        }
    }

    private void showReminderNotifications(Bundle bundle) {
        // Each failed stage sets a message instead of returning, so at most one message is logged
        // at the end and nothing is thrown to the caller.
        String errorMessage = null;

        ReminderModel reminder = findReminder(bundle);

        if (reminder == null) {
            errorMessage = "Could not retrieve reminder";
        } else {
            List<Product> products = reminderRepository.getProducts(reminder);
            if (products == null || products.isEmpty()) {
                errorMessage = "No products from database found";
            } else {
                // Keeps only products whose internal id the product repository still has; if none
                // remain, the reminder produces no notification at all.
                List<Product> availableProducts = filterAvailableProducts(products);
                if (availableProducts.isEmpty()) {
                    errorMessage = "Products in database were not synched and could not be displayed";
                } else {
                    for (Product product : availableProducts) {
                        // The counter is bumped before building, so the notification and the
                        // notify call share one id; starting from 3, two products are posted as 4
                        // and 5.
                        notificationCounter++;
                        showNotification(buildNotification(product, notificationCounter), notificationCounter);
                    }
                    // The summary is posted after the children, and only on the same versions
                    // where buildNotification chose grouped notifications, so the two version
                    // checks must stay in step.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        showGroupedNotifications();
                    }
                }
            }
        }

        if (errorMessage != null) {
            f.a.a_2.d(errorMessage);
        }
    }

    // Looks the reminder up by the serialized instance, then by product id, then by reminder id.
    private ReminderModel findReminder(Bundle bundle) {
        // A null bundle ends the lookup at once; the three helpers below assume a non-null bundle.
        if (bundle == null) {
            return null;
        }

        ReminderModel reminder = getSerializedReminder(bundle);
        if (reminder == null) {
            reminder = getReminderByProductId(bundle);
        }
        if (reminder == null) {
            reminder = getReminderById(bundle);
        }

        return reminder;
    }

    private List<Product> filterAvailableProducts(List<Product> products) {
        List<Product> availableProducts = new ArrayList<>();
        for (Product product : products) {
            if (productRepository.hasProduct(product.getInternalId())) {
                availableProducts.add(product);
            }
        }
        return availableProducts;
    }

    private Notification buildNotification(Product availableProduct, int notificationID) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return NotificationFactory.createGroupedNotification(this, notificationID, availableProduct);
        }
        return NotificationFactory.createSingleNotification(this, notificationID, availableProduct);
    }


    private void showNotification(Notification notification, int notificationID) {
        // The factory may hand back null; that case is logged and skipped rather than passed to
        // notify.
        if (notification == null) {
            f.a.a_2.c("Could not show notification, was null");
            return;
        }

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getBaseContext());
        notificationManager.notify(notificationID, notification);
    }

    private void showGroupedNotifications() {
        Notification summary = NotificationFactory.createSummaryNotification(getApplicationContext());
        // Posted with id 0, which the counter never hands out, so repeated runs replace one
        // summary rather than stacking several.
        showNotification(summary, 0);
    }

    private static void logReminderPresented() throws Exception {
        f.a.a_2.a("reminder marked as presented", new Object[0]);
    }

    @Deprecated
    private ReminderModel getSerializedReminder(Bundle bundle) {
        ReminderModel reminder = null;
        try {
            // getSerializable yields null when the key is absent. A value of another type makes
            // the cast throw ClassCastException, which is caught and logged so the lookup falls
            // through to the next strategy.
            reminder = (ReminderModel) bundle.getSerializable("instance of a product");
        } catch (RuntimeException e) {
            f.a.a_2.a(e);
        }
        return reminder;
    }

    @Deprecated
    private ReminderModel getReminderByProductId(Bundle bundle) {
        String productId = null;
        try {
            // The empty-string default covers an absent key, so the isEmpty check below catches
            // both a missing and an empty id.
            productId = bundle.getString("id of product", "");
        } catch (RuntimeException e) {
            f.a.a_2.a(e);
        }
        if (TextUtils.isEmpty(productId)) {
            return null;
        }
        // Turns the product id into the product's internal id, which is the key the reminder
        // repository is queried with here.
        Product product = productRepository.getProductById(productId);
        if (product == null) {
            return null;
        }
        return reminderRepository.getReminderForProduct(product.getInternalId());
    }

    private ReminderModel getReminderById(Bundle bundle) {
        // An absent key yields -1, which is treated as no reminder; a stored id of -1 is treated
        // the same way.
        Long reminderId = bundle.getLong("reminder id", -1);

        if (reminderId == -1) {
            return null;
        }

        return reminderRepository.getReminder(reminderId);
    }

    @SuppressLint("CheckResult")
    private void handleReminderClick(Bundle extras) {
        if (extras == null) {
            return;
        }

        // These keys differ from the ones findReminder reads, so the same extras carry both the
        // detail screen target and the reminder lookup data.
        String productId = extras.getString("product_id");
        int dataType = extras.getInt("data_type");
        String productTitle = extras.getString("product_title");

        Intent intent = IntentUtils.createProductDetailsIntent(getBaseContext(), productId, dataType);
        intent.setAction("action.reminder.click");

        tracker.trackEvent(getString(R.string.tracking_category_reminder_notification),
                getString(R.string.tracking_action_show_product_details),
                productTitle);

        // The parent stack of ProductDetailsNotificationActivity is placed under the detail
        // intent, so back navigation from the detail screen goes into the app instead of leaving
        // it.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(getBaseContext());
        stackBuilder.addParentStack(ProductDetailsNotificationActivity.class);
        stackBuilder.addNextIntent(intent);

        ReminderModel reminder = findReminder(extras);
        if (reminder != null) {
            // The returned value is not stored, which the CheckResult suppression on this method
            // covers; logReminderPresented and the logging method reference are the two callbacks
            // handed over.
            reminderRepository.markAsPresented(reminder)
                    .b(c.a.h.a_2.b())
                    .a(NotificationService::logReminderPresented,
                            f.a.a_2::a);
        }

        // Activities start last, after tracking and the reminder update have been issued.
        stackBuilder.startActivities();
    }
}
