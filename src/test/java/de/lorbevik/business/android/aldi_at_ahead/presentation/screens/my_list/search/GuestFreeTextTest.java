/*
 * Seeds a guest's stored list with one product, builds the main screen, puts the search fragment
 * on the first tab and then drives that fragment's presenter interactor directly. Each interactor
 * call answers through callbacks: save and read pass lambdas that fill an AtomicReference, and
 * until advances the main looper and sleeps until it is set. The same FacetItem is saved selected
 * to add the free text, then deselected to remove it.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.mylist.model.ProductEntryModel;

import com.google.gson.Gson;

import de.lorbevik.business.android.aldi_at_ahead.FakeAndroidKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.WishListInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListItems;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem;

import facet.FacetItem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A guest who saved a product earlier adds the free text "milk" on the my-list search screen (its presenter's
 * interactor as the app's graph builds it), finds it on the stored list beside the product, and removes it again.
 * Everything stays on the device: no back end answers.
 */
@RunWith(RobolectricTestRunner.class)
public class GuestFreeTextTest {

    @BeforeClass
    public static void keyStore() {
        FakeAndroidKeyStore.install();
    }

    @Test
    public void aGuestAddsAFreeTextFindsItOnTheListAndRemovesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WishListItems saved = new WishListItems();
        saved.addProduct(new ProductListingItem("4711", "PRODUCT", "Bread", "", true, "", "", "", false,
                false, null, false, "", "", false, false, false));
        // Written before the activity is built, so product 4711 is already on the device when the
        // interactor loads the guest list; the file holds the Gson form of the WishListItems.
        Files.writeString(new File(app.getFilesDir(), "wishlistConfig.json").toPath(), new Gson().toJson(saved));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Showing the fragment through the first tab's landing fragment runs its normal lifecycle,
        // so presenter and interactor exist once the next idle has drained the looper.
        ProductSearchFragment search = ProductSearchFragment.Companion.newInstance(Collections.emptyList(), false);
        ((LandingFragment) activity.getSupportFragmentManager().findFragmentByTag("navigationTabItem0"))
                .onChildFragmentShown(search, "my_list_search");
        idle();
        WishListInteractor interactor = search.presenter.interactor;

        FacetItem milk = new FacetItem("0", "milk", "", "FREETEXT", true, -1);
        save(interactor, milk);
        // The free text is expected ahead of the product, so the order loadShoppingList returns is
        // checked as well.
        assertEquals(List.of("FREETEXT milk", "PRODUCT 4711"), read(interactor));

        // With selected turned off, saving the same item again removes that free text.
        milk.setSelected(false);
        save(interactor, milk);
        assertEquals(List.of("PRODUCT 4711"), read(interactor));
    }

    private static void save(WishListInteractor interactor, FacetItem item) throws InterruptedException {
        AtomicReference<Object> done = new AtomicReference<>();
        // The error callback also fills done, so a failure ends the wait at once and the assertion
        // shows the error object instead of "saved".
        interactor.updateGuestMyList(item, () -> done.set("saved"), done::set);
        until(done);
        assertEquals("saved", done.get());
    }

    private static List<String> read(WishListInteractor interactor) throws InterruptedException {
        AtomicReference<Object> done = new AtomicReference<>();
        interactor.loadShoppingList(false, done::set, done::set);
        until(done);
        List<String> entries = new ArrayList<>();
        // If neither callback fired in time, done is still null and this loop throws; an error
        // object in done fails the cast.
        for (ProductEntryModel entry : (List<ProductEntryModel>) done.get()) {
            entries.add(entry.getType() + " " + entry.getCode());
        }
        return entries;
    }

    private static void until(AtomicReference<Object> done) throws InterruptedException {
        // At most 50 rounds, about five seconds: each moves the main looper 100 ms ahead to run
        // posted callbacks and sleeps so background work can finish; callers check the result
        // themselves.
        for (int i = 0; i < 50 && done.get() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }
}
