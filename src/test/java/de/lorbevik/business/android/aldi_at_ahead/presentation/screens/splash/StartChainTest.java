/*
 * Drives the app's start chain against the local back end by following the activities it starts,
 * one by one. Each step reads the next started intent from a shadow, builds that activity from it,
 * taps views found by their visible text, and passes the activity's result back to its caller
 * through receiveResult, because Robolectric does not route results between activities. The one
 * test covers two starts on the same app state: the first goes from the entry screen to the main
 * screen, the second through the walkthrough and the language choice to French tabs. The public
 * static helpers are there for other tests. idle interleaves emulated looper time with real sleeps
 * so back-end calls can complete.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.lorbevik.business.android.aldi_at_ahead.FakeAndroidKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.ServedApp;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.LoginActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.RegistrationActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities.LanguageActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough.WalkthroughActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The start chain against the back end (stubs/backend), from the step after the signature check
 * (SplashPresenter.onFinishedLoading(true)), which Robolectric's unsigned package never passes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartChainTest {

    @BeforeClass
    public static void setUp() throws Exception {
        // Fake key store and back end are set up once, before the first splash is built.
        FakeAndroidKeyStore.install();
        backend.Backend.ensureRunning();
    }

    @Test
    public void firstStartShowsTheEntryScreenAndTheNextTheWalkthroughAndLanguageThenTheServedTabs() throws Exception {
        // first start: served configuration with several languages -> entry screen, its three buttons by their labels
        SplashActivity splash = startAfterSignatureCheck();
        // The entry screen is started for a result, so it appears only in the for-result queue and
        // not in getNextStartedActivity.
        Intent entry = nextForResult(splash);
        assertEquals(EntryActivity.class.getName(), entry.getComponent().getClassName());
        EntryActivity entryScreen = Robolectric.buildActivity(EntryActivity.class, entry).setup().get();
        // idle(10) is one second of emulated and real time.
        idle(10);
        List<String> shown = ServedApp.texts(entryScreen);
        System.out.println("Entry screen: " + shown);
        // containsAll leaves the order of the labels free; the message lists every visible text.
        assertTrue(shown.toString(), shown.containsAll(List.of("Create account", "Continue as guest", "Sign in")));
        View root = entryScreen.getWindow().getDecorView();
        // viewWithText returns the clickable ancestor of the label, so the tap reaches the button
        // rather than an inner text view.
        ServedApp.tap(viewWithText(root, "Create account"));
        // Each for-result start is popped at once, so the next call sees the screen opened by the
        // next tap.
        assertEquals(RegistrationActivity.class.getName(), nextForResult(entryScreen).getComponent().getClassName());
        ServedApp.tap(viewWithText(root, "Sign in"));
        assertEquals(LoginActivity.class.getName(), nextForResult(entryScreen).getComponent().getClassName());
        // As a guest, the entry screen finishes itself instead of starting another screen.
        ServedApp.tap(viewWithText(root, "Continue as guest"));
        idle(10);
        ShadowActivity shadowEntry = Shadows.shadowOf(entryScreen);
        assertTrue(entryScreen.isFinishing());
        // Robolectric does not deliver the result by itself, so the entry screen's code and data
        // are handed to the splash by hand.
        Shadows.shadowOf(splash).receiveResult(entry, shadowEntry.getResultCode(), shadowEntry.getResultIntent());
        idle(10);
        // The main screen is started without a result, so it is read from the plain
        // started-activity queue.
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // next start: the entry screen is done -> walkthrough -> language (French) -> main in French
        splash = startAfterSignatureCheck();
        // The second splash runs on the state the first start left behind, so the walkthrough
        // comes first instead of the entry screen.
        Intent walkthrough = nextForResult(splash);
        assertEquals(WalkthroughActivity.class.getName(), walkthrough.getComponent().getClassName());
        WalkthroughActivity pages = Robolectric.buildActivity(WalkthroughActivity.class, walkthrough).setup().get();
        idle(10);
        assertTrue(ServedApp.texts(pages).toString(), ServedApp.texts(pages).contains("Willkommen"));
        ServedApp.seen(pages.getWindow().getDecorView(), "Überspringen");
        // Reads the arrow's content description, not a text view; the message states what the
        // arrow does.
        assertEquals("the arrow ends the walkthrough", "Skip", String.valueOf(pages.findViewById(R.id.next_button).getContentDescription()));
        ServedApp.tap(pages.findViewById(R.id.next_button));
        idle(5);
        // The walkthrough's result is passed on with no data, only its code.
        Shadows.shadowOf(splash).receiveResult(walkthrough, Shadows.shadowOf(pages).getResultCode(), null);
        idle(10);

        Intent language = nextForResult(splash);
        assertEquals(LanguageActivity.class.getName(), language.getComponent().getClassName());
        LanguageActivity chooser = Robolectric.buildActivity(LanguageActivity.class, language).setup().get();
        idle(10);
        shown = ServedApp.texts(chooser);
        System.out.println("Language screen: " + shown);
        // An exact list in view order: the title, both language names and the button, before any
        // choice.
        assertEquals(List.of("Sprache wählen", "Deutsch", "Français", "Speichern"), shown);
        root = chooser.getWindow().getDecorView();
        ServedApp.tap(viewWithText(root, "Français"));
        idle(3);
        // Tapping French relabels the screen at once, before saving: the title and the button
        // change, while the language names stay as they are.
        assertEquals(List.of("Choisir la langue", "Deutsch", "Français", "Enregistrer"), ServedApp.texts(chooser));
        ServedApp.tap(viewWithText(root, "Enregistrer"));
        // Two seconds for the choice to be saved and the screen to return.
        idle(20);
        assertTrue("language screen returns", chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(chooser).getResultCode());
        // RESULT_OK is passed literally, after the assertion above has shown that this is the code
        // the chooser set.
        Shadows.shadowOf(splash).receiveResult(language, Activity.RESULT_OK, null);
        idle(10);
        Intent main = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity mainScreen = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        idle(20);
        ServedApp.texts(mainScreen);
        // Only the navigation bar's visible texts, in view-tree order.
        shown = texts(mainScreen.findViewById(R.id.navigation_bar));
        System.out.println("Main tabs: " + shown);
        assertEquals(List.of("Accueil", "Boutique", "Panier", "Recettes", "Plus"), shown);
    }

    /** Logs in on the login screen as a user does: each field tapped and typed into, then the sign-in button. */
    public static void signIn(String email, String password) throws InterruptedException {
        // A fresh login screen, started without an intent.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle(5);
        ServedApp.texts(login);
        for (int field : new int[]{R.id.inputLayout, R.id.passwordLayout}) {
            EditTextLayout input = login.findViewById(field);
            ServedApp.tap(input);
            // The email goes into inputLayout and the password into every other field of the two;
            // each field is tapped before its text is set.
            input.setText(field == R.id.inputLayout ? email : password);
        }
        idle(2);
        ServedApp.texts(login);
        ServedApp.tap(login.findViewById(R.id.signInButton));
        // The login screen finishing is the sign of success; if it never finishes, waitFor decides
        // what happens.
        ServedApp.waitFor(login::isFinishing);
    }

    /** Scrolls the view's scrolling parent as a finger does until the view's centre is well inside the window. */
    public static View scrolledTo(View view) {
        int[] at = new int[2];
        // at[1] is the top of the view in window pixels.
        view.getLocationInWindow(at);
        // Climbs the parents only while the view's bottom lies below 1500 px; the climb ends at
        // the root, whose parent is not a View.
        for (View parent = (View) view.getParent(); at[1] + view.getHeight() > 1500 && parent != null;
                parent = parent.getParent() instanceof View ? (View) parent.getParent() : null) {
            if (parent.canScrollVertically(1)) {
                // Scrolls by top minus 900, bringing the top to about 900 px. Example: a view at
                // 2400 px with height 100 has its bottom at 2500, which is more than 1500, so the
                // parent scrolls by 1500.
                parent.scrollBy(0, at[1] - 900);
                // The layout is run again at 1080 × 1920 px, which is 360 × 640 dp at the xxhdpi
                // factor of 3 from the class's @Config, so positions read afterwards match the
                // scroll.
                view.getRootView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                view.getRootView().layout(0, 0, 1080, 1920);
                // Only the nearest parent that can scroll down is used, and only once; without
                // such a parent the view is returned unmoved.
                break;
            }
        }
        return view;
    }

    /** A splash whose signature check failed (tamper screen), continued as if it had passed. */
    public static SplashActivity startAfterSignatureCheck() throws InterruptedException {
        // frames wait for the clock: the splash kept on screen cancels every draw, which would loop forever
        ShadowChoreographer.setPaused(true);
        // The choreographer stays paused after this method returns, for the rest of the test.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(5);
        Shadows.shadowOf(splash).getNextStartedActivity(); // the tamper screen
        // Continues the presenter as if the signature check had passed.
        splash.splashPresenter.onFinishedLoading(true);
        // Three seconds for the configuration to be fetched and the next screen to be started.
        idle(30);
        return splash;
    }

    /**
     * Pops the next intent started for a result, or returns null when none is queued.
     */
    public static Intent nextForResult(Activity activity) {
        ShadowActivity.IntentForResult next = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        return next == null ? null : next.intent;
    }

    /** The view showing the text, or the nearest clickable view holding it (a list row), which takes the click. */
    public static View viewWithText(View view, String text) {
        // Searches depth first and takes the first view whose whole text equals the given text.
        View found = findText(view, text);
        // The climb starts with the match itself, so a clickable text view is returned as it is.
        for (View row = found; row != null; row = row.getParent() instanceof View ? (View) row.getParent() : null) {
            if (row.isClickable()) {
                return row;
            }
        }
        // With no clickable ancestor the match itself is returned, and null when no text matched.
        return found;
    }

    /** Lets the app run until a view shows the text (at most ten seconds); that view, as viewWithText finds it. */
    public static View waitForText(View root, String text) throws InterruptedException {
        // At most 100 rounds of 100 ms, which is ten seconds; the loop stops early as soon as the
        // text appears.
        for (int i = 0; i < 100 && findText(root, text) == null; i++) {
            idle(1);
        }
        View found = viewWithText(root, text);
        // On failure the message lists every visible text under the root.
        assertTrue("no \"" + text + "\" in " + texts(root), found != null);
        return found;
    }

    private static View findText(View view, String text) {
        // contentEquals compares the characters, so styled text matches too; a substring is not
        // enough. Hidden views are searched as well.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is INVISIBLE or GONE hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty texts are left out of the list.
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

    public static void idle(int tenths) throws InterruptedException {
        // tenths counts rounds of 100 ms: each round runs the main-looper tasks due within 100 ms
        // of emulated time, then sleeps 100 ms of real time so back-end replies can arrive.
        // Example: idle(30) is three seconds.
        for (int i = 0; i < tenths; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }
}
