package de.lorbevik.business.android.aldi_at_ahead;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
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
import java.util.Comparator;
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

    /**
     * A finger's touch (down, up) at the view's centre, through its window, then lets the app react. Fails when the
     * view is hidden, disabled, 0 px, off the window or under another view that takes the touch.
     */
    public static void tap(View view) throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        touch(view);
        idle(2);
    }

    /** tap's touch without letting the app react after it: the first of two touches within a row's delay. */
    public static void touch(View view) {
        View root = view.getRootView();
        float[] centre = seen(view);
        float x = centre[0];
        float y = centre[1];
        assertTrue(describe(view) + " is disabled", view.isEnabled());
        long time = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    /**
     * Checks that a user sees the view as tap finds it, without the touch: shown, not 0 px, its centre inside the
     * window and under no other view that takes a touch; that centre in the window.
     */
    public static float[] seen(View view) {
        View root = view.getRootView();
        String name = describe(view);
        assertTrue(name + " is hidden", view.isShown());
        assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        Rect visible = new Rect();
        assertTrue(name + " is off screen", view.getGlobalVisibleRect(visible) && visible.contains((int) x, (int) y)
                && x < root.getWidth() && y < root.getHeight());
        View taker = taker(root, x, y);
        assertTrue(name + " is under " + describe(taker), taker == null || within(taker, view) || within(view, taker));
        return new float[]{x, y};
    }

    /** The view under the root that shows exactly the text, once a user sees it there (seen). */
    public static View seen(View root, String text) {
        View view = find(root, text);
        assertTrue("\"" + text + "\" is not shown in " + texts(root), view != null);
        seen(view);
        return view;
    }

    /** The view shown under the root whose text is exactly the text; null when none shows it. */
    public static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The topmost view at the window point that takes a touch (clickable or scrolling), as dispatch finds it. */
    public static View taker(View view, float x, float y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1]
                || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            List<View> children = new ArrayList<>();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                children.add(((ViewGroup) view).getChildAt(i));
            }
            children.sort(Comparator.comparing(View::getZ));
            for (int i = children.size() - 1; i >= 0; i--) {
                View taker = taker(children.get(i), x, y);
                if (taker != null) {
                    return taker;
                }
            }
        }
        boolean scrolls = view.canScrollVertically(1) || view.canScrollVertically(-1)
                || view.canScrollHorizontally(1) || view.canScrollHorizontally(-1);
        return view.isClickable() || view.isLongClickable() || scrolls ? view : null;
    }

    private static boolean within(View inner, View outer) {
        for (View v = inner; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == outer) {
                return true;
            }
        }
        return false;
    }

    private static String describe(View view) {
        if (view == null) {
            return "nothing";
        }
        String id = "";
        try {
            id = view.getId() != View.NO_ID ? " " + view.getResources().getResourceEntryName(view.getId()) : "";
        } catch (RuntimeException e) {
            id = " #" + view.getId();
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + id + text;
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
