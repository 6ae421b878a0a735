/*
 * Runs the real splash with the app's own dependency graph and no back end. The first test relies
 * on Robolectric's package lacking the app's signing certificate: the start routes to the tamper
 * screen and finishes the splash, and that screen's OK button only closes it. The second test
 * swaps the presenter's view for a dynamic proxy that records the name of each view method called.
 * It then calls the presenter's routing methods directly and checks which view call follows.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import de.lorbevik.business.android.aldi_at_ahead.FakeAndroidKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.tamperdetectionscreen.TamperDetectionActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/** The splash's start, through the app's own graph (AldiApplication), with no back end. */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {

    @BeforeClass
    public static void keyStore() {
        // The key store fake is installed once, before any activity runs.
        FakeAndroidKeyStore.install();
    }

    @Test
    public void withoutTheAppsSigningCertificateTheStartEndsOnTheTamperScreenWhichOnlyCloses() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Gives the splash about two seconds to run its start, including the signature check,
        // before its started intents are read.
        idle();
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(TamperDetectionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The tamper screen is built from the splash's own intent, so it gets the same extras.
        TamperDetectionActivity tamper = Robolectric.buildActivity(TamperDetectionActivity.class, next).setup().get();
        tamper.findViewById(R.id.btn_ok).performClick();
        assertTrue(tamper.isFinishing());
    }

    @Test
    public void aFirstStartAsksForTheLanguageAndOnceChosenGoesOn() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        SplashPresenter presenter = splash.splashPresenter;
        // A thread-safe list, so calls that arrive off the main thread while idle() sleeps are
        // still recorded.
        List<String> calls = new CopyOnWriteArrayList<>();
        // Only the view is replaced; the presenter and its other collaborators stay real.
        presenter.view = (SplashView) Proxy.newProxyInstance(SplashView.class.getClassLoader(),
                new Class<?>[]{SplashView.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    // Boolean view methods answer false and all others answer null, so only
                    // methods that return boolean or a reference type can be called through this
                    // proxy.
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });

        presenter.onLanguageRetry(); // routing after the walkthrough: no session, no language chosen yet
        // Exactly one view call and nothing else: the language selection.
        assertEquals(List.of("showLanguageSelection"), calls);

        calls.clear();
        presenter.onRetry(); // the language screen answered RESULT_OK
        idle();
        // Checked with contains rather than equality, because other view calls may come first; the
        // message prints every recorded call.
        assertTrue(calls.toString(), calls.contains("navigateToNextScreen"));
    }

    /**
     * Each of the 20 rounds runs the main-looper tasks due in the next 100 ms of emulated time,
     * then sleeps 100 ms of real time so background threads can post their results, about two
     * seconds in all.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }
}
