package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import de.lorbevik.business.android.aldi_at_ahead.ServedApp;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** The account forms as a user takes them: a shown field typed into, a consent box ticked by its label. */
public final class AccountForms {

    private AccountForms() {
    }

    /** Taps the first shown input under the root, then types the text into it. */
    public static void type(View root, String text) throws InterruptedException {
        EditText input = first(root, EditText.class);
        assertNotNull("no field shown", input);
        ServedApp.tap(input);
        input.setText(text);
        ServedApp.idle(1);
    }

    /** Taps the input of the field titled so (the nearest one around the title), then types the text into it. */
    public static void type(View root, String title, String text) throws InterruptedException {
        View field = ServedApp.find(root, title);
        assertNotNull("no field \"" + title + "\"", field);
        while (first(field, EditText.class) == null) {
            field = (View) field.getParent();
        }
        type(field, text);
    }

    /** Taps the box of the consent line that shows this label. */
    public static void tick(View root, String label) throws InterruptedException {
        View text = ServedApp.find(root, label);
        assertNotNull("no line \"" + label + "\"", text);
        ServedApp.tap(first((View) text.getParent(), CompoundButton.class));
    }

    /** The shown view showing this text, tapped. */
    public static void tap(View root, String text) throws InterruptedException {
        View view = ServedApp.find(root, text);
        assertNotNull("\"" + text + "\" is not shown in " + ServedApp.texts(root), view);
        ServedApp.tap(view);
    }

    /** The screen the activity started for a result last, built as the system starts it (its intent: next.getIntent()). */
    public static <A extends Activity> A startedForResult(Activity from, Class<A> type) throws InterruptedException {
        ServedApp.waitFor(() -> Shadows.shadowOf(from).peekNextStartedActivityForResult() != null);
        Intent intent = Shadows.shadowOf(from).getNextStartedActivityForResult().intent;
        assertNotNull(intent.getComponent());
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        A next = Robolectric.buildActivity(type, intent).setup().get();
        ServedApp.idle(2);
        return next;
    }

    /** Sets up an account through the back end's registration call (not through the app), for the jobs that need one. */
    public static void account(String email, String password, String name) throws java.io.IOException {
        java.net.HttpURLConnection call = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:8080/user").openConnection();
        call.setRequestMethod("POST");
        call.setDoOutput(true);
        call.setRequestProperty("Content-Type", "application/json");
        call.getOutputStream().write(("{\"uid\":\"" + email + "\",\"password\":\"" + password + "\",\"communityAccount\":\""
                + name + "\",\"language\":\"de\"}").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        org.junit.Assert.assertEquals(201, call.getResponseCode());
    }

    /** The first shown view of the type under the view (itself included). */
    public static <T extends View> T first(View view, Class<T> type) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
