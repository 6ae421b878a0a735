package de.lorbevik.business.android.aldi_at_ahead;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The app against the back end as the job tests use it: the splash's next step loads the served configuration and
 * texts (as AppStart does), then screens show in the main screen's visible tab; the texts a user sees.
 */
public final class ServedApp {

    private ServedApp() {
    }

    /** The main screen, after the splash's next step has loaded the configuration and the texts. */
    public static MainActivity start() throws InterruptedException {
        // frames wait for the clock, as in AppStart: animated screens would otherwise draw without end
        ShadowChoreographer.setPaused(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(2);
        splash.splashPresenter.onFinishedLoading(true);
        idle(3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(2);
        // the started-activity queues are the whole app's: the start's own next screens are not the test's
        while (org.robolectric.Shadows.shadowOf(main).getNextStartedActivity() != null
                || org.robolectric.Shadows.shadowOf(main).getNextStartedActivityForResult() != null) {
        }
        return main;
    }

    /** Shows the screen in the visible tab, as the app's navigation does, and lets it load. */
    public static <T extends Fragment> T show(MainActivity main, T screen) throws InterruptedException {
        visibleTab(main).onChildFragmentShown(screen, null);
        idle(3);
        return screen;
    }

    public static LandingFragment visibleTab(MainActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof LandingFragment && tab.isVisible()) {
                return (LandingFragment) tab;
            }
        }
        throw new AssertionError("no visible tab");
    }

    /** The texts shown on the activity's window, in order, after a layout pass at phone size. */
    public static List<String> texts(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // lists fill their rows in the pass after the one that sizes them
        for (int pass = 0; pass < 3; pass++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        return texts(root);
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

    /** Lets the main looper and the app's background threads run together for that many seconds. */
    public static void idle(int seconds) throws InterruptedException {
        for (int i = seconds * 10; i > 0; i--) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            idle(0);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }
}
