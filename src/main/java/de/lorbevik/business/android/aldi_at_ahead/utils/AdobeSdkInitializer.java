package de.lorbevik.business.android.aldi_at_ahead.utils;

import android.content.Context;

import com.adobe.marketing.mobile.Analytics;
import com.adobe.marketing.mobile.CampaignClassic;
import com.adobe.marketing.mobile.Identity;
import com.adobe.marketing.mobile.Lifecycle;
import com.adobe.marketing.mobile.Media;
import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.Signal;
import com.adobe.marketing.mobile.Target;
import com.adobe.marketing.mobile.UserProfile;

import app.config2.AppConfigProvider;
import de.lorbevik.business.android.aldi_at_ahead.MobilePlatform;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Utility used to initialize all Adobe extensions.
 */
public class AdobeSdkInitializer {

    /**
     * Only static members are used, so no instances are made.
     */
    private AdobeSdkInitializer() {
    }

    /**
     * This method configures the Adobe SDK and registers all Adobe extensions.
     * <p>
     * This invokes:
     * <ol>
     *   <li> {@link MobileCore#d(String)} when the {@link AppFlags#FLAG_TRUE} is true.
     *   <li> {@link MobileCore#e(String)} when the {@link AppFlags#FLAG_TRUE} is false.
     * </ol>
     *
     * @param app the context used to look up the Adobe configuration file name.
     */
    public static void initialize(Context app) {
        try {
            // Boolean.TRUE.equals also sends a null FLAG_TRUE to the else branch.
            if (Boolean.TRUE.equals(MobilePlatform.FLAG_TRUE)) {
                MobileCore.d(AppConfigProvider.getInstance().getAppId());
            } else {
                MobileCore.e(ConfigFileUtils.getAdobeConfigFileName(app));
            }

            List extensions = new ArrayList<>();
            extensions.add(Lifecycle.a);
            extensions.add(Signal.a);
            extensions.add(Identity.a);
            extensions.add(UserProfile.a);
            extensions.add(Analytics.a);
            extensions.add(CampaignClassic.a);
            extensions.add(Target.a);
            extensions.add(Media.a);

            // Failures anywhere in setup are logged and never reach the caller.
            MobileCore.o(extensions, AdobeSdkInitializer::onSdkInitialised);
        } catch (Exception e) {
            Timber.w(e.getMessage());
        }
    }

    /**
     * The argument is ignored.
     */
    private static void onSdkInitialised(Object o) {
        Timber.d("SDK Initialised");
    }
}
