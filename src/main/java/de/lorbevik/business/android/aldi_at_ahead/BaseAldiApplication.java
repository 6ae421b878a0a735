/*
 * Runs the shared application start-up on top of the class that owns the root component. Its
 * onCreate first lets the superclass inject debugDataSource and tokenStore. It then sets the night
 * mode and configures MobileCore, localisation, the Places client and the consent SDK. Every
 * resource lookup in the application goes through a localisation wrapper, and the Places key is
 * read from the app config during start-up.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import android.content.res.Resources;
import android.os.Build;
import android.util.Base64;

import androidx.appcompat.app.AppCompatDelegate;

import com.adobe.marketing.mobile.LoggingMode;
import com.adobe.marketing.mobile.MobileCore;
import com.google.android.libraries.places.api.Places;

import app.config2.AppConfigProvider;
import inflater.InterceptorRegistry;
import network.api.TokenStore;
import localization.LocalizationUtils;
import filestore.DebugDataSource;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DisplayUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.AdobeSdkInitializer;
import de.lorbevik.business.android.aldi_at_ahead.utils.OneTrustManager;

import java.nio.charset.StandardCharsets;

import javax.inject.Inject;

public abstract class BaseAldiApplication extends GeneratedComponentApplication {

    @Inject
    DebugDataSource debugDataSource;

    @Inject
    TokenStore tokenStore;

    // The Places API key is kept Base64-encoded in the app config.
    private String getPlacesApiKey() {
        // Base64.decode throws IllegalArgumentException on malformed input, which would stop
        // onCreate before Places is initialised; the decoded bytes are read back as UTF-8.
        byte[] value = Base64.decode(AppConfigProvider.getInstance().getApiKey(), Base64.DEFAULT);
        return new String(value, StandardCharsets.UTF_8);
    }

    private void runStartupTask() {
        // The start call runs only when the negation of MobilePlatform.FLAG_TRUE is true, so the
        // constant in that class decides whether the debug data source starts.
        if (Boolean.TRUE.equals(!MobilePlatform.FLAG_TRUE)) {
            debugDataSource.start();
        }
    }

    private void initPresentation() {
        DisplayUtils.updateScreenSize(this);
    }

    private void applyNightMode() {
        int sdkVersion = Build.VERSION.SDK_INT;
        // Up to API level 30 the app follows the system's dark setting, while newer levels force
        // light mode; for example SDK_INT 30 gives MODE_NIGHT_FOLLOW_SYSTEM and 31 gives
        // MODE_NIGHT_NO.
        if (sdkVersion <= 30) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    @Override
    public Resources getResources() {
        // Every getResources call on the application returns what LocalizationUtils builds from
        // the platform's resources.
        return LocalizationUtils.getLocalizedResources(this, super.getResources());
    }

    @Override
    public void onCreate() {
        // Runs field injection first; debugDataSource and tokenStore are used further down.
        super.onCreate();
        applyNightMode();
        MobileCore.setApplication(this);
        MobileCore.setLogLevel(LoggingMode.VERBOSE);
        runStartupTask();

        AdobeSdkInitializer.initialize(this);
        initPresentation();
        LocalizationUtils.setUp(this);
        InterceptorRegistry
                .setInterceptors(dev.b3nedikt.reword.RewordInterceptor.INSTANCE);
        Places.initialize(getApplicationContext(), getPlacesApiKey());
        OneTrustManager.startSdk(this, tokenStore.getToken());
    }
}
