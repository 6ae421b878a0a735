package com.melretro.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.melretro.app.browser.InAppBrowserActivity;
import com.melretro.app.mapconsent.presentation.MapConsentActivity;

/** Makes the intents with which the com.melretro screens open links, the in-app browser and each other. */
public final class IntentFactory {

    private IntentFactory() {
    }

    /** Opens a link with whatever app handles it. */
    public static Intent createLinkIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /** Opens a web page in the device's browser. */
    public static Intent createBrowserIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /** Opens a web page in the in-app browser, with its back/forward navigation if wanted. */
    public static Intent createWebViewIntent(Context context, String url, boolean navigation, CharSequence title) {
        Intent intent = new Intent(context, InAppBrowserActivity.class);
        intent.putExtra("extra.browser.url", url);
        intent.putExtra("extra.browser.navigation", navigation);
        intent.putExtra(Intent.EXTRA_TITLE, title);
        return intent;
    }

    /** Picks any file, for a web page's file input. */
    public static Intent createFileChooserIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        return intent;
    }

    public static Intent createMapConsentIntent(Activity activity, MapConsentActivity.MapConsentMode mode) {
        Intent intent = new Intent(activity, MapConsentActivity.class);
        intent.putExtra("map.consent.origin", mode.name());
        return intent;
    }
}
