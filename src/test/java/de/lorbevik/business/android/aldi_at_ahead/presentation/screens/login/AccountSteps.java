package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.ServedApp;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Steps the account job tests share: logging in through the login form, waiting for the app, reading texts. */
public final class AccountSteps {

    private AccountSteps() {
    }

    /** Logs in through the login form as a user does; true when the form closed with a session stored. */
    public static boolean logIn(String email, String password) throws InterruptedException {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditTextLayout) activity.findViewById(R.id.inputLayout)).setText(email);
        ((EditTextLayout) activity.findViewById(R.id.passwordLayout)).setText(password);
        activity.findViewById(R.id.signInButton).performClick();
        View error = activity.findViewById(R.id.loginErrorView);
        waitFor(() -> activity.isFinishing() || error.getVisibility() == View.VISIBLE);
        return activity.isFinishing() && activity.loginPresenter.isOffline(); // isOffline: true while a session is stored
    }

    /** The visible texts under a view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The dialog shown last as a user reads it: its title above its message above its button, then a tap on that. */
    public static void answer(String title, String message, String button) throws InterruptedException {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        float titleAt = ServedApp.seen(ServedApp.seen(dialog, title))[1];
        float messageAt = ServedApp.seen(ServedApp.seen(dialog, message))[1];
        View tapped = ServedApp.seen(dialog, button);
        assertTrue(ServedApp.texts(dialog).toString(), titleAt < messageAt && messageAt < ServedApp.seen(tapped)[1]);
        ServedApp.tap(tapped);
    }

    public static void idle() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** Lets the main looper and the app's background work (real time) go on until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }
}
