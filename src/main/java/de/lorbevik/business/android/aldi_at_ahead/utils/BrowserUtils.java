package de.lorbevik.business.android.aldi_at_ahead.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.webkit.WebViewCompat;

import com.adobe.marketing.mobile.AdobeCallbackWithError;
import com.adobe.marketing.mobile.AdobeError;
import com.adobe.marketing.mobile.Identity;

import app.contract.ConsentNotifier;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageLoader;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AldiDialogFactory;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionChecker;
import timber.log.Timber;

import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Static helpers for opening urls in a custom tab or the browser and for building file picker
 * intents. One shared CustomTabsIntent is kept and changed by several methods.
 */
public class BrowserUtils {
    /**
     * Created lazily by initCustomTabsIntent. preferChromePackage rewrites its data on every use
     * and may set its package, which is never cleared afterwards.
     */
    private static CustomTabsIntent customTabsIntent;
    /**
     * Receives the url back from identifyAndOpen. The fromWebView flag handed along picks the
     * browser (true) or a custom tab (false).
     */
    private static final ConsentNotifier defaultCallback = (context, url, shouldWebViewOpenUrl) ->
        openUrlByChoice(context, url, shouldWebViewOpenUrl);


    private BrowserUtils() {
    }

    /**
     * Appends the Adobe visitor info to the given url and passes the result to the callback.
     *
     * @param context     the {@link Context} handed to the callback.
     * @param urlToOpen   the url to be opened.
     * @param fromWebView whether the url comes from the web view.
     * @param callback    receives the resulting url.
     */
    public static void openUrlWithCallback(Context context, @NonNull String urlToOpen, boolean fromWebView, ConsentNotifier callback) {
        identifyAndOpen(context, callback, urlToOpen, fromWebView);
    }

