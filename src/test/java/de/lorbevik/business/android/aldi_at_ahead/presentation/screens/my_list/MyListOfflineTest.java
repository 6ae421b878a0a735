package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.Journey;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.ServedApp;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search.ProductSearchFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import backend.Held;

/**
 * J11, last point, by touch: a signed-in user picks a product on My list's search screen; while the back end does not
 * answer the app's ping the user types and taps a free text; the app keeps it on the device, and once the back end
 * answers again, "Done" brings the user back to My list, whose load sends it, so the user's lists on the back end
 * hold both.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MyListOfflineTest {

    private static final String ANNA = "anna.muster@example.ch";

    @BeforeClass
    public static void backEnd() throws Exception {
        Journey.backEnd();
    }

    @Test
    public void aUsersFreeTextPickedOfflineIsSentWhenBackOnline() throws Exception {
        MainActivity main = Journey.start();
        Journey.signIn(ANNA, "Sommer2024");
        ServedApp.texts(main);
        ServedApp.tap(main.findViewById(R.id.fifth_button));
        ServedApp.texts(main);
        ServedApp.tap(ServedApp.find(main.getWindow().getDecorView(), "Meine Liste"));
        Fragment list = ServedApp.visibleTab(main).getTopFragment();
        ServedApp.texts(main);
        ServedApp.tap(ServedApp.find(list.requireView(), "Search"));
        ServedApp.texts(main);
        ProductSearchFragment search = (ProductSearchFragment) ServedApp.visibleTab(main).getTopFragment();
        ServedApp.tap(search.requireView().findViewById(R.id.text_input));
        typeAndTap(search, "Käse", "Bergkäse");
        Journey.until(() -> Held.wishlists(ANNA).toString().contains("P1003"));

        Held.stopListening();
        online(search, false);
        typeAndTap(search, "Zahnpasta", "Zahnpasta");
        assertFalse(Held.wishlists(ANNA).toString().contains("Zahnpasta"));

        Held.listenAgain();
        online(search, true);
        ServedApp.tap(ServedApp.find(search.requireView(), "Done"));
        Journey.until(() -> Held.wishlists(ANNA).toString().contains("Zahnpasta"));
        List<String> lists = Held.wishlists(ANNA);
        lists.removeIf(line -> line.startsWith("RECIPE"));
        assertEquals(List.of("PRODUCT: P1003", "FREETEXT: Zahnpasta"), lists);
        assertTrue(ServedApp.texts(main).containsAll(List.of("Bergkäse", "Zahnpasta")));
    }

    /** Types the term into the shown field, then taps the suggestion row showing the name. */
    private static void typeAndTap(ProductSearchFragment search, String term, String name) throws Exception {
        ((EditText) search.requireView().findViewById(R.id.text_input)).setText(term);
        ServedApp.idle(3);
        RecyclerView rows = search.requireView().findViewById(R.id.suggestion_recycler);
        ServedApp.texts(search.requireActivity());
        for (int position = 0; position < rows.getChildCount(); position++) {
            View shown = ServedApp.find(rows.getChildAt(position), name);
            if (shown != null) {
                ServedApp.tap(shown);
                ServedApp.idle(2);
                return;
            }
        }
        throw new AssertionError("no suggestion " + name + " in " + ServedApp.texts(search.requireActivity()));
    }

    /** Idles until the app's own network state (its ping to the back end, every ten seconds) is as given. */
    private static void online(ProductSearchFragment search, boolean online) throws InterruptedException {
        for (int i = 0; i < 30 && search.presenter.interactor.isRegistered() != online; i++) {
            Journey.idle();
        }
        assertEquals(online, search.presenter.interactor.isRegistered());
    }
}
