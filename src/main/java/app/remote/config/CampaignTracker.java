/*
 * Registers the device with Adobe Campaign Classic at most once per 60 days. sendCampaignIfDue
 * checks the send time stored in AppPreferences, stores the current time, fetches the language and
 * requests the FCM token. The token's success callback then calls registerDevice, keyed by the
 * given uuid or, when that is empty, by the Firebase Installations id. resetCampaignTimer clears
 * the stored time so the next check sends.
 */
package app.remote.config;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.adobe.marketing.mobile.CampaignClassic;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;

import app.data.source.UserSession;
import config.AppPreferences;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CampaignTracker
{
    @NonNull
    private final UserSession settings;

    @NonNull
    private final AppPreferences campaignPrefs;

    @NonNull
    private final LanguageSelectionUseCase localeUseCase;

    @Inject
    public CampaignTracker(@NonNull AppPreferences campaignPrefs, @NonNull UserSession settings, @NonNull LanguageSelectionUseCase localeUseCase)
    {
        this.campaignPrefs = campaignPrefs;
        this.settings = settings;
        this.localeUseCase = localeUseCase;
    }

    private static void trackWithInstallationId(String language, String token)
    {
        // The FCM token becomes the first registerDevice argument; the installation's id, once its
        // task has it, the second.
        FirebaseInstallations.getInstance().getId().addOnSuccessListener(installationId -> sendCampaignEvent(token, installationId, language));
    }

    /**
     * Uses the caller's uuid as the user key and skips the Firebase Installations lookup.
     */
    private static void trackWithToken(String uuid, String language, String token)
    {
        sendCampaignEvent(token, uuid, language);
    }

    private static void sendCampaignEvent(String token, String userKey, String language)
    {
        final Map<String, Object> contextData = new HashMap<>();

        contextData.put("countryCode", "ch".toUpperCase(Locale.ROOT));
        // Locale.ROOT makes the upper-casing independent of the device locale, so "de" becomes
        // "DE" everywhere.
        contextData.put("languageCode", language.toUpperCase(Locale.ROOT));
        CampaignClassic.registerDevice(token, userKey, contextData);
    }

    /**
     * Only a success listener is attached, so if the token task fails, nothing is registered and
     * no error surfaces.
     */
    public static void trackOnFcmToken(@NonNull String language)
    {
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> trackWithInstallationId(language, token));
    }

    public static void trackOnFcmTokenWithLanguage(@NonNull String uuid, @NonNull String language)
    {
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> trackWithToken(uuid, language, token));
    }

    public void sendCampaignIfDue(String uuid)
    {
        final long lastSend = campaignPrefs.getFirebaseTokenTimestamp();
        final long now = new Date().getTime();
        // Whole days since the last send. 70 days gives 70 and 400 days gives 400. A clock set
        // back gives a negative value, which counts as due.
        final long diffInDays = (now - lastSend) / (1000L * 60L * 60L * 24L); //ms -> s -> min -> h -> d
        // A stored 0 means never sent, or cleared by resetCampaignTimer, and is always due.
        // Otherwise a gap of 59 whole days returns early, while 60 sends.
        final boolean alreadySent = lastSend != 0;
        if(alreadySent && diffInDays >= 0L && diffInDays < 60L)
        {
            return;
        }
        // The time is saved before the token is requested. The 60-day window therefore starts even
        // if the asynchronous registration never happens.
        campaignPrefs.setFirebaseTokenTimestamp(now);
        // blockingGet holds the calling thread until the language use case yields a value.
        String language = localeUseCase.execute().blockingGet();
        if(!TextUtils.isEmpty(uuid))
        {
            trackOnFcmTokenWithLanguage(uuid, language);
        }
        else
        {
            trackOnFcmToken(language);
        }
    }

    public void resetCampaignTimer()
    {
        campaignPrefs.setFirebaseTokenTimestamp(0L);
    }
}
