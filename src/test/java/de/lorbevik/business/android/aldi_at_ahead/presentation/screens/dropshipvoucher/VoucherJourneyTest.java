/*
 * Drives voucher redemption end to end from a running main activity against the shared back end. A
 * guest basket is first filled through the basket presenter's own interactor, then the More tab's
 * entry queues the redeem activity, which the test builds itself from that intent. Each pin goes
 * through submit, and the result is checked twice: on the screen through the shown strings, and on
 * the back end through Held.carts(). Two layout checks compare view positions in window
 * coordinates, one through ServedApp.seen and one through onScreen.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;

import de.lorbevik.business.android.aldi_at_ahead.Journey;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.ServedApp;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main.RedeemVoucherActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import backend.Held;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketFragment;
import request.AddToBasketRequest;

/**
 * J14: a guest with a basket opens "Gutschein einlösen" in More and redeems dropship voucher pins
 * (stubs/backend/vouchers.json): an unknown pin and a used one show their messages and leave the basket as it was; a
 * valid pin puts its product into the basket and shows it on the confirmation; the basket row shows the product's
 * name and the PIN apart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class VoucherJourneyTest {

    /**
     * Runs once before the class's only test, so the cart starts with nothing but what the test
     * adds.
     */
    @BeforeClass
    public static void backEnd() throws Exception {
        Journey.backEnd();
    }

    @Test
    public void unknownAndUsedPinsShowTheirMessagesAndAValidPinAddsItsProduct() throws Exception {
        MainActivity main = Journey.start();
        ServedApp.texts(main);
        ServedApp.tap(main.findViewById(R.id.third_button));
        // The cast holds only while the basket tab's top fragment is the BasketFragment, which is
        // why the tab is tapped first.
        BasketFragment basket = (BasketFragment) ServedApp.visibleTab(main).getTopFragment();
        AtomicReference<Object> added = new AtomicReference<>();
        // Uses the same interactor call the app makes, with added::set as both the success and the
        // failure callback, so either outcome ends the wait below.
        basket.presenter.interactor.updateCartItem(new AddToBasketRequest("P1001", 1, true), added::set, added::set);
        // Without this wait the voucher steps could run before the add reached the back end, and
        // the cart check after the refused pins would not see P1001.
        Journey.until(() -> added.get() != null);

        ServedApp.tap(main.findViewById(R.id.fifth_button));
        ServedApp.texts(main);
        ServedApp.tap(ServedApp.find(main.getWindow().getDecorView(), "Gutschein einlösen"));
        // The tap only queues the intent; Robolectric does not start it, so the activity is built
        // from the intent here.
        Intent started = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(RedeemVoucherActivity.class.getName(), started.getComponent().getClassName());
        RedeemVoucherActivity redeem = Robolectric.buildActivity(RedeemVoucherActivity.class, started).setup().get();
        Journey.idle();
        View label = ServedApp.seen(redeem.getWindow().getDecorView(), redeem.getString(R.string.dropship_voucher_code_label));
        View title = ServedApp.seen(redeem.getWindow().getDecorView(), redeem.getString(R.string.input_title));
        // Element 1 of the seen position is the top y in the window; the label's bottom (top plus
        // height) must be at or above the title's top.
        assertTrue("the label lies over the field's title", ServedApp.seen(label)[1] + label.getHeight() <= ServedApp.seen(title)[1]);
        submit(redeem, "4711000099998888");
        ServedApp.seen(redeem.getWindow().getDecorView(), redeem.getString(R.string.redeem_pin_not_found));
        submit(redeem, "4711000011112222");
        ServedApp.seen(redeem.getWindow().getDecorView(), redeem.getString(R.string.error_pin_burned));
        // Neither refused pin changed the held cart.
        assertEquals(List.of("100001 guest: P1001 x1"), Held.carts());

        submit(redeem, "4711000012345678");
        List<String> shown = ServedApp.texts(redeem);
        assertTrue(shown.toString(), shown.contains("Wasserkocher 1,7 l") && shown.toString().contains("24.99"));
        // The valid pin adds P2002 and the back end keeps the pin with that line.
        assertEquals(List.of("100001 guest: P1001 x1 P2002 x1 pin 4711000012345678"), Held.carts());

        // After closing the confirmation, switching to the first tab and back makes the basket
        // show its rows again.
        ServedApp.tap(ServedApp.find(redeem.getWindow().getDecorView(), "Close"));
        ServedApp.tap(main.findViewById(R.id.first_button));
        ServedApp.tap(main.findViewById(R.id.third_button));
        ServedApp.texts(main);
        View name = ServedApp.seen(main.getWindow().getDecorView(), "Wasserkocher 1,7 l");
        View pin = ServedApp.seen(main.getWindow().getDecorView(), "4711000012345678");
        assertFalse("the voucher row's PIN lies over its name", Rect.intersects(onScreen(name), onScreen(pin)));
    }

    /** The view's rectangle in the window. */
    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // For a view at (40, 600) that is 200 wide and 50 high, this gives Rect(40, 600, 240,
        // 650).
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** Taps the entry field, types the pin and taps the continue button. */
    private static void submit(RedeemVoucherActivity redeem, String pin) throws Exception {
        ServedApp.texts(redeem);
        // Takes the first EditText found in the window; the screen is expected to have one entry
        // field.
        EditText field = Journey.find(redeem.getWindow().getDecorView(), EditText.class);
        ServedApp.tap(field);
        field.setText(pin);
        // Lets the main looper run what the text change posted before the button is tapped.
        Journey.idle();
        ServedApp.texts(redeem);
        // The button is read through Journey.field from the activity's binding field rather than
        // found by its text.
        ServedApp.tap((View) Journey.field(Journey.field(redeem, "binding"), "continueButton"));
        Journey.idle();
    }
}