    /**
     * Builds the shared custom tabs intent.
     *
     * @param context the {@link Context} used to load the resources.
     */
    public static void initCustomTabsIntent(@NonNull Context context) {
        // BitmapFactory returns null for resources it can't decode as a bitmap, such as vector
        // drawables. In that case closeButtonFallback becomes the close icon.
        Bitmap closeButtonBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_baseline_arrow_back_24);
        Bitmap closeButtonFallback = ImageLoader.createDrawableBitmap(context, R.drawable.ic_baseline_arrow_back_24);
        CustomTabColorSchemeParams params = new CustomTabColorSchemeParams.Builder()
            .setToolbarColor(ContextCompat.getColor(context, R.color.ch_aldi_blue_dark)).build();
        customTabsIntent = new CustomTabsIntent.Builder()
            .setDefaultColorSchemeParams(params)
            .setCloseButtonIcon(closeButtonBitmap ==null ? closeButtonFallback: closeButtonBitmap)
            .setShareState(CustomTabsIntent.SHARE_STATE_ON).setUrlBarHidingEnabled(true)
            .setStartAnimations(context, R.anim.slide_in_right, 0)
            .setExitAnimations(context, 0, R.anim.slide_out_right).build();
    }

    /**
     * Extracts the fragment from a web address.
     *
     * @param inputUrl the url from which the fragment should be extracted.
     * @return the extracted fragment with the "#" (hash) sign at the beginning. Return an empty string if there is no fragment in the given url.
     */
    public static String extractFragment(String inputUrl) {
        // Stays empty when there is no fragment, when the fragment is empty (the url ends in "#"),
        // or when the url can't be parsed.
        String fragment = "";
        try {
            URI uri = new URI(inputUrl);
            String extractedFragment = uri.getFragment();
            if (extractedFragment != null && !extractedFragment.equals("")) {
                // For example, "page#top" gives "#top".
                fragment = concatStrings("#", extractedFragment);
            }
        } catch (URISyntaxException e) {
            // Parse errors are only logged, and the caller gets the empty result.
            Timber.d(e);

        }
        return fragment;
    }

    /**
     * Creates a {@link ContentValues} object with the name of the file.
     * The name of the file is "Warranty_" followed by the time of the file creation.
     *
     * @return an instance of {@link ContentValues} with the name of the file for Warranty.
     */
    public static ContentValues createWarrantyValues() {
        // Uses the default locale and whole seconds, so two calls within the same second give
        // equal titles.
        String uniqueName = "Warranty" + "_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        ContentValues values = new ContentValues();
        values.put("title", uniqueName);
        return values;
    }

    /**
     * Creates a string by concatenating the given string with the main String. The format of the concatenation is : {main String} {given String}.
     * For example: concatStrings("Hello","World") will return "HelloWorld".
     *
     * @param concatenateString the string to be concatenated with the main string.
     * @return the composed string.
     */
    public static String concatStrings(String mainString, String concatenateString) {
        // String.format renders null as "null", so concatStrings("#", null) returns "#null".
        return String.format("%s%s", mainString, concatenateString);
    }

    /**
     * Appends the Adobe visitor info to the url and passes the result to the callback.
     * If that fails, the callback receives the original url.
     *
     * @param context     the {@link Context} handed to the callback.
     * @param callback    receives the resulting url, may be {@code null}.
     * @param url         the url to be opened.
     * @param fromWebView whether the url comes from the web view.
     */
    private static void identifyAndOpen(Context context, ConsentNotifier callback, String url, boolean fromWebView) {
        // On failure the callback still gets the original url, so the link opens without the
        // visitor info.
        Identity.appendVisitorInfoForURL(url, new AdobeCallbackWithError<String>() {
            @Override
            public void fail(AdobeError adobeError) {
                // With a null callback nothing is opened in either case.
                if (callback != null) {
                    callback.onConsentChanged(context, url, fromWebView);
                }
            }

            @Override
            public void call(String urlWithVisitorInfo) {
                if (callback != null) {
                    callback.onConsentChanged(context, urlWithVisitorInfo, fromWebView);
                }
            }
        });
    }

    /**
     * @param context the {@link Context} used to look up the WebView package
     * @return whether a WebView package is installed
     */
    public static boolean isWebViewAvailable(Context context) {
        // Null when no WebView provider package is present.
        PackageInfo packageInfo = WebViewCompat.getCurrentWebViewPackage(context);
        return packageInfo != null;
    }

    /**
     * Opens the url in the browser.
     */
    private static void openBrowserFallback(Context context, String urlToOpen) {
        openInBrowser(context, urlToOpen);
    }

    /**
     * Opens the url in the browser if fromWebView is set, otherwise in a custom tab.
     * @param context for browser
     * @param urlToOpen url to open
     * @param fromWebView whether the url comes from the web view
     */
    private static void openUrlByChoice(Context context, String urlToOpen, boolean fromWebView) {
        // Links from the web view go to the external browser, all others to a custom tab.
        if (fromWebView) {
            openInBrowser(context, urlToOpen);
        } else {
            openInCustomTabOrBrowser(context, urlToOpen);
        }
    }

    /**
     * Gets the results from FileChooser of a WebView.
     * @param result takes result from the activity
     * @param sourceUri takes the source of URI
     * @return the results from FileChooser.
     */
    public static Uri[] getFileChooserResults (ActivityResult result, Uri sourceUri) {
        int resultCode = result.getResultCode();
        Intent intent = result.getData();
        // Stays null when the result isn't RESULT_OK, or when neither the returned data nor
        // sourceUri is present.
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            // Returned data wins over sourceUri.
            if (intent != null && intent.getDataString() != null) {
                results = new Uri[]{Uri.parse(intent.getDataString())};
            } else if (sourceUri != null) {
                results = new Uri[]{sourceUri};
            }
        }

        return results;
    }

    /**
     * Builds a new Intent in order to capture an image with a native app of the user.
     * @param activity takes activity
     * @return Intent to capture an image.
     */
    public static Intent createImageCaptureIntent(FragmentActivity activity) {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        PackageManager packageManager = activity.getPackageManager();

        // From API 33 the ResolveInfoFlags overload is used, and older versions take int flags.
        List<ResolveInfo> cameraActivities = PermissionChecker.isSdkAtLeast33() ?
            packageManager.queryIntentActivities(captureIntent, PackageManager.ResolveInfoFlags.of(0)) :
            packageManager.queryIntentActivities(captureIntent, 0);
        Intent chooserIntent = new Intent();
        // Each pass overwrites component and package, so the intent targets the last activity in
        // the list. With no matches an empty Intent is returned.
        for(ResolveInfo resolveInfo:cameraActivities) {
            final String packageName = resolveInfo.activityInfo.packageName;
            chooserIntent.setComponent(new ComponentName(
                resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
            chooserIntent.setPackage(packageName);
            chooserIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        }

        return chooserIntent;
    }

    /**
     * @return Intent to get existing content of any type.
     */
    public static Intent createGetContentIntent() {
        Intent getContentIntent = new Intent();
        getContentIntent.setType("*/*");
        getContentIntent.setAction(Intent.ACTION_GET_CONTENT);
        getContentIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        return getContentIntent;
    }

    /**
     * Opens the given url in a custom tab or browser.
     *
     * @param context     the {@link Context} which is used to open the web browser.
     * @param url the url to be opened.
     */
    public static void openCustomTab(@NonNull Context context, @NonNull String url) {
        Bitmap closeButtonBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_baseline_arrow_forward_24);
        Bitmap closeButtonFallback = ImageLoader.createDrawableBitmap(context, R.drawable.ic_baseline_arrow_forward_24);

        CustomTabColorSchemeParams params = new CustomTabColorSchemeParams.Builder()
            .setToolbarColor(ContextCompat.getColor(context, R.color.ch_aldi_blue_dark)).build();
        CustomTabsIntent tempTabIntent = new CustomTabsIntent.Builder()
            .setDefaultColorSchemeParams(params)
            .setCloseButtonIcon(closeButtonBitmap ==null ? closeButtonFallback: closeButtonBitmap)
            .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
            .setUrlBarHidingEnabled(true)
            .setStartAnimations(context, R.anim.slide_in_right, 0)
            .setExitAnimations(context, 0, R.anim.slide_out_right).build();
        String toOpenUrl = url;
        if (!(toOpenUrl.startsWith("https://") || toOpenUrl.startsWith("http://"))) {
            toOpenUrl = concatStrings("https://", toOpenUrl);
        }
        // A url that is still invalid is dropped without any message.
        if (URLUtil.isValidUrl(toOpenUrl)) {
            try {
                // preferChromePackage dereferences customTabsIntent, so it must exist before that
                // call.
                if (customTabsIntent == null) {
                    initCustomTabsIntent(context);
                }
                preferChromePackage(context, toOpenUrl);
                if (tempTabIntent.intent.getPackage() == null) {
                    tempTabIntent.intent.setPackage("com.android.chrome");
                }
                // launchUrl throws ActivityNotFoundException when the set package isn't installed,
                // and the catch then tries any browser.
                tempTabIntent.launchUrl(context, Uri.parse(toOpenUrl));
            } catch (ActivityNotFoundException e) {
                openInBrowser(context, toOpenUrl);
            }
        }
    }

    /**
     * Opens the given url in any web browser installed on the device.
     *
     * @param context   the {@link Context} which is used to open the web browser.
     * @param urlToOpen the url to be opened.
     */
    public static void openInBrowser(@NonNull Context context, @NonNull String urlToOpen) {
        // Same prefixing as the custom tab paths, so a url passed on from them is not prefixed
        // twice.
        if (!(urlToOpen.startsWith("https://") || urlToOpen.startsWith("http://"))) {
            urlToOpen = concatStrings("https://", urlToOpen);
        }
        if (URLUtil.isValidUrl(urlToOpen)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(urlToOpen));
                context.startActivity(intent);
            } catch (ActivityNotFoundException activityNotFoundException) {
                // Shown only when no activity handles ACTION_VIEW for the url.
                Toast.makeText(context, "There is not a browser to open the link.", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Opens the given url in a custom tab or browser.
     *
     * @param context     the {@link Context} which is used to open the web browser.
     * @param urlToOpen the url to be opened.
     */
    public static void openInCustomTabOrBrowser(@NonNull Context context, @NonNull String urlToOpen) {
        String toOpenUrl = urlToOpen;
        if (!(toOpenUrl.startsWith("https://") || toOpenUrl.startsWith("http://"))) {
            toOpenUrl = concatStrings("https://", toOpenUrl);
        }
        if (URLUtil.isValidUrl(toOpenUrl)) {
            try {
                // Must run before preferChromePackage, which needs the shared intent.
                if (customTabsIntent == null) {
                    initCustomTabsIntent(context);
                }
                preferChromePackage(context, toOpenUrl);
                // Falls back to com.android.chrome when preferChromePackage set no package. If
                // that package is missing, launchUrl throws and the browser is tried.
                if (customTabsIntent.intent.getPackage() == null) {
                    customTabsIntent.intent.setPackage("com.android.chrome");
                }
                customTabsIntent.launchUrl(context, Uri.parse(toOpenUrl));
            } catch (ActivityNotFoundException e) {
                openInBrowser(context, toOpenUrl);
            }
        }
    }

    /**
     * This method can be used to show a dialog when opening an external link.
     *
     * @param mainContext the {@link Context} which is used to open the web browser.
     * @param urlToOpen    the url to be opened.
     * @param fromWebView  the {@link Boolean} which is used to detect whether the event is triggered from the webview or not.
     */
    public static void showOpenUrlDialog(Context mainContext, @NonNull String urlToOpen, boolean fromWebView) {
        // Outside the web view a dialog comes first, and only its action opens the browser. With a
        // null context nothing happens.
        if (!fromWebView) {
            if (mainContext != null) {
                AldiDialogFactory.INSTANCE.createSpannedStandardDialog(mainContext, () -> openBrowserFallback(mainContext, urlToOpen))
                    .show();
            }
        } else {
            // Passing true makes defaultCallback open the result in the external browser.
            identifyAndOpen(mainContext, defaultCallback, urlToOpen, true);
        }
    }

    /**
     * Opens the url in a custom tab. When it comes from the web view, the Adobe visitor info is appended first.
     * @param context the {@link Context} which is used to open the url
     * @param urlToOpen the url to be opened
     * @param fromWebView whether the url comes from the web view
     */
    public static void openUrlOrIdentify(@NonNull Context context, @NonNull String urlToOpen, boolean fromWebView) {
        if (!fromWebView) {
            openInCustomTabOrBrowser(context, urlToOpen);
        } else {
            // Passing false here, not fromWebView, makes the identified url open in a custom tab
            // rather than the browser.
            identifyAndOpen(context, defaultCallback, urlToOpen, false);
        }
    }

    /**
     * Prefer chrome if is installed.
     * @param context takes the context to be created within
     * @param toOpenUrl takes the content of the url to be opened
     */
    public static void preferChromePackage(Context context, String toOpenUrl) {
    // Requires customTabsIntent to be initialized. The data is set before the query so that only
    // handlers for this url are returned.
    customTabsIntent.intent.setData(Uri.parse(toOpenUrl));
    final String CHROME_STABLE = "com.android.chrome";

    PackageManager pm = context.getPackageManager();
    // MATCH_ALL also returns activities that aren't the default handler, so the package is found
    // even when another app is the default.
    List<ResolveInfo> resolveInfoList = PermissionChecker.isSdkAtLeast33() ?
        pm.queryIntentActivities(customTabsIntent.intent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL)) :
        pm.queryIntentActivities(customTabsIntent.intent, PackageManager.MATCH_ALL);
    boolean stableExists = false;
    for (ResolveInfo info : resolveInfoList) {
        String packageName = info.activityInfo.packageName;
        if (TextUtils.equals(packageName, CHROME_STABLE)) {
            stableExists = true;
            break;
        }
    }
    // When the package isn't among the handlers, whatever package the intent already had is kept.
    if (stableExists){
        customTabsIntent.intent.setPackage(CHROME_STABLE);
    }
}
}
