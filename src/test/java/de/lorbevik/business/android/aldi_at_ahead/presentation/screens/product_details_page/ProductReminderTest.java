package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;

import app.productlist.ProductListJobTest;

import de.lorbevik.business.android.aldi_at_ahead.FakeAndroidKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.ServedApp;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.AccountSteps;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * J23 reminders: a signed-in user opens the sold-out Butterzopf from its list row, sets its back-in-stock reminder
 * by touching the switch labelled for it on the product page, and removes it the same way; the back end holds the
 * account's reminders (seeded with the in-store one of P1001).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ProductReminderTest {

    private static final String USER = "anna.muster@example.ch";

    @BeforeClass
    public static void setUp() throws Exception {
        FakeAndroidKeyStore.install();
        backend.Backend.ensureRunning();
    }

    @Test
    public void aSignedInUserSetsAndRemovesTheReminderOfASoldOutProductByItsSwitch() throws Exception {
        backend.Backend.reset();
        assertTrue(AccountSteps.logIn(USER, "Sommer2024"));
        MainActivity main = ProductListJobTest.openCategory("Lebensmittel", "Brot & Backwaren");
        ProductListJobTest.touch(main, "Butterzopf");
        ServedApp.idle(3);
        ProductDetailsFragment page = (ProductDetailsFragment) ServedApp.visibleTab(main).getTopFragment();

        // the row's label shows within the window once the page is scrolled to it; its switch is off
        View label = ServedApp.find(page.getView(), "Notify me when it is back in stock");
        assertNotNull(ServedApp.texts(page.getView()).toString(), label);
        ProductDetailsJobTest.scrollTo(page, label);
        CompoundButton reminder = ((View) label.getParent()).findViewById(R.id.switchAfter);
        assertFalse(reminder.isChecked());

        ServedApp.tap(reminder);
        assertEquals(List.of("P1001 REGISTER_INSTORE", "P1005 REGISTER_ONLINE"), backend.Held.reminders(USER));
        assertTrue(reminder.isChecked());
        ServedApp.tap(reminder);
        assertEquals(List.of("P1001 REGISTER_INSTORE"), backend.Held.reminders(USER));
        assertFalse(reminder.isChecked());
    }
}
