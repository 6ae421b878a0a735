package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.productlist.ProductListJobTest;

import de.lorbevik.business.android.aldi_at_ahead.FakeAndroidKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.YoutubeVideoActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.threesixtyimage.ThreeSixtyImageActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.warranty.WarrantyFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

/** J10: a food and a non-food product's details against the back end (stubs/backend CatalogHandler). */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsJobTest {

    @BeforeClass
    public static void setUp() throws Exception {
        FakeAndroidKeyStore.install();
        backend.Backend.ensureRunning();
    }

    private static ProductDetailsFragment show(MainActivity host, String code) throws Exception {
        ProductListJobTest.idle(20);
        ProductDetailsFragment details = ProductDetailsFragment.newInstance(code);
        ProductListJobTest.shownTab(host).onChildFragmentShown(details, null);
        ProductListJobTest.idle(40);
        return details;
    }

    private static androidx.viewpager.widget.ViewPager pager(android.view.View view) {
        if (view instanceof androidx.viewpager.widget.ViewPager) {
            return (androidx.viewpager.widget.ViewPager) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                androidx.viewpager.widget.ViewPager found = pager(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aFoodProductShowsItsNamePricesDescriptionAndIngredients() throws Exception {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> texts = ProductListJobTest.texts(show(host, "P1002").getView());
        assertTrue(texts.toString(), texts.contains("Naturjoghurt"));
        assertTrue(texts.toString(), texts.contains("0.95"));
        assertTrue(texts.toString(), texts.contains("Cremiger Naturjoghurt aus Schweizer Milch."));
        assertTrue(texts.toString(), texts.contains("Milch, Joghurtkulturen"));
        assertTrue(texts.toString(), texts.contains("Maximum: 10"));
    }

    @Test
    public void aNonFoodProductShowsItsGalleryVideoAnd360Image() throws Exception {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        ProductDetailsFragment details = show(host, "P2001");
        List<String> texts = ProductListJobTest.texts(details.getView());
        assertTrue(texts.toString(), texts.contains("Pfannenset 3-teilig") && texts.contains("39.99"));
        // the badge of the description
        assertTrue(texts.toString(), texts.contains("Induktionsgeeignet"));
        // the gallery holds the product's three images
        assertEquals(3, pager(details.getView()).getAdapter().getCount());

        details.presenter.onVideoClick(true);
        Intent video = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(YoutubeVideoActivity.class.getName(), video.getComponent().getClassName());

        details.presenter.onGalleryClicked("");
        Intent threeSixty = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(ThreeSixtyImageActivity.class.getName(), threeSixty.getComponent().getClassName());
    }

    @Test
    public void theWarrantyScreenShowsTheServedWarrantyAndItsServiceContact() throws Exception {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        show(host, "P2001").presenter.onWarrantyClicked();
        ProductListJobTest.idle(20);
        List<String> texts = ProductListJobTest.texts(warranty(host.getSupportFragmentManager()).getView());
        assertTrue(texts.toString(), texts.contains("3 Jahre Garantie") && texts.contains("Warranty conditions"));
        assertTrue(texts.toString(), texts.contains("Crofton Service\nServicestrasse 1, 8000 Zürich\n044 000 00 00\nservice@127.0.0.1"));
    }

    private static androidx.fragment.app.Fragment warranty(androidx.fragment.app.FragmentManager manager) {
        for (androidx.fragment.app.Fragment fragment : manager.getFragments()) {
            androidx.fragment.app.Fragment found = fragment instanceof WarrantyFragment
                    ? fragment : warranty(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
