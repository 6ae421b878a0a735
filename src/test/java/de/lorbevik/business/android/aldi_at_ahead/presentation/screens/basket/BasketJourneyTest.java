package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.lorbevik.business.android.aldi_at_ahead.Journey;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import backend.Held;
import request.AddToBasketRequest;

/**
 * J12: a guest puts milk (as a list adds it) and a kettle (as product details add it) into the basket, raises and
 * lowers the milk as its row's buttons report it and removes the kettle; the basket tab counts the units and the basket
 * shows the subtotal the back end computed from the catalogue prices.
 */
@RunWith(RobolectricTestRunner.class)
public class BasketJourneyTest {

    @BeforeClass
    public static void backEnd() throws Exception {
        Journey.backEnd();
    }

    @Test
    public void aGuestAddsChangesAndRemovesAndSeesTheCountAndTheSubtotal() throws Exception {
        MainActivity main = Journey.start();
        main.findViewById(R.id.third_button).performClick();
        Journey.idle();
        BasketFragment basket = (BasketFragment) ((LandingFragment) main.getSupportFragmentManager()
                .findFragmentByTag("navigationTabItem2")).getCurrentFragment();

        add(basket, new AddToBasketRequest("P1001", 2, true));
        add(basket, new AddToBasketRequest("P2002", 1, true));
        assertEquals(List.of("100001 guest: P1001 x2 P2002 x1"), Held.carts());
        basket.presenter.loadBasket();
        Journey.idle();
        List<String> shown = Journey.texts(basket.requireView());
        System.out.println("basket: " + shown + " tab: " + Journey.texts(main.findViewById(R.id.third_button)));
        assertTrue(shown.toString(), shown.toString().contains("27.89"));
        assertTrue(shown.toString(), shown.containsAll(List.of("Vollmilch 3,5 %", "Wasserkocher 1,7 l"))); // the rows' names
        assertTrue(Journey.texts(main.findViewById(R.id.third_button)).contains("3"));

        // the row's + and - report the new quantity (FixedBasketButton -> BasketFragment's listener)
        basket.presenter.onQuantityChanged(position(basket, "P1001"), -1, true, 3);
        Journey.until(() -> Held.carts().get(0).contains("P1001 x3"));
        assertEquals(List.of("100001 guest: P1001 x3 P2002 x1"), Held.carts());
        basket.presenter.onQuantityChanged(position(basket, "P1001"), -1, false, 2);
        Journey.until(() -> Held.carts().get(0).contains("P1001 x2"));
        assertEquals(List.of("100001 guest: P1001 x2 P2002 x1"), Held.carts());

        basket.presenter.removeProduct(position(basket, "P2002"), -1);
        Journey.until(() -> !Held.carts().get(0).contains("P2002"));
        Journey.idle();
        assertEquals(List.of("100001 guest: P1001 x2"), Held.carts());
        shown = Journey.texts(basket.requireView());
        System.out.println("basket: " + shown + " tab: " + Journey.texts(main.findViewById(R.id.third_button)));
        assertTrue(shown.toString(), shown.toString().contains("2.90"));
        assertTrue(Journey.texts(main.findViewById(R.id.third_button)).contains("2"));
    }

    /** The add that product details and the product lists send: the cart use case with an AddToBasketRequest. */
    private static void add(BasketFragment basket, AddToBasketRequest request) throws InterruptedException {
        AtomicReference<Object> done = new AtomicReference<>();
        basket.presenter.interactor.updateCartItem(request, done::set, done::set);
        Journey.until(() -> done.get() != null);
        assertTrue(String.valueOf(done.get()), done.get() != null && !(done.get() instanceof Throwable));
    }

    /** The row of the product: its place in the basket the screen shows. */
    private static int position(BasketFragment basket, String code) throws Exception {
        List<?> products = (List<?>) Journey.field(Journey.field(basket.presenter, "basketModel"), "products");
        for (int i = 0; i < products.size(); i++) {
            if (code.equals(Journey.field(products.get(i), "code"))) {
                return i;
            }
        }
        throw new AssertionError(code + " is not in the basket");
    }
}
