package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.AccountSteps.idle;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.AccountSteps.logIn;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.AccountSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import de.lorbevik.business.android.aldi_at_ahead.FakeAndroidKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.ServedApp;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.confirmationemail.ConfirmationEmailActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * J3, registration from the entry screen against the back end: e-mail, password, username and the two boxes the
 * form needs (terms, privacy); the account is created, the entry screen goes on to the confirmation e-mail screen,
 * and the new account logs in. The same address again is refused as taken.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationJobTest {

    @BeforeClass
    public static void setUp() throws Exception {
        FakeAndroidKeyStore.install();
        backend.Backend.ensureRunning();
        backend.Backend.reset();
    }

    @Test
    public void aNewUserRegistersEndsOnTheConfirmationAndLogsIn() throws Exception {
        ServedApp.start(); // the app's start: the splash's step after its signature check, the main screen
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        entry.entryPresenter.initialize(); // the create-account button
        waitFor(() -> Shadows.shadowOf(entry).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult registration = Shadows.shadowOf(entry).getNextStartedActivityForResult();
        assertEquals(RegistrationActivity.class.getName(), registration.intent.getComponent().getClassName());

        RegistrationActivity activity = register(registration.intent, "ben.beispiel@example.ch", "BenBeispiel");
        activity.registrationPresenter.onNextPressed(); // create account
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        Intent result = Shadows.shadowOf(activity).getResultIntent();
        Shadows.shadowOf(entry).receiveResult(registration.intent, Activity.RESULT_OK, result);
        idle();
        Intent confirmation = Shadows.shadowOf(entry).getNextStartedActivityForResult().intent;
        assertEquals(ConfirmationEmailActivity.class.getName(), confirmation.getComponent().getClassName());
        assertTrue(confirmation.getExtras().toString().contains("ben.beispiel@example.ch"));

        assertTrue(logIn("ben.beispiel@example.ch", "Sonne2024x"));

        RegistrationActivity again = register(registration.intent, "ben.beispiel@example.ch", "BenZwei");
        List<String> calls = new CopyOnWriteArrayList<>();
        again.registrationPresenter.view = (RegistrationView) Proxy.newProxyInstance(RegistrationView.class.getClassLoader(),
                new Class<?>[]{RegistrationView.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        again.registrationPresenter.onNextPressed();
        waitFor(() -> calls.contains("displayEmailExists"));
    }

    /** Goes through the steps up to the last one's submit: e-mail, password, username, terms and privacy boxes. */
    private static RegistrationActivity register(Intent intent, String email, String username) throws Exception {
        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class, intent).setup().get();
        RegistrationPresenter presenter = activity.registrationPresenter;
        type(activity, "registration_email_tag", email);
        presenter.onNextPressed(); // the step's button
        type(activity, "registration_secret_tag", "Sonne2024x");
        presenter.onNextPressed();
        type(activity, "registration_username_tag", username);
        activity.onTermsAndConditionsChanged(true);
        activity.onPrivacyPolicyChanged(true);
        return activity;
    }

    /** Types the text into the field of the step's fragment, once it runs. */
    private static void type(RegistrationActivity activity, String tag, String text) throws Exception {
        for (int i = 0; i < 100 && !(activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && activity.getSupportFragmentManager().findFragmentByTag(tag).isResumed()); i++) {
            idle();
            Thread.sleep(100);
        }
        assertTrue(tag + " in " + activity.getSupportFragmentManager().getFragments() + " finishing " + activity.isFinishing(),
                activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        for (int i = 0; i < 5; i++) {
            idle();
            Thread.sleep(100);
        }
        field(activity.getSupportFragmentManager().findFragmentByTag(tag).requireView()).setText(text);
        idle();
    }

    private static EditTextLayout field(View view) {
        if (view instanceof EditTextLayout) {
            return (EditTextLayout) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditTextLayout field = field(((ViewGroup) view).getChildAt(i));
            if (field != null) {
                return field;
            }
        }
        return null;
    }
}
