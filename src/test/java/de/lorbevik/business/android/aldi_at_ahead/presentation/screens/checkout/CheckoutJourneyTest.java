package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;

import de.lorbevik.business.android.aldi_at_ahead.Journey;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout.requestemail.CheckoutRequestEmailActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.checkout.CheckoutWebViewActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import backend.Held;
import request.AddToBasketRequest;

/**
 * J13: "Proceed to checkout" in the basket. A guest passes the login's guest answer and the e-mail step (a malformed
 * address is refused) and a signed-in user goes straight on; either way the back end reserves the cart and the web
 * view opens the served checkout template for it. Robolectric has no WebView package, so the try supplies the one a
 * device has (ShadowWebView's current WebView package).
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJourneyTest {

    @BeforeClass
    public static void backEnd() throws Exception {
        Journey.backEnd();
    }

    @Before
    public void webViewPackage() {
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        webView.versionName = "120.0.6099.230";
        ShadowWebView.setCurrentWebViewPackage(webView);
    }

    @Test
    public void aGuestGivesAnEmailAndTheCheckoutOpensForTheCart() throws Exception {
        MainActivity main = Journey.start();
        BasketFragment basket = basketWith(main, "P1001");
        ShadowActivity shadow = Shadows.shadowOf(main);

        basket.requireView().findViewById(R.id.lower_title_text).performClick();
        Journey.idle();
        ShadowActivity.IntentForResult login = shadow.getNextStartedActivityForResult();
        assertEquals(EntryActivity.class.getName(), login.intent.getComponent().getClassName());
        shadow.receiveResult(login.intent, Activity.RESULT_OK, new Intent().putExtra("result_logged_in", false));
        Journey.idle();

        ShadowActivity.IntentForResult ask = shadow.getNextStartedActivityForResult();
        assertEquals(CheckoutRequestEmailActivity.class.getName(), ask.intent.getComponent().getClassName());
        CheckoutRequestEmailActivity email = Robolectric.buildActivity(CheckoutRequestEmailActivity.class, ask.intent).setup().get();
        enter(email, "guest.buyer(at)example.ch");
        assertFalse(email.isFinishing());
        assertTrue(Journey.texts(email.getWindow().getDecorView()).contains(email.getString(2131952169)));
        enter(email, "guest.buyer@example.ch");
        assertTrue(email.isFinishing());
        shadow.receiveResult(ask.intent, Shadows.shadowOf(email).getResultCode(), Shadows.shadowOf(email).getResultIntent());
        Journey.idle();

        String url = checkoutPage(shadow);
        assertTrue(url, url.matches("http://127\\.0\\.0\\.1:\\d+/[a-zA-Z-]+/checkout\\?email=guest\\.buyer@example\\.ch&cart=[0-9a-f-]{36}"));
        assertEquals(List.of("100001 guest: P1001 x1 reserved"), Held.carts());
    }

    @Test
    public void aSignedInUserGoesStraightToTheCheckoutOfTheMergedCart() throws Exception {
        MainActivity main = Journey.start();
        basketWith(main, "P1003");
        Journey.signIn("anna.muster@example.ch", "Sommer2024");
        assertTrue(Held.carts().toString(), Held.carts().contains("100002 anna.muster@example.ch: P1003 x1"));

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Journey.idle();
        BasketFragment basket = basketWith(main, "P1004");
        basket.requireView().findViewById(R.id.lower_title_text).performClick();
        Journey.idle();
        String url = checkoutPage(Shadows.shadowOf(main));
        assertTrue(url, url.matches("http://127\\.0\\.0\\.1:\\d+/[a-zA-Z-]+/checkout\\?order=\\S+&cart=100002"));
        assertEquals(List.of("100002 anna.muster@example.ch: P1003 x1 P1004 x1 reserved"), Held.carts());
    }

    /** The basket tab, with the product added as product details add it. */
    private static BasketFragment basketWith(MainActivity main, String code) throws Exception {
        main.findViewById(R.id.third_button).performClick();
        Journey.idle();
        BasketFragment basket = (BasketFragment) ((LandingFragment) main.getSupportFragmentManager()
                .findFragmentByTag("navigationTabItem2")).getCurrentFragment();
        AtomicReference<Object> added = new AtomicReference<>();
        basket.presenter.interactor.updateCartItem(new AddToBasketRequest(code, 1, true), added::set, added::set);
        Journey.until(() -> added.get() != null);
        basket.presenter.loadBasket();
        Journey.idle();
        return basket;
    }

    private static void enter(CheckoutRequestEmailActivity email, String address) throws Exception {
        Journey.find(email.getWindow().getDecorView(), EditTextLayout.class).setText(address);
        Journey.idle();
        ((android.view.View) Journey.field(Journey.field(email, "binding"), "submitButton")).performClick();
        Journey.idle();
    }

    /** Opens the checkout web view the basket started and gives the URL it loaded. */
    private static String checkoutPage(ShadowActivity main) throws Exception {
        ShadowActivity.IntentForResult checkout = main.getNextStartedActivityForResult();
        assertEquals(CheckoutWebViewActivity.class.getName(), checkout.intent.getComponent().getClassName());
        CheckoutWebViewActivity web = Robolectric.buildActivity(CheckoutWebViewActivity.class, checkout.intent).setup().get();
        WebView view = Journey.find(web.getWindow().getDecorView(), WebView.class);
        Journey.until(() -> Shadows.shadowOf(view).getLastLoadedUrl() != null);
        return Shadows.shadowOf(view).getLastLoadedUrl();
    }
}
