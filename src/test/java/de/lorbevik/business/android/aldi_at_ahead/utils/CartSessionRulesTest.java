/*
 * Drives the SessionManager singleton directly, so every test sees the same session and the reset
 * before each one is what keeps them independent. One test adds three entries, two with the same
 * product code, and expects the later entry's product to replace the product of the earlier line;
 * the other walks the modified and pending flags through setCart, clearModified and reset.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import java.util.Collections;

import cart.CartEntryModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.DetailedProductItem;

/**
 * The process-wide cart of SessionManager: entries merge by product code, and only setCart and
 * reset touch the modified flag.
 */
public class CartSessionRulesTest {

    private final SessionManager session = SessionManager.getInstance();

    /**
     * Wraps a product of the given code and name in a cart entry with that entry number; the
     * remaining product fields are fixed values not under test.
     */
    private static CartEntryModel entry(int number, String code, String name) {
        return new CartEntryModel(number, new DetailedProductItem(code, name, "", null, "1.00", null,
                null, true, false, "", "", ""));
    }

    @Before
    public void clear() {
        session.reset();
    }

    @Test
    public void addingAKnownProductReplacesItsProductInsteadOfAddingALine() {
        session.addItem(entry(1, "4711", "Milk"));
        session.addItem(entry(2, "0815", "Bread"));
        CartEntryModel newer = entry(3, "4711", "Milk 2l");
        session.addItem(newer);

        // Three adds give two lines: entry 3 for code 4711 merges into the line of entry 1, which
        // keeps number 1 but now holds the Milk 2l product.
        assertEquals(2, session.getItems().size());
        assertEquals(1, session.getItems().get(0).getEntryNumber());
        assertSame(newer.getProduct(), session.getItems().get(0).getProduct());
        // addItem goes through getOrCreateCart and setEntries, never setCart.
        assertFalse(session.isModified());
    }

    @Test
    public void onlySetCartMarksTheSessionModifiedAndResetClearsEverything() {
        assertTrue(session.getItems().isEmpty());
        assertNull(session.getCart());

        // Even setting a null cart counts as a change and raises the flag.
        session.setCart(null);
        assertTrue(session.isModified());
        session.clearModified();
        assertFalse(session.isModified());

        session.setPending(true);
        // Pending and a real cart are both set here so the reset below has something to clear.
        session.setCart(session.getOrCreateCart());
        session.reset();
        assertNull(session.getCart());
        assertFalse(session.isPending());
        assertFalse(session.isModified());
        assertEquals(Collections.emptyList(), session.getItems());
    }
}
