package de.lorbevik.business.android.aldi_at_ahead;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/** Temporary (wire1): adds each fragment of -Dfrags to MainActivity and prints its texts or its crash. */
@RunWith(RobolectricTestRunner.class)
public class Wire1FragmentCheck {
    @org.junit.BeforeClass
    public static void keyStore() {
        FakeAndroidKeyStore.install();
    }

    @Test
    public void run() throws Exception {
        ShadowChoreographer.setPaused(true);
        for (String name : System.getProperty("frags", "").split(",")) {
            System.out.println("=== " + name);
            try {
                FragmentActivity host = (FragmentActivity) Robolectric.buildActivity(
                        Class.forName(System.getProperty("host", "de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.SettingsActivity"))
                                .asSubclass(FragmentActivity.class)).setup().get();
                idle();
                String[] parts = name.split(":");
                Fragment f = parts.length > 1
                        ? (Fragment) Class.forName(parts[0]).getMethod("newInstance", String.class).invoke(null, parts[1])
                        : (Fragment) Class.forName(name).getDeclaredConstructor().newInstance();
                host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
                idle();
                System.out.println("binding root: " + (f.getView() == null ? null : f.getView().getClass().getName()));
                if (f.getView() != null) {
                    print(f.getView());
                }
            } catch (Throwable e) {
                System.out.println("CRASH " + e);
                for (StackTraceElement s : e.getStackTrace()) {
                    if (s.getClassName().startsWith("de.lorbevik") || s.getClassName().startsWith("app.") || s.getClassName().startsWith("account.") || s.getClassName().startsWith("info.")) {
                        System.out.println("   at " + s);
                    }
                }
                Throwable c = e.getCause();
                while (c != null) {
                    System.out.println(" cause " + c);
                    c = c.getCause();
                }
            }
        }
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }

    private static void print(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
