package de.lorbevik.business.android.aldi_at_ahead;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The walk from the start on a phone of 360 by 740 dp, by touch: the search field, a tab's dialog, a category and
 * its list, the More rows, sign-in. Each touch (ServedApp.tap) fails on a control that is 0 px, off the screen or
 * under another view.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class ScreenWalkTest {

    @BeforeClass
    public static void backEnd() throws Exception {
        Journey.backEnd();
    }

    @Test
    public void fromTheStartEachControlOnTheWayIsReachedByATouch() throws Exception {
        MainActivity main = Journey.start();
        View window = main.getWindow().getDecorView();

        // the search button opens the search screen with its field to type into
        laidOut(main);
        ServedApp.tap(main.findViewById(R.id.search_button));
        Activity search = next(main);
        laidOut(search);
        ServedApp.tap(search.findViewById(androidx.appcompat.R.id.search_src_text));

        // the Shop tab: its header button's dialog shows its title, text and both buttons apart
        ServedApp.tap(main.findViewById(R.id.second_button));
        laidOut(main);
        ServedApp.tap(taker(ServedApp.find(window, "Sonderangebote")));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View box = dialog.getWindow().getDecorView();
        box.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2220, View.MeasureSpec.AT_MOST));
        box.layout(0, 0, 1080, box.getMeasuredHeight());
        ServedApp.seen(box, "Invalid search");
        ServedApp.seen(box, "OK");
        ServedApp.tap(ServedApp.seen(box, "Close"));

        // back on the tab: a category tile, then its subcategory's products
        ServedApp.tap(main.findViewById(R.id.second_button));
        laidOut(main);
        ServedApp.tap(taker(ServedApp.find(window, "Lebensmittel")));
        laidOut(main);
        ServedApp.tap(taker(ServedApp.find(window, "Milchprodukte")));
        ServedApp.waitFor(() -> laidOut(main) && ServedApp.find(window, "Vollmilch 3,5 %") != null);
        ServedApp.seen(window, "Vollmilch 3,5 %");

        // the More tab: each row, then sign-in from its header
        ServedApp.tap(main.findViewById(R.id.fifth_button));
        laidOut(main);
        for (String row : List.of("Meine Liste", "Merkliste", "Meine Rezepte", "Filialsuche", "Gutschein einlösen",
                "Einstellungen", "Impressum", "App teilen")) {
            ServedApp.seen(taker(ServedApp.seen(window, row)));
        }
        ServedApp.tap(taker(ServedApp.find(window, "Ihre Favoriten")));
        Activity entry = next(main);
        laidOut(entry);
        ServedApp.tap(taker(ServedApp.find(entry.getWindow().getDecorView(), "Sign in")));
        Activity login = next(entry);
        laidOut(login);
        ServedApp.tap(login.findViewById(R.id.inputLayout));
        ServedApp.tap(login.findViewById(R.id.passwordLayout));
        ServedApp.seen(login.findViewById(R.id.signInButton));
    }

    /** The activity the last touch started, as the system starts it. */
    private static Activity next(Activity from) throws Exception {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = Shadows.shadowOf(from).getNextStartedActivityForResult().intent;
        }
        assertTrue(String.valueOf(intent), intent.getComponent() != null);
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        ServedApp.idle(3);
        return activity;
    }

    /** The view that a finger at the view's centre touches (a row or card under its text). */
    private static View taker(View view) {
        assertTrue("not shown", view != null);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View taker = ServedApp.taker(view.getRootView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
        return taker != null ? taker : view;
    }

    /** Lays the window out at the phone's size; lists fill their rows in the pass after the one that sizes them. */
    private static boolean laidOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        DisplayMetrics display = activity.getResources().getDisplayMetrics();
        for (int pass = 0; pass < 3; pass++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, display.widthPixels, display.heightPixels);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        return true;
    }
}
