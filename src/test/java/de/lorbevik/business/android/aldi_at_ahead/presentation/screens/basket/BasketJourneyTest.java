package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.Journey;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.ServedApp;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.FixedBasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.PrimaryButtonSmall;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import backend.Held;
import request.AddToBasketRequest;

/**
 * J12: a guest opens the empty basket tab and reads that it is empty; with milk and a kettle put in (as product
 * details add them) the basket tab shows both rows, the count and the subtotal the back end computed; the milk
 * row's "+" raises the quantity up to the product's maximum (10), where "+" stops, and its "-" lowers it again; the
 * subtotal and the tab's count follow each step. The kettle row at 2: "+" then "-" 100 ms apart (within the 500 ms
 * the row waits before it sends) leave it at 2; its "-" lowers 2 to 1, and then the bin (its "-" at one unit) takes
 * the kettle out of the basket and the back end's cart; the milk row stays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class BasketJourneyTest {

    @BeforeClass
    public static void backEnd() throws Exception {
        Journey.backEnd();
    }

    @Test
    public void aGuestRaisesARowToItsMaximumAndLowersItAndTheSummaryFollows() throws Exception {
        MainActivity main = Journey.start();
        ServedApp.texts(main);
        ServedApp.tap(main.findViewById(R.id.third_button));
        assertTrue(ServedApp.texts(main).toString(), ServedApp.texts(main).contains("Your basket is empty"));

        BasketFragment basket = (BasketFragment) ServedApp.visibleTab(main).getTopFragment();
        add(basket, new AddToBasketRequest("P1001", 8, true));
        add(basket, new AddToBasketRequest("P2002", 1, true));
        ServedApp.tap(main.findViewById(R.id.first_button));
        ServedApp.tap(main.findViewById(R.id.third_button));
        shows(main, "Vollmilch 3,5 %", "Wasserkocher 1,7 l", "Subtotal: 36.59");
        assertTrue(ServedApp.texts(main.findViewById(R.id.third_button)).contains("9"));

        ServedApp.tap(plus(row(basket, "Vollmilch 3,5 %")));
        Journey.until(() -> Held.carts().toString().contains("P1001 x9"));
        shows(main, "Subtotal: 38.04");
        ServedApp.tap(plus(row(basket, "Vollmilch 3,5 %")));
        Journey.until(() -> Held.carts().toString().contains("P1001 x10"));
        shows(main, "Subtotal: 39.49");
        assertEquals("10", count(row(basket, "Vollmilch 3,5 %")));
        assertFalse("+ stops at the maximum", plus(row(basket, "Vollmilch 3,5 %")).isEnabled());

        ServedApp.tap(minus(row(basket, "Vollmilch 3,5 %")));
        Journey.until(() -> Held.carts().toString().contains("P1001 x9"));
        shows(main, "Subtotal: 38.04");
        assertEquals(List.of("100001 guest: P1001 x9 P2002 x1"), Held.carts());
        assertTrue(ServedApp.texts(main.findViewById(R.id.third_button)).contains("10"));

        ServedApp.tap(plus(row(basket, "Wasserkocher 1,7 l")));
        ServedApp.waitFor(() -> ServedApp.texts(main).contains("Subtotal: 63.03"));
        View kettle = row(basket, "Wasserkocher 1,7 l");
        ServedApp.touch(plus(kettle));
        ServedApp.tap(minus(kettle));
        Journey.idle();
        assertEquals("2", count(row(basket, "Wasserkocher 1,7 l")));
        assertEquals(List.of("100001 guest: P1001 x9 P2002 x2"), Held.carts());
        ServedApp.tap(minus(row(basket, "Wasserkocher 1,7 l")));
        ServedApp.waitFor(() -> ServedApp.texts(main).contains("Subtotal: 38.04"));
        assertEquals(List.of("100001 guest: P1001 x9 P2002 x1"), Held.carts());
        ServedApp.tap(minus(row(basket, "Wasserkocher 1,7 l")));
        ServedApp.waitFor(() -> ServedApp.texts(main).contains("Subtotal: 13.05"));
        assertFalse(ServedApp.texts(main).contains("Wasserkocher 1,7 l"));
        shows(main, "Vollmilch 3,5 %");
        assertEquals(List.of("100001 guest: P1001 x9"), Held.carts());
        assertTrue(ServedApp.texts(main.findViewById(R.id.third_button)).contains("9"));
    }

    /**
     * Vollkornbrot at a minimum order of 2: the basket's notice says so; at that floor "+" then "-" 100 ms apart leave
     * it at 2, a slow "+" and "-" take it to 3 and back, and its bin takes the line out; the summary and cart follow.
     */
    @Test
    public void aGuestsBinAtAMinimumOrderAboveOneRemovesTheLine() throws Exception {
        MainActivity main = Journey.start();
        int seeded = Held.minOrder("P1004", 2);
        try {
            ServedApp.tap(main.findViewById(R.id.third_button));
            BasketFragment basket = (BasketFragment) ServedApp.visibleTab(main).getTopFragment();
            add(basket, new AddToBasketRequest("P1004", 2, true));
            add(basket, new AddToBasketRequest("P2002", 1, true));
            ServedApp.tap(main.findViewById(R.id.first_button));
            ServedApp.tap(main.findViewById(R.id.third_button));
            shows(main, "Vollkornbrot", "Wasserkocher 1,7 l", "Subtotal: 29.37", "Minimum order quantity: 2");
            assertFalse(ServedApp.texts(main).toString(), ServedApp.texts(main).toString().contains("offer limit"));
            assertEquals("2", count(row(basket, "Vollkornbrot")));

            View bread = row(basket, "Vollkornbrot");
            ServedApp.touch(plus(bread));
            ServedApp.tap(minus(bread));
            Journey.idle();
            assertEquals("2", count(row(basket, "Vollkornbrot")));
            assertEquals(List.of("100001 guest: P1004 x2 P2002 x1"), Held.carts());
            ServedApp.tap(plus(row(basket, "Vollkornbrot")));
            ServedApp.waitFor(() -> ServedApp.texts(main).contains("Subtotal: 31.56"));
            assertEquals(List.of("100001 guest: P1004 x3 P2002 x1"), Held.carts());
            ServedApp.tap(minus(row(basket, "Vollkornbrot")));
            ServedApp.waitFor(() -> ServedApp.texts(main).contains("Subtotal: 29.37"));
            assertEquals(List.of("100001 guest: P1004 x2 P2002 x1"), Held.carts());

            ServedApp.tap(minus(row(basket, "Vollkornbrot")));
            ServedApp.waitFor(() -> ServedApp.texts(main).contains("Subtotal: 24.99"));
            assertFalse(ServedApp.texts(main).toString(), ServedApp.texts(main).contains("Vollkornbrot"));
            shows(main, "Wasserkocher 1,7 l", "Subtotal: 24.99");
            assertEquals(List.of("100001 guest: P2002 x1"), Held.carts());
            assertTrue(ServedApp.texts(main.findViewById(R.id.third_button)).contains("1"));
        } finally {
            Held.minOrder("P1004", seeded);
        }
    }

    /** The add that product details send (their button is another part's): the cart use case with a request. */
    private static void add(BasketFragment basket, AddToBasketRequest request) throws InterruptedException {
        AtomicReference<Object> done = new AtomicReference<>();
        basket.presenter.interactor.updateCartItem(request, done::set, done::set);
        Journey.until(() -> done.get() != null);
        assertTrue(String.valueOf(done.get()), !(done.get() instanceof Throwable));
    }

    private static void shows(MainActivity main, String... texts) {
        List<String> shown = ServedApp.texts(main);
        assertTrue(shown.toString(), shown.containsAll(List.of(texts)));
    }

    /** The row that shows the product's name, scrolled into view as a finger would. */
    private static View row(BasketFragment basket, String name) {
        RecyclerView list = basket.requireView().findViewById(R.id.recycler_view);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            ServedApp.texts(basket.requireActivity());
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder != null && ServedApp.find(holder.itemView, name) != null) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static View plus(View row) {
        return Journey.find(row, PrimaryButtonSmall.class);
    }

    /** The quantity button's "-" (the bin at the minimum): its first image. */
    private static View minus(View row) {
        return Journey.find(Journey.find(row, FixedBasketButton.class), androidx.appcompat.widget.AppCompatImageView.class);
    }

    private static String count(View row) {
        return Journey.find(row, android.widget.EditText.class).getText().toString();
    }
}
