// Stand-in for com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK (OneTrust CMP native SDK, not served). The consent CDN is
// not reachable, so the SDK starts only from the offline data the app hands it; it has no consent UI and
// records no consent (every status reads -1, "not collected").
package com.onetrust.otpublishers.headless.Public;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class OTPublishersHeadlessSDK {
    private static final String TAG = "OTPublishersHeadlessSDK";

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
        return -1;
    }

    public void addEventListener(@NonNull OTEventListener eventListener) {
        eventListeners.add(eventListener);
    }

    /** Keeps the interaction; no consent choices are made here, so no status changes. */
    public void saveConsent(@NonNull String interactionType) {
        lastInteraction = interactionType;
    }

    /** Forgets the data and the interaction the SDK was given. */
    public void clearOTSDKData() {
        offlineData = null;
        domainData = null;
        lastInteraction = null;
    }

    /** There is no consent UI here to show. */
    public boolean shouldShowBanner() {
        return false;
    }

    public void setupUI(@NonNull FragmentActivity activity, int uiType) {
        Log.d(TAG, "setupUI: no consent UI in this build");
    }

    public void showPreferenceCenterUI(@NonNull FragmentActivity activity) {
        Log.d(TAG, "showPreferenceCenterUI: no consent UI in this build");
    }

    /** No consent is recorded, so there is nothing to hand to a web view. */
    @NonNull
    public String getOTConsentJSForWebView() {
        return "";
    }
}
