package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main;

import android.view.View;

import androidx.fragment.app.Fragment;

import de.lorbevik.business.android.aldi_at_ahead.FakeAndroidKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TabNavigationTest {

    @BeforeClass
    public static void keyStore() {
        FakeAndroidKeyStore.install();
    }

    @Test
    public void explore() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        int[] ids = {R.id.first_button, R.id.second_button, R.id.third_button, R.id.fourth_button, R.id.fifth_button};
        for (int id : ids) {
            View tab = activity.findViewById(id);
            System.out.println("TAB " + tab + " clickable " + tab.hasOnClickListeners());
            tab.performClick();
            try { ShadowLooper.idleMainLooper(); } catch (Throwable t) { System.out.println("  ERR " + t); }
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                System.out.println("  F0 " + f + " hidden=" + f.isHidden() + " child=" + ((f instanceof LandingFragment) ? ((LandingFragment) f).getCurrentFragment() : null));
            }
            try { idle(); } catch (Throwable t) { System.out.println("  ERR " + t); }
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                System.out.println("  F " + f + " hidden=" + f.isHidden() + " child=" + ((f instanceof LandingFragment) ? ((LandingFragment) f).getCurrentFragment() : null));
            }
        }
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }
}
