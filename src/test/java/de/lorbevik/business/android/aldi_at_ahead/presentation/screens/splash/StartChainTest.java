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
public class StartChainTest {

    @BeforeClass
    public static void setUp() throws Exception {
        FakeAndroidKeyStore.install();
        backend.Backend.ensureRunning();
    }

    @Test
    public void firstStartShowsTheEntryScreenAndTheNextTheWalkthroughAndLanguageThenTheServedTabs() throws Exception {
        // first start: served configuration with several languages -> entry screen -> guest -> main
        SplashActivity splash = startAfterSignatureCheck();
        Intent entry = nextForResult(splash);
        assertEquals(EntryActivity.class.getName(), entry.getComponent().getClassName());
        EntryActivity entryScreen = Robolectric.buildActivity(EntryActivity.class, entry).setup().get();
        idle(10);
        java.lang.reflect.Field binding = EntryActivity.class.getDeclaredField("binding");
        binding.setAccessible(true);
        ((app.databinding.ProductDetailBinding5) binding.get(entryScreen)).continueButton.performClick(); // as a guest
        idle(10);
        ShadowActivity shadowEntry = Shadows.shadowOf(entryScreen);
        assertTrue(entryScreen.isFinishing());
        Shadows.shadowOf(splash).receiveResult(entry, shadowEntry.getResultCode(), shadowEntry.getResultIntent());
        idle(10);
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // next start: the entry screen is done -> walkthrough -> language (French) -> main in French
        splash = startAfterSignatureCheck();
        Intent walkthrough = nextForResult(splash);
        assertEquals(WalkthroughActivity.class.getName(), walkthrough.getComponent().getClassName());
        WalkthroughActivity pages = Robolectric.buildActivity(WalkthroughActivity.class, walkthrough).setup().get();
        idle(10);
        assertTrue(texts(pages.getWindow().getDecorView()).toString(), texts(pages.getWindow().getDecorView()).contains("Willkommen"));
        pages.findViewById(R.id.next_button).performClick();
        idle(5);
        Shadows.shadowOf(splash).receiveResult(walkthrough, Shadows.shadowOf(pages).getResultCode(), null);
        idle(10);

        Intent language = nextForResult(splash);
        assertEquals(LanguageActivity.class.getName(), language.getComponent().getClassName());
        LanguageActivity chooser = Robolectric.buildActivity(LanguageActivity.class, language).setup().get();
        idle(10);
        View root = chooser.getWindow().getDecorView();
        assertTrue(texts(root).toString(), texts(root).contains("Deutsch"));
        viewWithText(root, "Français").performClick();
        idle(3);
        viewWithText(root, "Enregistrer").performClick();
        idle(20);
        assertTrue("language screen returns", chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(chooser).getResultCode());
        Shadows.shadowOf(splash).receiveResult(language, Activity.RESULT_OK, null);
        idle(10);
        Intent main = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity mainScreen = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        idle(20);
        List<String> shown = texts(mainScreen.findViewById(R.id.navigation_bar));
        System.out.println("Main tabs: " + shown);
        assertEquals(List.of("Accueil", "Boutique", "Panier", "Recettes", "Plus"), shown);
    }

    /** A splash whose signature check failed (tamper screen), continued as if it had passed. */
    public static SplashActivity startAfterSignatureCheck() throws InterruptedException {
        // frames wait for the clock: the splash kept on screen cancels every draw, which would loop forever
        ShadowChoreographer.setPaused(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(5);
        Shadows.shadowOf(splash).getNextStartedActivity(); // the tamper screen
        splash.splashPresenter.onFinishedLoading(true);
        idle(30);
        return splash;
    }

    private static Intent nextForResult(Activity activity) {
        ShadowActivity.IntentForResult next = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        return next == null ? null : next.intent;
    }

    /** The view showing the text, or the nearest clickable view holding it (a list row), which takes the click. */
    public static View viewWithText(View view, String text) {
        View found = findText(view, text);
        for (View row = found; row != null; row = row.getParent() instanceof View ? (View) row.getParent() : null) {
            if (row.isClickable()) {
                return row;
            }
        }
        return found;
    }

    /** Lets the app run until a view shows the text (at most ten seconds); that view, as viewWithText finds it. */
    public static View waitForText(View root, String text) throws InterruptedException {
        for (int i = 0; i < 100 && findText(root, text) == null; i++) {
            idle(1);
        }
        View found = viewWithText(root, text);
        assertTrue("no \"" + text + "\" in " + texts(root), found != null);
        return found;
    }

    private static View findText(View view, String text) {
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
        if (view.getVisibility() != View.VISIBLE) {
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

    public static void idle(int tenths) throws InterruptedException {
        for (int i = 0; i < tenths; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }
}
