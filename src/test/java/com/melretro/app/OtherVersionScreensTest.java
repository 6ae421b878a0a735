package com.melretro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.melretro.app.browser.InAppBrowserActivity;
import com.melretro.app.mapconsent.presentation.MapConsentActivity;
import com.melretro.app.productdetails.gallery.GalleryActivity;
import com.melretro.app.push.PushSettingsActivity;
import com.melretro.app.scan.PreScanActivity;
import com.melretro.app.sharing.ShareTermsActivity;
import com.melretro.app.sharing.SharingHelperActivity;
import com.melretro.app.storefinder.clean.presentation.search.StorefinderSearchActivity;

import de.lorbevik.business.android.aldi_at_ahead.FakeAndroidKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** J25: the other version's screens that are in the build start in this app without crashing. */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionScreensTest {

    @BeforeClass
    public static void keyStore() {
        FakeAndroidKeyStore.install();
    }

    @Test
    public void eachBuiltScreenStarts() throws Exception {
        List<Intent> intents = new ArrayList<>();
        intents.add(intent(InAppBrowserActivity.class).putExtra("extra.browser.url", "http://127.0.0.1:8080/"));
        ArrayList<String> images = new ArrayList<>();
        images.add("http://127.0.0.1:8080/img/P2001.png");
        intents.add(intent(GalleryActivity.class).putStringArrayListExtra("image_urls", images));
        intents.add(intent(PushSettingsActivity.class));
        intents.add(intent(PreScanActivity.class));
        intents.add(intent(ShareTermsActivity.class));
        intents.add(intent(SharingHelperActivity.class));
        intents.add(intent(StorefinderSearchActivity.class));
        for (Intent intent : intents) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            ShadowLooper.idleMainLooper();
            assertNotNull(intent.getComponent().getClassName(), activity.getWindow().getDecorView());
        }
    }

    /** Map consent as its opener starts it: from the store locator with accept and decline, from the menu with a switch. */
    @Test
    public void mapConsentShowsItsDecision() {
        MapConsentActivity storeLocator = Robolectric.buildActivity(MapConsentActivity.class,
                intent(MapConsentActivity.class).putExtra("map.consent.origin", "STORE_LOCATOR_MAP")).setup().get();
        assertNotNull(storeLocator.findViewById(R.id.accept_text_button));
        storeLocator.findViewById(R.id.accept_text_button).performClick();
        assertTrue(storeLocator.isFinishing());

        MapConsentActivity menu = Robolectric.buildActivity(MapConsentActivity.class,
                intent(MapConsentActivity.class).putExtra("map.consent.origin", "NAVIGATION_MENU")).setup().get();
        SwitchCompat toggle = menu.findViewById(R.id.mapconsent_switch);
        assertTrue(toggle.isChecked()); // the consent given from the store locator is kept
        assertTrue(toggle.isEnabled());
        toggle.performClick();
        assertFalse(toggle.isChecked());
        assertEquals(View.VISIBLE, toggle.getVisibility());
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }
}
