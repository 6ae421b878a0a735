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
     *   <li> {@link MobileCore#configureWithAppID(String)} when the {@link MobilePlatform#FLAG_TRUE} is true.
     *   <li> {@link MobileCore#configureWithFileInAssets(String)} when the {@link MobilePlatform#FLAG_TRUE} is false.
     * </ol>
     *
     * @param app the context used to look up the Adobe configuration file name.
     */
    public static void initialize(Context app) {
        try {
            // Boolean.TRUE.equals also sends a null FLAG_TRUE to the else branch.
            if (Boolean.TRUE.equals(MobilePlatform.FLAG_TRUE)) {
                MobileCore.configureWithAppID(AppConfigProvider.getInstance().getAppId());
            } else {
                MobileCore.configureWithFileInAssets(ConfigFileUtils.getAdobeConfigFileName(app));
            }

            List extensions = new ArrayList<>();
            extensions.add(Lifecycle.EXTENSION);
            extensions.add(Signal.EXTENSION);
            extensions.add(Identity.EXTENSION);
            extensions.add(UserProfile.EXTENSION);
            extensions.add(Analytics.EXTENSION);
            extensions.add(CampaignClassic.EXTENSION);
            extensions.add(Target.EXTENSION);
            extensions.add(Media.EXTENSION);

            // Failures anywhere in setup are logged and never reach the caller.
            MobileCore.registerExtensions(extensions, AdobeSdkInitializer::onSdkInitialised);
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
