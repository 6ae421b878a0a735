// Stand-in for com.adobe.marketing.mobile.MobileCore (Adobe Experience Platform Mobile SDK, not served): there is no Adobe
// back end here, so tracking calls are logged and kept nowhere else; the privacy status is what the app sets.
package com.adobe.marketing.mobile;

import android.app.Application;
import android.util.Log;

import java.util.List;
import java.util.Map;

public final class MobileCore {
    private static final String TAG = "AdobeMobileCore";
    private static volatile MobilePrivacyStatus privacyStatus = MobilePrivacyStatus.UNKNOWN;
    private static volatile LoggingMode logLevel = LoggingMode.ERROR;
    private static Application application;

    private MobileCore() {
    }

    public static void setApplication(final Application app) {
        application = app;
    }

    public static void setLogLevel(final LoggingMode mode) {
        logLevel = mode;
    }

    public static void configureWithAppID(final String appId) {
        log("configureWithAppID " + appId);
    }

    public static void configureWithFileInAssets(final String fileName) {
        log("configureWithFileInAssets " + fileName);
    }

    /** Registers the extensions; nothing runs behind them, so the callback follows at once. */
    public static void registerExtensions(final List<Class<? extends Extension>> extensions,
            final AdobeCallback<?> completionCallback) {
        log("registerExtensions " + extensions);
        if (completionCallback != null) {
            completionCallback.call(null);
        }
    }

    public static void setPrivacyStatus(final MobilePrivacyStatus status) {
        privacyStatus = status;
    }

    public static void getPrivacyStatus(final AdobeCallback<MobilePrivacyStatus> callback) {
        callback.call(privacyStatus);
    }

    public static void lifecycleStart(final Map<String, String> additionalContextData) {
        log("lifecycleStart " + additionalContextData);
    }

    public static void lifecyclePause() {
        log("lifecyclePause");
    }

    public static void trackAction(final String action, final Map<String, String> contextData) {
        log("trackAction " + action + " " + contextData);
    }

    public static void trackState(final String state, final Map<String, String> contextData) {
        log("trackState " + state + " " + contextData);
    }

    static void log(final String message) {
        if (logLevel == LoggingMode.DEBUG || logLevel == LoggingMode.VERBOSE) {
            Log.d(TAG, message);
        }
    }
}
