// Stand-in for com.onetrust.otpublishers.headless.Public.OTEventListener (OneTrust CMP native SDK, not served): the consent UI events.
package com.onetrust.otpublishers.headless.Public;

import androidx.annotation.NonNull;

import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;

public abstract class OTEventListener {
    public abstract void allSDKViewsDismissed(@NonNull String interactionType);

    public abstract void onHideBanner();

    public abstract void onShowBanner(@NonNull OTUIDisplayReason otuiDisplayReason);

    public abstract void onBannerClickedRejectAll();

    public abstract void onBannerClickedAcceptAll();

    public abstract void onHidePreferenceCenter();

    public abstract void onShowPreferenceCenter(@NonNull OTUIDisplayReason otuiDisplayReason);

    public abstract void onPreferenceCenterConfirmChoices();

    public abstract void onPreferenceCenterRejectAll();

    public abstract void onPreferenceCenterAcceptAll();

    public abstract void onShowVendorList();

    public abstract void onHideVendorList();

    public abstract void onVendorConfirmChoices();

    public abstract void onVendorListVendorConsentChanged(@NonNull String vendorId, int consentStatus);

    public abstract void onVendorListVendorLegitimateInterestChanged(@NonNull String vendorId, int legitInterestStatus);

    public abstract void onPreferenceCenterPurposeConsentChanged(@NonNull String purposeId, int consentStatus);

    public abstract void onPreferenceCenterPurposeLegitimateInterestChanged(@NonNull String purposeId, int legitInterestStatus);
}
