/*
 * Builds the social login body: the social credentials, community account, email and language,
 * plus a list of consent preference requests. The constructor fills that list in a fixed order.
 * First come two preferences that are always accepted. Then come newsletter entries, then a
 * direct-marketing entry, then the combined newsletter and direct-marketing entries. Each group is
 * added only when the newsletter config from the app configuration allows it and, where required,
 * the matching opt-in is true. Each entry carries the same source tag and GDPR locale.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import app.config.AppConfiguration;
import app.consent.PreferenceRequest;
import app.config2.NewsLetterConfig;
import app.config2.NewsLetterPreferences;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

public class SocialLoginRequest {

    /**
     * Source tag attached to every preference request this class creates.
     */
    private static final String SOURCE = "social-login";

    @SerializedName("socialUid")
    @NonNull
    private String uid;

    @SerializedName("socialNetwork")
    @NonNull
    private String network;

    @SerializedName("socialAccessToken")
    @NonNull
    private String accessToken;

    @SerializedName("communityAccount")
    @NonNull
    private String communityAccount;

    @SerializedName("email")
    @NonNull
    private String email;

    @SerializedName("preferences")
    @NonNull
    private List<PreferenceRequest> preferences = new ArrayList<>();
    /**
     * Read from the app configuration in the constructor and checked for null before each branch
     * that uses it.
     */
    @NonNull
    private NewsLetterConfig newsLetterConfig;

    @SerializedName("language")
    @NonNull
    private String language;

    public SocialLoginRequest(@NonNull String uid, @NonNull String network, @NonNull String accessToken, @NonNull String communityAccount, @NonNull String email, boolean emailOptIn, boolean directMarketingOptIn, boolean marketingOptIn, @NonNull String gdprLocale, @NonNull AppConfiguration config, @NonNull String language) {
        this.uid = uid;
        this.network = network;
        this.accessToken = accessToken;
        this.communityAccount = communityAccount;
        this.email = email;
        this.newsLetterConfig = config.getNewsletterConfig();
        this.language = language;


        // preferences that are always sent as accepted
        preferences.add((new PreferenceRequest("PEI000033", SOURCE, true, gdprLocale, false)));
        preferences.add((new PreferenceRequest("PEI000038", SOURCE, true, gdprLocale, false)));

        /*Newsletter preferences*/
        if (newsLetterConfig != null && newsLetterConfig.isCheckNewsLetter() && emailOptIn && CollectionUtils.isNotEmpty(this.newsLetterConfig.getPreferences())) {
            // Runs only when newsletter checking is on, the user opted in and the config lists
            // preferences. Each preference is then added with both of its flags set from
            // emailOptIn, so both are true here. Example: with two configured preferences the list
            // grows from 2 to 4 entries.
            Stream.of(newsLetterConfig.getPreferences())
                    .forEach(preference -> addEmailPreference(emailOptIn, gdprLocale, preference));
        }
        /*For Direct Marketing Only*/
        if (newsLetterConfig != null) {
            // When this config flag is set, a direct-marketing entry is added as accepted
            // regardless of directMarketingOptIn, and the next branch is skipped. If the config
            // has no direct-marketing code, an empty string is used in its place.
            if (newsLetterConfig.isCheckDirectMarketingAndTermsAndPrivacy()) {
                preferences.add((new PreferenceRequest(ValueUtils.firstNonNull(this.newsLetterConfig.getDirectMarketing(), "")
                        , SOURCE, true, gdprLocale, false)));
            } else if (newsLetterConfig.isCheckDirectMarketing() && directMarketingOptIn) {
                // This branch is reached only when the flag above is off. It requires both the
                // direct-marketing config flag and the user's opt-in, so the accepted value
                // written is always true.
                preferences.add((new PreferenceRequest(ValueUtils.firstNonNull(this.newsLetterConfig.getDirectMarketing(), "")
                        , SOURCE, directMarketingOptIn, gdprLocale, false)));
            }
        }
        /*In case of Newsletter & Direct Marketing*/
        if (newsLetterConfig != null && newsLetterConfig.isCheckNewsLetterAndDirectMarketing() && marketingOptIn && CollectionUtils.isNotEmpty(this.newsLetterConfig.getPreferences())) {
            // Applies only when the combined flag and marketingOptIn are set and preferences
            // exist. It adds one entry per configured preference and then a direct-marketing
            // entry, all accepted.
            Stream.of(newsLetterConfig.getPreferences())
                    .forEach(preference -> addMarketingPreference(marketingOptIn, gdprLocale, preference));
            preferences.add(new PreferenceRequest(ValueUtils.firstNonNull(this.newsLetterConfig.getDirectMarketing(), "")
                    , SOURCE, marketingOptIn, gdprLocale, false));
        }

    }

    /**
     * Passes the opt-in value twice, as the accepted value and as the last PreferenceRequest
     * argument, so both match for each newsletter code.
     */
    private void addEmailPreference(boolean emailOptIn, String gdprLocale, NewsLetterPreferences preference) {
        preferences.add(new PreferenceRequest(preference.getCodeValue(), SOURCE, emailOptIn, gdprLocale, emailOptIn));
    }

    private void addMarketingPreference(boolean marketingOptIn, String gdprLocale, NewsLetterPreferences preference) {
        preferences.add(new PreferenceRequest(preference.getCodeValue(), SOURCE, marketingOptIn, gdprLocale, marketingOptIn));
    }

    @NonNull
    public String getEmail() {
        return email;
    }
}
