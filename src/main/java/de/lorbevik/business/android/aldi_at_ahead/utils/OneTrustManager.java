/*
 * Wraps one OneTrust headless SDK instance per process and ties its consent events to the app.
 * startSdk first hands the SDK offline data from a bundled asset, then starts it with the user id
 * from a blocking Single. On success or failure it collects first-party SDK ids from the domain
 * group data into a shared static list and tells the consent handler it has started.
 * createReceiversAndRegister depends on that list: it attaches an event listener and registers one
 * broadcast receiver per known id. Each receiver's status extra toggles Crashlytics or Performance
 * collection or is passed on to the consent handler.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.annimon.stream.Stream;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.FirebasePerformance;
import com.onetrust.otpublishers.headless.Public.OTCallback;
import com.onetrust.otpublishers.headless.Public.OTEventListener;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

import de.lorbevik.business.android.aldi_at_ahead.MobilePlatform;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.CartUpdateCallbacks;

import app.config2.AppConfigProvider;

import io.reactivex.Single;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class OneTrustManager {

    /**
     * Built once, in the private constructor, from the context first passed to getInstance; every
     * static accessor reaches the SDK through the singleton.
     */
    private final OTPublishersHeadlessSDK sdk;

    /**
     * These receiver fields stay null until createReceivers runs, and each receiver is registered
     * only if its action id appears in firstPartySdkIds.
     */
    private BroadcastReceiver analyticsReceiver;

    private BroadcastReceiver crashlyticsReceiver;

    private BroadcastReceiver performanceReceiver;

    private BroadcastReceiver bannerReceiver;

    private BroadcastReceiver consentReceiver;

    private BroadcastReceiver noOpReceiver;

    private BroadcastReceiver noOpReceiverTwo;

    /**
     * Created lazily by the synchronized getInstance and never reset in this class.
     */
    private static OneTrustManager instance;

    /**
     * Static and shared. It is empty until a startSdk callback replaces it with the ids read from
     * the domain group data, and createReceiversAndRegister reads it to decide which receivers to
     * register.
     */
    private static List<String> firstPartySdkIds = new ArrayList<>();

    /**
     * Target for start, visibility, enabled, refreshing and cleared events. It is set only through
     * setConsentHandler, and the receivers and the event listener call it without a null check, so
     * it must be set before those events fire.
     */
    private CartUpdateCallbacks consentHandler;

    private OneTrustManager(Context context) {
        sdk = new OTPublishersHeadlessSDK(context);
    }

    /**
     * Static accessors that let the anonymous callbacks reach the singleton's SDK and handler
     * through getInstance(context).
     */
    static CartUpdateCallbacks getConsentHandler(OneTrustManager oneTrustManager) {
        return oneTrustManager.consentHandler;
    }

    static OTPublishersHeadlessSDK requireSdk(OneTrustManager oneTrustManager) {
        return oneTrustManager.sdk;
    }

    /**
     * Stores the given list reference itself, not a copy, so later changes to the passed list show
     * up in registration.
     */
    static void setFirstPartySdkIds(List<String> sdkIds) {
        firstPartySdkIds = sdkIds;
    }

    static List<String> loadFirstPartySdkIds(Context context) {
        return readFirstPartyCookieSdkIds(context);
    }

    /**
     * Goes through getInstance, so calling this before startSdk creates the singleton with this
     * context. Only a status of exactly 1 counts as consent; any other status gives false.
     */
    public static boolean isSdkConsentGiven(@NonNull Context context, @NonNull String sdkId) {
        return getSdk(context).getConsentStatusForSDKId(sdkId) == 1;
    }

    /**
     * Chooses the prod or test prefix from MobilePlatform.FLAG_TRUE, treating null as false. With
     * the flag true the name is otsdk_offline_data_prod_ch.json, otherwise
     * otsdk_offline_data_test_ch.json.
     */
    private static String getOfflineDataFileName() {
        return Boolean.TRUE.equals(MobilePlatform.FLAG_TRUE)
                ? String.format("%s%s%s", "otsdk_offline_data_prod_", "ch".toLowerCase(Locale.ROOT), ".json")
                : String.format("%s%s%s", "otsdk_offline_data_test_", "ch".toLowerCase(Locale.ROOT), ".json");
    }

    /**
     * Synchronized so that concurrent first calls create a single instance. Only the first
     * caller's context is used to build the SDK; contexts passed later are ignored.
     */
    public static synchronized OneTrustManager getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new OneTrustManager(context);
        }
        return instance;
    }

    /**
     * userId.blockingGet() makes the caller wait until the Single emits, and an error from the
     * Single is rethrown from that call before the SDK is started.
     */
    public static void startSdk(@NonNull Context context, @NonNull Single<String> userId) {
        try {
            // A JSONException from invalid asset content is only logged. The SDK still starts, but
            // setOTOfflineData has not been called.
            loadOfflineData(context);
        } catch (JSONException ex) {
            Timber.e(ex.getMessage());
        }
        // Passes, in order, the host string, the domain id from the app config, the emitted user
        // id, no extra parameters object, and a callback whose two branches run the same setup.
        getInstance(context).sdk.startSDK(
                "cdn.cookielaw.org",
                AppConfigProvider.getInstance().getOneTrustDomainId(),
                userId.blockingGet(),
                null,
                new OTCallback() {
                    @Override
                    public void onSuccess(@NonNull OTResponse otResponse) {

                        Timber.d("ONE TRUST SUCCESS :: " + otResponse.getResponseData());
                        // The id list is read only after the start call has answered, so any
                        // createReceiversAndRegister call made before this point sees an empty
                        // list and registers nothing.
                        setFirstPartySdkIds(loadFirstPartySdkIds(context));
                        // Stores back the handler the singleton already holds, so onStarted below
                        // fires only if setConsentHandler was called before this callback runs.
                        getInstance(context).setConsentHandler(getConsentHandler(getInstance(context)));
                        if (getConsentHandler(getInstance(context)) != null) {
                            getConsentHandler(getInstance(context)).onStarted();
                        }

                    }

                    @Override
                    public void onFailure(@NonNull OTResponse otResponse) {
                        Timber.d("ONE TRUST ERROR :: " + otResponse);
                        // The SDK ids and the handler are set up on failure as well
                        setFirstPartySdkIds(loadFirstPartySdkIds(context));
                        getInstance(context).setConsentHandler(getConsentHandler(getInstance(context)));
                        if (getConsentHandler(getInstance(context)) != null) {
                            getConsentHandler(getInstance(context)).onStarted();
                        }
                    }
                }
        );

    }

    public static OTPublishersHeadlessSDK getSdk(@NonNull Context context) {
        return getInstance(context).sdk;
    }

    /**
     * Walks Groups, then each group's FirstPartyCookies, and collects every SdkId in order,
     * keeping duplicates. A missing key or wrong type anywhere stops the walk, is logged, and
     * returns an immutable empty list; ids already collected are discarded.
     */
    private static List<String> readFirstPartyCookieSdkIds(final Context context) {
        try {
            final JSONArray groups = getSdk(context)
                    .getDomainGroupData()
                    .getJSONArray("Groups");

            final List<String> sdkIds = new ArrayList<>();
            for (int i = 0; i < groups.length(); i++) {
                final JSONArray cookies = groups.getJSONObject(i).getJSONArray("FirstPartyCookies");
                for (int j = 0; j < cookies.length(); j++) {
                    sdkIds.add(cookies.getJSONObject(j).getString("SdkId"));
                }
            }

            return sdkIds;
        } catch (final JSONException e) {
            Timber.e(e.getMessage());
            return Collections.emptyList();
        }
    }

    /**
     * Builds a fresh set of receivers and overwrites any earlier ones in these fields; registering
     * them is done separately by registerReceiverForAction.
     */
    private void createReceivers() {
        consentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    // A missing OTT_EVENT_STATUS extra defaults to -1, which, like every value
                    // other than 1, counts as no consent; the other status receivers below read
                    // the extra the same way.
                    final boolean isConsentGiven = intent.getIntExtra("OTT_EVENT_STATUS", -1) == 1;
                    getConsentHandler(getInstance(context)).onVisibilityChanged(isConsentGiven);
                }
            }
        };

        crashlyticsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    final boolean isConsentGiven = intent.getIntExtra("OTT_EVENT_STATUS", -1) == 1;
                    // Crashlytics collection is switched on or off to match the status of each
                    // broadcast received.
                    FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(isConsentGiven);
                }
            }
        };

        // Registered like the others when its id is listed, but ignores every broadcast;
        // noOpReceiverTwo below behaves the same.
        noOpReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        };

        performanceReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    final boolean isConsentGiven = intent.getIntExtra("OTT_EVENT_STATUS", -1) == 1;
                    FirebasePerformance.getInstance().setPerformanceCollectionEnabled(isConsentGiven);
                }
            }
        };

        // Passes the status to the handler's onEnabledChanged; the banner receiver below passes it
        // to onRefreshing instead.
        analyticsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    final boolean isConsentGiven = intent.getIntExtra("OTT_EVENT_STATUS", -1) == 1;
                    getConsentHandler(getInstance(context)).onEnabledChanged(isConsentGiven);
                }
            }
        };

        bannerReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    final boolean isConsentGiven = intent.getIntExtra("OTT_EVENT_STATUS", -1) == 1;
                    getConsentHandler(getInstance(context)).onRefreshing(isConsentGiven);
                }
            }
        };

        noOpReceiverTwo = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        };
    }

    /**
     * Each known action id selects one receiver and registers it for an intent filter on that same
     * action string; ids not listed in the switch are ignored. RECEIVER_NOT_EXPORTED limits
     * delivery to broadcasts from this app, the sender must hold permission, and the null
     * scheduler runs onReceive on the main thread.
     */
    private void registerReceiverForAction(Context context, String permission,
                                           @NonNull String eventInfo) {
        switch (eventInfo) {
            case "d9a7a6c4-2fa8-4a31-a345-de04c28eaed6":
                ContextCompat.registerReceiver(
                        context,
                        bannerReceiver,
                        new IntentFilter(
                                "d9a7a6c4-2fa8-4a31-a345-de04c28eaed6"
                        ),
                        permission,
                        null,
                        ContextCompat.RECEIVER_NOT_EXPORTED
                );
                break;
            case "d1b1aa4e-9803-4b00-9a16-ac080932650e":
                ContextCompat.registerReceiver(
                        context,
                        analyticsReceiver,
                        new IntentFilter(
                                "d1b1aa4e-9803-4b00-9a16-ac080932650e"
                        ),
                        permission,
                        null,
                        ContextCompat.RECEIVER_NOT_EXPORTED
                );
                break;
            case "018ee698-eaa8-7850-9670-c7207304b267":
                ContextCompat.registerReceiver(
                        context,
                        crashlyticsReceiver,
                        new IntentFilter(
                                "018ee698-eaa8-7850-9670-c7207304b267"
                        ),
                        permission,
                        null,
                        ContextCompat.RECEIVER_NOT_EXPORTED
                );
                break;
            case "d788dcbc-1ccf-488f-be2d-50cc1b30dcb5":
                ContextCompat.registerReceiver(
                        context,
                        performanceReceiver,
                        new IntentFilter(
                                "d788dcbc-1ccf-488f-be2d-50cc1b30dcb5"
                        ),
                        permission,
                        null,
                        ContextCompat.RECEIVER_NOT_EXPORTED
                );
                break;
            case "da3599c4-aba6-4779-b496-0318c7ac05a5":
                ContextCompat.registerReceiver(
                        context,
                        consentReceiver,
                        new IntentFilter(
                                "da3599c4-aba6-4779-b496-0318c7ac05a5"
                        ),
                        permission,
                        null,
                        ContextCompat.RECEIVER_NOT_EXPORTED
                );
                break;
            case "7dee7bfe-4b8d-4819-837a-fc7a3205fbfa":
                ContextCompat.registerReceiver(
                        context,
                        noOpReceiverTwo,
                        new IntentFilter(
                                "7dee7bfe-4b8d-4819-837a-fc7a3205fbfa"
                        ),
                        permission,
                        null,
                        ContextCompat.RECEIVER_NOT_EXPORTED
                );
                break;
            case "80f29ec5-1a8e-4e69-af7e-230c927977cf":
                ContextCompat.registerReceiver(
                        context,
                        noOpReceiver,
                        new IntentFilter(
                                "80f29ec5-1a8e-4e69-af7e-230c927977cf"
                        ),
                        permission,
                        null,
                        ContextCompat.RECEIVER_NOT_EXPORTED
                );
                break;
        }
    }

    /**
     * Reads Asset file
     */
    @Nullable
    static String readAssetFile(@NonNull Context context, @NonNull String fileName) {
        int size = 0;
        byte[] buffer = null;
        String content = null;
        try {
            try (InputStream is = context.getAssets().open(fileName)) {
                // The buffer is sized from available() and filled by a single read call, whose
                // returned count is only logged.
                size = is.available();
                buffer = new byte[size];
                int bytesRead = is.read(buffer);
                Timber.d("bytes read for Asset file : " + bytesRead);
            }

            // Byte to string conversion
            content = new String(buffer);
        } catch (IOException ex) {
            // On an IOException content stays null, which loadOfflineData treats as no offline
            // data.
            Timber.e("File read error = " + ex.getMessage());
        }
        return content;
    }

    /**
     * Puts the parsed asset JSON under the key otData. If the asset is missing or empty, an empty
     * object is passed to the SDK. Invalid JSON throws before setOTOfflineData is reached.
     */
    public static void loadOfflineData(@NonNull Context context) throws JSONException {

        JSONObject json = new JSONObject();
        String assetFileJson = readAssetFile(context, getOfflineDataFileName());
        if (assetFileJson != null && !TextUtils.isEmpty(assetFileJson)) {
            json.put("otData", new JSONObject(assetFileJson));
        }
        getSdk(context).setOTOfflineData(json);
    }

    /**
     * The listener reacts to six interactions: banner close, reject-all and allow-all, and
     * preference-center confirm, reject-all and allow-all. Each saves consent under its own label,
     * then calls onCleared, which requires a handler already set. All other callbacks do nothing.
     */
    public void addConsentListener(Context context) {
        getSdk(context).addEventListener(new OTEventListener() {
            @Override
            public void allSDKViewsDismissed(@NonNull String consentLayer) {
            }

            @Override
            public void onHideBanner() {
                requireSdk(getInstance(context)).saveConsent("Banner - Close");
                getConsentHandler(getInstance(context)).onCleared();
            }

            @Override
            public void onShowBanner(@NonNull OTUIDisplayReason otuiDisplayReason) {
            }

            @Override
            public void onBannerClickedRejectAll() {
                requireSdk(getInstance(context)).saveConsent("Banner - Reject All");
                getConsentHandler(getInstance(context)).onCleared();
            }

            @Override
            public void onBannerClickedAcceptAll() {
                requireSdk(getInstance(context)).saveConsent("Banner - Allow All");
                getConsentHandler(getInstance(context)).onCleared();
            }

            @Override
            public void onHidePreferenceCenter() {
            }

            @Override
            public void onShowPreferenceCenter(@NonNull OTUIDisplayReason otuiDisplayReason) {
            }

            @Override
            public void onPreferenceCenterConfirmChoices() {
                requireSdk(getInstance(context)).saveConsent("Preference Center - Confirm");
                getConsentHandler(getInstance(context)).onCleared();
            }

            @Override
            public void onPreferenceCenterRejectAll() {
                requireSdk(getInstance(context)).saveConsent("Preference Center - Reject All");
                getConsentHandler(getInstance(context)).onCleared();
            }

            @Override
            public void onPreferenceCenterAcceptAll() {
                requireSdk(getInstance(context)).saveConsent("Preference Center - Allow All");
                getConsentHandler(getInstance(context)).onCleared();
            }

            @Override
            public void onShowVendorList() {
            }

            @Override
            public void onHideVendorList() {
            }

            @Override
            public void onVendorConfirmChoices() {
            }

            @Override
            public void onVendorListVendorConsentChanged(
                    @NonNull String vendorId,
                    int consentStatus
            ) {
            }

            @Override
            public void onVendorListVendorLegitimateInterestChanged(
                    @NonNull String vendorId,
                    int legitimateInterestConsent
            ) {
            }

            @Override
            public void onPreferenceCenterPurposeConsentChanged(
                    @NonNull String purposeId,
                    int consentStatus
            ) {
            }

            @Override
            public void onPreferenceCenterPurposeLegitimateInterestChanged(
                    @NonNull String purposeId,
                    int legitimateInterestConsent
            ) {
            }
        });
    }

    /**
     * The listener and the receivers are created before registration. firstPartySdkIds must
     * already be filled by a startSdk callback, or no receiver gets registered.
     */
    public void createReceiversAndRegister(Context context) {
        addConsentListener(context);
        createReceivers();
        // The receivers accept only broadcasts from senders that hold this permission.
        final String permission = "de.lorbevik.business.android.aldi_at_ahead.PERMISSION";

        // A duplicate id calls registerReceiverForAction again with the same receiver.
        Stream.of(firstPartySdkIds)
                .forEach(eventInfo -> registerReceiverForAction(context, permission,
                        eventInfo));
    }

    /**
     * Must be called before events arrive, because the receivers, the listener and the startSdk
     * callbacks all read this field.
     */
    public void setConsentHandler(CartUpdateCallbacks consentHandler) {
        this.consentHandler = consentHandler;
    }

    /**
     * A receiver is unregistered only if it was created and its isOrderedBroadcast() returns true
     * at the moment of this call; receivers that fail either check are left as they are.
     */
    public void unregisterReceivers(Context context) {
        if (consentReceiver != null && consentReceiver.isOrderedBroadcast()) {
            context.unregisterReceiver(consentReceiver);
        }
        if (crashlyticsReceiver != null && crashlyticsReceiver.isOrderedBroadcast()) {
            context.unregisterReceiver(crashlyticsReceiver);
        }
        if (noOpReceiver != null && noOpReceiver.isOrderedBroadcast()) {
            context.unregisterReceiver(noOpReceiver);
        }
        if (performanceReceiver != null && performanceReceiver.isOrderedBroadcast()) {
            context.unregisterReceiver(performanceReceiver);
        }
        if (analyticsReceiver != null && analyticsReceiver.isOrderedBroadcast()) {
            context.unregisterReceiver(analyticsReceiver);
        }
        if (bannerReceiver != null && bannerReceiver.isOrderedBroadcast()) {
            context.unregisterReceiver(bannerReceiver);
        }
        if (noOpReceiverTwo != null && noOpReceiverTwo.isOrderedBroadcast()) {
            context.unregisterReceiver(noOpReceiverTwo);
        }
    }
}
