package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.AppCompatImageView;

import de.lorbevik.business.android.aldi_at_ahead.Journey;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.ServedApp;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout.requestemail.CheckoutRequestEmailActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.AccountForms;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.checkout.CheckoutWebViewActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import backend.Held;
import request.AddToBasketRequest;

/**
 * J13: "Proceed to checkout" in the basket. A guest passes the login's guest answer and the e-mail step (a malformed
 * address is refused), the back end reserves the cart and the web view opens the served checkout for it; the order
 * placed on that page empties the basket, which then shows its empty text, also when the tab is opened again. A
 * signed-in user goes straight on to the checkout of the merged cart. Robolectric has neither a WebView package nor
 * a WebView engine, so the test supplies the package a device has (ShadowWebView) and does the engine's part: it
 * fetches the page's "Order" link and hands it to the app's WebViewClient.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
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
    public void aGuestGivesAnEmailOrdersAndFindsTheBasketEmpty() throws Exception {
        MainActivity main = Journey.start();
        basketWith(main, "P3003");
        ShadowActivity shadow = Shadows.shadowOf(main);

        ShadowActivity.IntentForResult ask = emailStep(main);
        CheckoutRequestEmailActivity email = Robolectric.buildActivity(CheckoutRequestEmailActivity.class, ask.intent).setup().get();
        enter(email, "guest.buyer(at)example.ch");
        assertFalse(email.isFinishing());
        ServedApp.seen(email.getWindow().getDecorView(), email.getString(2131952169));
        // the step's back arrow closes it; the basket's button leads to the step again
        java.util.ArrayList<View> back = new java.util.ArrayList<>();
        email.getWindow().getDecorView().findViewsWithText(back,
                email.getString(R.string.content_description_toolbar_back_button), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        ServedApp.tap(back.get(0));
        assertTrue(email.isFinishing());
        shadow.receiveResult(ask.intent, Shadows.shadowOf(email).getResultCode(), Shadows.shadowOf(email).getResultIntent());
        Journey.idle();
        while (shadow.getNextStartedActivityForResult() != null) {
            // the system's permission request, asked on the way back
        }
        ask = emailStep(main);
        email = Robolectric.buildActivity(CheckoutRequestEmailActivity.class, ask.intent).setup().get();
        enter(email, "guest.buyer@example.ch");
        assertTrue(email.isFinishing());
        shadow.receiveResult(ask.intent, Shadows.shadowOf(email).getResultCode(), Shadows.shadowOf(email).getResultIntent());
        Journey.idle();

        ShadowActivity.IntentForResult checkout = shadow.getNextStartedActivityForResult();
        CheckoutWebViewActivity web = checkoutPage(checkout);
        String url = Shadows.shadowOf(webView(web)).getLastLoadedUrl();
        assertTrue(url, url.matches("http://127\\.0\\.0\\.1:\\d+/[a-zA-Z-]+/checkout\\?email=guest\\.buyer@example\\.ch&cart=[0-9a-f-]{36}"));
        assertEquals(List.of("100001 guest: P3003 x1 reserved"), Held.carts());

        order(web, url);
        ServedApp.texts(web);
        ServedApp.tap(Journey.find(web.getWindow().getDecorView(), AppCompatImageView.class));
        shadow.receiveResult(checkout.intent, Shadows.shadowOf(web).getResultCode(), Shadows.shadowOf(web).getResultIntent());
        Journey.idle();
        assertTrue(ServedApp.texts(main).toString(), ServedApp.texts(main).contains("Your basket is empty"));
        ServedApp.tap(main.findViewById(R.id.first_button));
        ServedApp.tap(main.findViewById(R.id.third_button));
        assertTrue(ServedApp.texts(main).toString(), ServedApp.texts(main).contains("Your basket is empty"));
    }

    @Test
    public void aSignedInUserGoesStraightToTheCheckoutOfTheMergedCart() throws Exception {
        MainActivity main = Journey.start();
        basketWith(main, "P1003");
        Journey.signIn("anna.muster@example.ch", "Sommer2024");
        assertTrue(Held.carts().toString(), Held.carts().contains("100002 anna.muster@example.ch: P1003 x1"));

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Journey.idle();
        basketWith(main, "P1004");
        ServedApp.tap(main.findViewById(R.id.lower_title_text));
        CheckoutWebViewActivity web = checkoutPage(Shadows.shadowOf(main).getNextStartedActivityForResult());
        String url = Shadows.shadowOf(webView(web)).getLastLoadedUrl();
        assertTrue(url, url.matches("http://127\\.0\\.0\\.1:\\d+/[a-zA-Z-]+/checkout\\?order=\\S+&cart=100002"));
        assertEquals(List.of("100002 anna.muster@example.ch: P1003 x1 P1004 x1 reserved"), Held.carts());
    }

    /** "Proceed to checkout", the entry screen's guest answer (the host's part), then the e-mail step it starts. */
    private static ShadowActivity.IntentForResult emailStep(MainActivity main) throws Exception {
        ShadowActivity shadow = Shadows.shadowOf(main);
        ServedApp.tap(main.findViewById(R.id.lower_title_text));
        ShadowActivity.IntentForResult login = shadow.getNextStartedActivityForResult();
        assertNotNull("Proceed to checkout started nothing", login);
        assertEquals(EntryActivity.class.getName(), login.intent.getComponent().getClassName());
        shadow.receiveResult(login.intent, Activity.RESULT_OK, new Intent().putExtra("result_logged_in", false));
        Journey.idle();
        ShadowActivity.IntentForResult ask = shadow.getNextStartedActivityForResult();
        assertEquals(CheckoutRequestEmailActivity.class.getName(), ask.intent.getComponent().getClassName());
        return ask;
    }

    /** The basket tab with the product added as product details add it, opened again so that it shows the row. */
    private static void basketWith(MainActivity main, String code) throws Exception {
        ServedApp.texts(main);
        ServedApp.tap(main.findViewById(R.id.third_button));
        BasketFragment basket = (BasketFragment) ServedApp.visibleTab(main).getTopFragment();
        AtomicReference<Object> added = new AtomicReference<>();
        basket.presenter.interactor.updateCartItem(new AddToBasketRequest(code, 1, true), added::set, added::set);
        Journey.until(() -> added.get() != null);
        ServedApp.tap(main.findViewById(R.id.first_button));
        ServedApp.tap(main.findViewById(R.id.third_button));
        ServedApp.texts(main);
    }

    /** Taps the shown field, types the address and taps the submit button. */
    private static void enter(CheckoutRequestEmailActivity email, String address) throws Exception {
        ServedApp.texts(email);
        AccountForms.type(email.getWindow().getDecorView(), address);
        ServedApp.texts(email);
        ServedApp.tap((View) Journey.field(Journey.field(email, "binding"), "submitButton"));
    }

    /** Opens the checkout web view the basket started and lets it load its page. */
    private static CheckoutWebViewActivity checkoutPage(ShadowActivity.IntentForResult checkout) throws Exception {
        assertEquals(CheckoutWebViewActivity.class.getName(), checkout.intent.getComponent().getClassName());
        CheckoutWebViewActivity web = Robolectric.buildActivity(CheckoutWebViewActivity.class, checkout.intent).setup().get();
        Journey.until(() -> Shadows.shadowOf(webView(web)).getLastLoadedUrl() != null);
        return web;
    }

    private static WebView webView(Activity web) {
        return Journey.find(web.getWindow().getDecorView(), WebView.class);
    }

    /** The engine's part for the page's "Order" link: the app's WebViewClient sees it, then it is loaded. */
    private static void order(Activity web, String page) throws Exception {
        String html;
        try (java.io.InputStream in = new URL(page).openStream()) {
            html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
        java.util.regex.Matcher order = java.util.regex.Pattern.compile("href=\"([^\"]+)\">Order<").matcher(html);
        assertTrue(html, order.find());
        String link = java.net.URI.create(page).resolve(order.group(1)).toString();
        WebViewClient client = Shadows.shadowOf(webView(web)).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(webView(web), request(link)));
        client.shouldInterceptRequest(webView(web), request(link));
        HttpURLConnection connection = (HttpURLConnection) new URL(link + "&mobile=true").openConnection();
        assertEquals(200, connection.getResponseCode());
        client.onPageFinished(webView(web), link);
        Journey.idle();
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }
}
