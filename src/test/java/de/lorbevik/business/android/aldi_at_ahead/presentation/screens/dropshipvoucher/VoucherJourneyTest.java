package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import de.lorbevik.business.android.aldi_at_ahead.Journey;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main.RedeemVoucherActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import backend.Held;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment;
import request.AddToBasketRequest;

/**
 * J14: a guest with a basket redeems dropship voucher pins (stubs/backend/vouchers.json) on the redeem screen: an
 * unknown pin and a used one show their messages and leave the basket as it was; a valid pin puts its product
 * into the basket and shows it on the confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class VoucherJourneyTest {

    @BeforeClass
    public static void backEnd() throws Exception {
        Journey.backEnd();
    }

    @Test
    public void unknownAndUsedPinsShowTheirMessagesAndAValidPinAddsItsProduct() throws Exception {
        MainActivity main = Journey.start();
        main.findViewById(R.id.third_button).performClick();
        Journey.idle();
        BasketFragment basket = (BasketFragment) ((LandingFragment) main.getSupportFragmentManager()
                .findFragmentByTag("navigationTabItem2")).getCurrentFragment();
        AtomicReference<Object> added = new AtomicReference<>();
        basket.presenter.interactor.updateCartItem(new AddToBasketRequest("P1001", 1, true), added::set, added::set);
        Journey.until(() -> added.get() != null);

        RedeemVoucherActivity redeem = Robolectric.buildActivity(RedeemVoucherActivity.class,
                RedeemVoucherActivity.createIntent(main, false)).setup().get();
        Journey.idle();
        submit(redeem, "4711000099998888");
        assertTrue(Journey.texts(redeem.getWindow().getDecorView()).toString(),
                Journey.texts(redeem.getWindow().getDecorView()).contains(redeem.getString(R.string.redeem_pin_not_found)));
        submit(redeem, "4711000011112222");
        assertTrue(Journey.texts(redeem.getWindow().getDecorView()).toString(),
                Journey.texts(redeem.getWindow().getDecorView()).contains(redeem.getString(R.string.error_pin_burned)));
        assertEquals(List.of("100001 guest: P1001 x1"), Held.carts());

        submit(redeem, "4711000012345678");
        List<String> shown = Journey.texts(redeem.getWindow().getDecorView());
        System.out.println("redeemed: " + shown);
        assertTrue(shown.toString(), shown.contains("Wasserkocher 1,7 l") && shown.toString().contains("24.99"));
        assertEquals(List.of("100001 guest: P1001 x1 P2002 x1 pin 4711000012345678"), Held.carts());
    }

    /** Taps the entry field, types the pin and presses the continue button. */
    private static void submit(RedeemVoucherActivity redeem, String pin) throws Exception {
        EditText field = Journey.find(redeem.getWindow().getDecorView(), EditText.class);
        field.requestFocus();
        field.setText(pin);
        Journey.idle();
        ((View) Journey.field(Journey.field(redeem, "binding"), "continueButton")).performClick();
        Journey.idle();
    }
}
