package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import de.lorbevik.business.android.aldi_at_ahead.FakeAndroidKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;
import de.lorbevik.business.android.aldi_at_ahead.utils.ScreenNavigationResolver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/**
 * Create account on the login entry loads the page types of Config_CH.json and opens the
 * registration, whose first step shows the email field its configured component asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationStepsTest {

    @BeforeClass
    public static void start() throws Exception {
        FakeAndroidKeyStore.install();
        backend.Backend.ensureRunning();
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
    }

    @Test
    public void createAccountOpensTheEmailStepWithItsField() throws Exception {
        // as on a fresh start, before any screen has loaded the page types
        ScreenNavigationResolver.getInstance().setScreens(new ArrayList<>());
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        idle();

        // what the create-account button does
        entry.entryPresenter.initialize();
        idle();
        Intent next = Shadows.shadowOf(entry).getNextStartedActivity();
        assertNotNull("no screen started", next);
        assertEquals(RegistrationActivity.class.getName(), next.getComponent().getClassName());

        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class, next).setup().get();
        idle();
        View email = registration.findViewById(R.id.editLayout);
        assertNotNull("the email step is not shown", email);
        assertEquals(View.VISIBLE, email.getVisibility());
    }
}
