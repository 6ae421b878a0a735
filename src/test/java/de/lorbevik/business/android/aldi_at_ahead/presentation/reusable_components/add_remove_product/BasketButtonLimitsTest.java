/*
 * Drives the quantity widgets through their child views, the add and remove buttons and the
 * counter field, and checks both the counter text and what the listeners report. Each callback
 * appends one string in call order: "+n" or "-n" for a quantity change, "limit n max" or "limit n
 * min" for a clamp. JUnit builds a new instance for each test, so the list starts empty in each
 * one. The third test covers the two larger variants, where a stock amount below the maximum
 * becomes the upper bound for a typed amount.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.view.ContextThemeWrapper;

import de.lorbevik.business.android.aldi_at_ahead.Journey;
import de.lorbevik.business.android.aldi_at_ahead.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A product's add/remove buttons keep the basket quantity within the product's order limits and stock. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BasketButtonLimitsTest {

    /**
     * Shared by every widget a test builds, so an expected list holds the reports of several
     * widgets in the order they happened.
     */
    private final List<String> reports = new ArrayList<>();

    /**
     * The listener is attached after all setters, so the setup calls add nothing to reports and
     * each expected list starts with the first click.
     */
    private BasketButton button(int min, int max, boolean stock, int amount) {
        BasketButton button = new BasketButton(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.NormalTheme));
        button.setMinimumOrder(min);
        button.setMaximumOrder(max);
        button.setStockAvailable(stock);
        button.setCounterAmount(amount);
        button.setListener(new BasketButton.QuantityListener() {
            @Override public void onQuantityChanged(boolean isIncrementing, int currentAmount) {
                // For example an increment to 3 is recorded as "+3".
                reports.add((isIncrementing ? "+" : "-") + currentAmount);
            }
            @Override public void onFocusChanged(boolean hasFocus) { }
            @Override public void onOrderLimitReached(boolean isIncrementing, int orderLimit, boolean isMaximumAmountReached) {
                reports.add("limit " + orderLimit + (isMaximumAmountReached ? " max" : " min"));
            }
        });
        return button;
    }

    private static String counter(BasketButton button) {
        return ((EditText) button.findViewById(R.id.counter)).getText().toString();
    }

    @Test
    public void addingStopsAtTheMaximumAndCountsNothingWithoutStock() {
        BasketButton button = button(1, 3, true, 2);
        // From 2 with a maximum of 3 this click reaches 3, reports "+3" and disables the add
        // button.
        button.findViewById(R.id.addButton).performClick();
        assertEquals("3", counter(button));
        assertFalse(button.findViewById(R.id.addButton).isEnabled());
        // performClick runs the click listener even on a disabled view, so this click still
        // reports "+4" while the counter stays at 3.
        button.findViewById(R.id.addButton).performClick();
        assertEquals("3", counter(button));

        BasketButton soldOut = button(1, 3, false, 1);
        // Without stock the click reports "+2" but the counter stays at 1.
        soldOut.findViewById(R.id.addButton).performClick();
        assertEquals("1", counter(soldOut));
        assertEquals(List.of("+3", "+4", "+2"), reports);
    }

    @Test
    public void removingStopsAtTheMinimumAndATypedAmountIsKeptWithinTheLimits() {
        BasketButton button = button(2, 10, true, 3);
        // From 3 the first click lowers to 2 and reports "-2"; the second, at the minimum of 2,
        // reports "-2" again and the counter stays at 2.
        button.findViewById(R.id.removeButton).performClick();
        button.findViewById(R.id.removeButton).performClick();
        assertEquals("2", counter(button));

        EditText counter = button.findViewById(R.id.counter);
        counter.setText("15");
        // The done action commits the typed text: 15 is above the maximum of 10 and becomes 10
        // with "limit 10 max", and 1 below the minimum of 2 becomes 2 with "limit 2 min"; neither
        // typed amount adds a quantity-change report.
        counter.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("10", counter(button));
        counter.setText("1");
        counter.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("2", counter(button));
        assertEquals(List.of("-2", "-2", "limit 10 max", "limit 2 min"), reports);
    }

    /** Product page and basket row: a typed amount past a stock below the maximum stops at the stock; a too long one is no amount. */
    @Test
    public void aTypedAmountStopsAtTheStockAndATooLongOneIsIgnored() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.NormalTheme);
        BigBasketButton page = new BigBasketButton(context, null);
        page.setMaximumOrder(10);
        page.setStockAvailable(true);
        // A stock amount of 5 under a maximum of 10 makes 5 the cap, so the typed 12 below is
        // shown as 5.
        page.setStockAmount(5);
        page.setCounterAmount(1);
        page.setListener(new BigBasketButton.QuantityChangeListener() {
            @Override public void onQuantityChanged(boolean fromUser, int quantity) { }
            @Override public void onQuantityClamped(boolean fromUser, int quantity, boolean isUpper) {
                reports.add("page " + quantity);
            }
        });
        // The row gets no listener, so only the page's clamp reaches reports and the list ends as
        // the single "page 5".
        FixedBasketButton row = new FixedBasketButton(context, null);
        row.setMaximumOrder(10);
        row.setStockAvailable(true);
        row.setStockAmount(5);
        row.setCounterAmount(1);

        for (EditText field : List.of(Journey.find(page, EditText.class), Journey.find(row, EditText.class))) {
            field.setText("12");
            field.onEditorAction(EditorInfo.IME_ACTION_DONE);
            assertEquals("5", field.getText().toString());
            // Twelve digits lie past the int range; setting them with no editor action must add no
            // report, which the final assertion checks.
            field.setText("123456789012");
        }
        assertEquals(List.of("page 5"), reports);
    }
}
