// Stand-in for com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK (OneTrust CMP native SDK, not served). The consent CDN is
// not reachable, so the SDK starts only from the offline data the app hands it. Its preference center is a plain
// dialog naming the consent groups of that data, with "Allow all" and "Reject all": the choice is saved, as the
// SDK's own screens save it, for every SDK id of the groups (1 given, 0 refused) in the app's preferences, and
// then told to the app's event listeners. Until then every status reads -1, "not collected". There is no banner.
package com.onetrust.otpublishers.headless.Public;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class OTPublishersHeadlessSDK {
    private static final String TAG = "OTPublishersHeadlessSDK";
    private static final String PREFERENCES = "com.onetrust.otpublishers.headless";

    private JSONObject offlineData;
    private JSONObject domainData;
    private final List<OTEventListener> eventListeners = new ArrayList<>();
    private String lastInteraction;

    public OTPublishersHeadlessSDK(@NonNull Context context) {
    }

    public void setOTOfflineData(@NonNull JSONObject otOfflineData) {
        offlineData = otOfflineData;
    }

    public void startSDK(@NonNull String domainURL, @NonNull String domainId, @NonNull String languageCode,
            @Nullable OTSdkParams otSdkParams, @NonNull OTCallback otCallback) {
        JSONObject otData = offlineData == null ? null : offlineData.optJSONObject("otData");
        JSONObject offlineDomainData = otData == null ? null : otData.optJSONObject("domainData");
        if (offlineDomainData != null) {
            domainData = offlineDomainData;
            otCallback.onSuccess(new OTResponse("OneTrust", 200, "Data loaded from offline data", otData.toString()));
        } else {
            otCallback.onFailure(new OTResponse("OneTrust", 0, "Network unavailable to download data", null));
        }
    }

    /** The domain data (with its "Groups") of the started SDK; empty before a start. */
    @NonNull
    public JSONObject getDomainGroupData() {
        return domainData == null ? new JSONObject() : domainData;
    }

    public int getConsentStatusForSDKId(@NonNull String sdkId) {
        SharedPreferences consents = consents();
        return consents == null ? -1 : consents.getInt(sdkId, -1);
    }

    public void addEventListener(@NonNull OTEventListener eventListener) {
        eventListeners.add(eventListener);
    }

    /** Keeps the interaction; an "Allow All" gives consent to every SDK id of the groups, a "Reject All" refuses it. */
    public void saveConsent(@NonNull String interactionType) {
        lastInteraction = interactionType;
        int status = interactionType.endsWith("Allow All") ? 1 : interactionType.endsWith("Reject All") ? 0 : -1;
        SharedPreferences consents = consents();
        JSONArray groups = getDomainGroupData().optJSONArray("Groups");
        if (status < 0 || consents == null || groups == null) {
            return;
        }
        SharedPreferences.Editor editor = consents.edit();
        for (int i = 0; i < groups.length(); i++) {
            JSONArray cookies = groups.optJSONObject(i).optJSONArray("FirstPartyCookies");
            for (int j = 0; cookies != null && j < cookies.length(); j++) {
                editor.putInt(cookies.optJSONObject(j).optString("SdkId"), status);
            }
        }
        editor.commit();
    }

    /** Forgets the data, the interaction and the consents the SDK was given. */
    public void clearOTSDKData() {
        offlineData = null;
        domainData = null;
        lastInteraction = null;
        if (consents() != null) {
            consents().edit().clear().commit();
        }
    }

    /** There is no banner here to show (the preference center is the one consent UI). */
    public boolean shouldShowBanner() {
        return false;
    }

    public void setupUI(@NonNull FragmentActivity activity, int uiType) {
        Log.d(TAG, "setupUI: no banner in this build");
    }

    /** The preference center: the groups' names, "Allow all" and "Reject all", each told to the event listeners. */
    public void showPreferenceCenterUI(@NonNull FragmentActivity activity) {
        JSONArray groups = getDomainGroupData().optJSONArray("Groups");
        StringBuilder names = new StringBuilder();
        for (int i = 0; groups != null && i < groups.length(); i++) {
            names.append(names.length() == 0 ? "" : "\n").append(groups.optJSONObject(i).optString("GroupName"));
        }
        new AlertDialog.Builder(activity)
                .setTitle("Privacy preference center")
                .setMessage(names)
                .setPositiveButton("Allow all", (dialog, which) -> {
                    saveConsent("Preference Center - Allow All");
                    for (OTEventListener listener : new ArrayList<>(eventListeners)) {
                        listener.onPreferenceCenterAcceptAll();
                    }
                })
                .setNegativeButton("Reject all", (dialog, which) -> {
                    saveConsent("Preference Center - Reject All");
                    for (OTEventListener listener : new ArrayList<>(eventListeners)) {
                        listener.onPreferenceCenterRejectAll();
                    }
                })
                .show();
    }

    /** The consents kept in the app's preferences; null while there is no application. */
    @Nullable
    private static SharedPreferences consents() {
        try {
            Context context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return context == null ? null : context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** No consent script is served here, so there is nothing to hand to a web view. */
    @NonNull
    public String getOTConsentJSForWebView() {
        return "";
    }
}
