/*
 * Builds a CustomerProfile from a user profile and the app configuration. map first waits for the
 * remote configuration, then derives the store fields and the three flags. The helper methods are
 * the predicates behind the three consent lookups. Each lookup takes the enabled value of the
 * first matching user preference and ignores later matches.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.user;

import androidx.annotation.NonNull;

import app.config.AppConfiguration;
import app.config2.NewsLetterPreferences;
import app.consent.CustomerProfile;
import preference.PreferenceEntity;
import settings.AppSettings;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.StoreEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.UserProfile2;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import javax.inject.Inject;

/**
 * Fills a CustomerProfile with the favourite store and three consent flags. These are instance
 * fields that live across map calls. The store fields are reset when there is no usable first
 * preferred entry. Each consent flag is reset to false and overwritten only when its preconditions
 * hold.
 */
public class UserProfileMapper extends BaseDataMapper<UserProfile2, CustomerProfile> {

    private static final String EMPTY_VALUE = "";

    @NonNull
    private AppSettings remoteConfiguration;
    /**
     * Package-visible and kept between calls, but every call to map overwrites all seven store
     * fields, so no value from an earlier profile survives.
     */
    String favouriteStoreId = EMPTY_VALUE;
    String favouriteStoreName = EMPTY_VALUE;
    String favouriteStoreAddress = EMPTY_VALUE;
    String favouriteStoreIsoCode = EMPTY_VALUE;
    String favouriteStoreStreetLine = EMPTY_VALUE;
    String favouriteStorePostalCode = EMPTY_VALUE;
    String favouriteStoreTown = EMPTY_VALUE;
    boolean isSubscribedToNewsletter = false;
    boolean isSubscribedToDirectMarketing = false;
    boolean isSubscribedToNewsLetterAndDirectMarketing = false;

    /**
     * Constructs {@link UserProfileMapper} with the remote configuration.
     *
     */
    @Inject
    public UserProfileMapper(@NonNull AppSettings remoteConfiguration) {
        this.remoteConfiguration = remoteConfiguration;
    }


    @NonNull
    @Override
    public CustomerProfile map(@NonNull UserProfile2 userProfile) {
        // blockingGet waits on the calling thread until the configuration emits, and rethrows its
        // error, which then fails map.
        AppConfiguration appConfiguration = remoteConfiguration.observeAppConfiguration().blockingGet();
        // Only the first preferred entry is used. An empty list, a null first entry or a first
        // entry without a store resets every store field to EMPTY_VALUE.
        if (CollectionUtils.isNotEmpty(userProfile.getPreferredPosEntries())
                && userProfile.getPreferredPosEntries().get(0) != null
                && userProfile.getPreferredPosEntries().get(0).getStore() != null) {
            StoreEntity storeEntity = userProfile.getPreferredPosEntries().get(0).getStore();

            // The first entry has a store here.
            if (storeEntity != null) {
                favouriteStoreId = ValueUtils.firstNonNull(storeEntity.getId(), EMPTY_VALUE);
                favouriteStoreName = ValueUtils.firstNonNull(storeEntity.getName(), EMPTY_VALUE);
                // A missing address or country yields EMPTY_VALUE for the dependent fields.
                // ValueUtils.firstNonNull covers the leaf values.
                favouriteStoreAddress = storeEntity.getAddress() != null ? ValueUtils.firstNonNull(storeEntity.getAddress().getFormattedAddress(), EMPTY_VALUE) : EMPTY_VALUE;
                favouriteStoreIsoCode = storeEntity.getAddress() != null && storeEntity.getAddress().getCountryEntity() != null
                        ? ValueUtils.firstNonNull(storeEntity.getAddress().getCountryEntity().getIsocode(), EMPTY_VALUE) : EMPTY_VALUE;
                favouriteStoreStreetLine = storeEntity.getAddress() != null ? ValueUtils.firstNonNull( storeEntity.getAddress().getLine1(), EMPTY_VALUE) : EMPTY_VALUE;
                favouriteStorePostalCode = storeEntity.getAddress() != null ? ValueUtils.firstNonNull(storeEntity.getAddress().getPostalCode(), EMPTY_VALUE) : EMPTY_VALUE;
                favouriteStoreTown = storeEntity.getAddress() != null ? ValueUtils.firstNonNull(storeEntity.getAddress().getTown(), EMPTY_VALUE) : EMPTY_VALUE;
            }
        } else {
            favouriteStoreId = EMPTY_VALUE;
            favouriteStoreName = EMPTY_VALUE;
            favouriteStoreAddress = EMPTY_VALUE;
            favouriteStoreIsoCode = EMPTY_VALUE;
            favouriteStoreStreetLine = EMPTY_VALUE;
            favouriteStorePostalCode = EMPTY_VALUE;
            favouriteStoreTown = EMPTY_VALUE;
        }
        // Reset before the checks so a flag whose preconditions fail reads false instead of the
        // previous call's value.
        isSubscribedToNewsletter = false;
        isSubscribedToDirectMarketing = false;
        isSubscribedToNewsLetterAndDirectMarketing = false;
        // A null newsletter config leaves all three flags false.
        if (appConfiguration.getNewsletterConfig() != null) {
            if (appConfiguration.getNewsletterConfig().getPreferences() != null) {
                // Both newsletter flags need user preferences and a non-empty list of configured
                // preferences.
                if (CollectionUtils.isNotEmpty(userProfile.getPreferences()) &&
                        CollectionUtils.isNotEmpty(appConfiguration.getNewsletterConfig().getPreferences())) {
                    isSubscribedToNewsletter = hasNewsletterConsent(userProfile, appConfiguration);
                }
                if (CollectionUtils.isNotEmpty(userProfile.getPreferences()) &&
                        CollectionUtils.isNotEmpty(appConfiguration.getNewsletterConfig().getPreferences())) {
                    isSubscribedToNewsLetterAndDirectMarketing = hasNewsletterAndMarketingConsent(userProfile, appConfiguration);
                }
            }
            // Direct marketing needs only user preferences and a non-null opt-in id, independent
            // of the configured preference list.
            if (CollectionUtils.isNotEmpty(userProfile.getPreferences()) &&
                    appConfiguration.getNewsletterConfig().getDirectMarketing() != null) {
                isSubscribedToDirectMarketing = hasDirectMarketingConsent(userProfile, appConfiguration);
            }
        }
        // Arguments are positional and many are Strings, so the order must match CustomerProfile's
        // constructor: flags come before the store id, name and address, and the ISO code, street,
        // postal code and town come after the mobile handshake.
        return new CustomerProfile(userProfile.getUid(), userProfile.getFirstName(),
                userProfile.getCommunityAccount(), isSubscribedToNewsletter, isSubscribedToDirectMarketing, isSubscribedToNewsLetterAndDirectMarketing,
                favouriteStoreId, favouriteStoreName, favouriteStoreAddress, userProfile.getSalesforceId(), userProfile.getMobileHandshake(),
                favouriteStoreIsoCode, favouriteStoreStreetLine, favouriteStorePostalCode, favouriteStoreTown);
    }

    /**
     * Example: preferences [DM disabled, DM enabled] give false, because only the first entry with
     * the direct marketing code counts. With no match the result is false.
     */
    private boolean hasDirectMarketingConsent(@NonNull UserProfile2 response, AppConfiguration appConfiguration) {
        return Stream.of(response.getPreferences())
                .filter(preferenceEntity -> isSameOptinId(appConfiguration, preferenceEntity))
                .findFirst().map(preferenceEntity -> preferenceEntity.isEnabled())
                .orElse(false);
    }

    /**
     * A preference matches when its code equals any configured code or the direct marketing id.
     * The first such preference decides the result even if it is the direct marketing one.
     */
    private boolean hasNewsletterAndMarketingConsent(@NonNull UserProfile2 response, AppConfiguration appConfiguration) {
        return Stream.of(response.getPreferences())
                .filter(preferenceEntity -> hasMatchingOptinIds(appConfiguration, preferenceEntity))
                .findFirst().map(preferenceEntity -> preferenceEntity.isEnabled())
                .orElse(false);
    }

    /**
     * Takes the enabled value of the first user preference whose code is one of the configured
     * newsletter codes.
     */
    private boolean hasNewsletterConsent(@NonNull UserProfile2 response, AppConfiguration appConfiguration) {
        return Stream.of(response.getPreferences())
                .filter(preferenceEntity -> hasMatchingCode(appConfiguration, preferenceEntity))
                .findFirst().map(preferenceEntity -> preferenceEntity.isEnabled())
                .orElse(false);
    }

    /**
     * Calls equals on the preference code, so that code is expected to be non-null.
     */
    private static boolean isSameOptinId(AppConfiguration appConfiguration, PreferenceEntity preferenceEntity) {
        return preferenceEntity.getCode().equals(appConfiguration.getNewsletterConfig().getDirectMarketing());
    }

    private static boolean matchesOptinId(PreferenceEntity preferenceEntity, AppConfiguration appConfiguration, String codeValue) {
        // Matches when the preference code equals codeValue or the direct marketing opt-in id.
        return codeValue.equals(preferenceEntity.getCode()) || preferenceEntity.getCode().equals(appConfiguration.getNewsletterConfig().getDirectMarketing());
    }

    /**
     * True as soon as one configured code value satisfies matchesOptinId; since each test also
     * accepts the direct marketing id, a direct marketing preference matches on any non-empty
     * configured list.
     */
    private static boolean hasMatchingOptinIds(AppConfiguration appConfiguration, PreferenceEntity preferenceEntity) {
        return Stream.of(appConfiguration.getNewsletterConfig().getPreferences())
                .map(NewsLetterPreferences::getCodeValue)
                .anyMatch(codeValue -> matchesOptinId(preferenceEntity, appConfiguration, codeValue));
    }

    /**
     * The configured code is the receiver, so a null preference code simply does not match.
     */
    private static boolean isSameCode(PreferenceEntity preferenceEntity, String codeValue) {
        return codeValue.equals(preferenceEntity.getCode());
    }

    private static boolean hasMatchingCode(AppConfiguration appConfiguration, PreferenceEntity preferenceEntity) {
        return Stream.of(appConfiguration.getNewsletterConfig().getPreferences())
                .map(NewsLetterPreferences::getCodeValue)
                .anyMatch(codeValue -> isSameCode(preferenceEntity, codeValue));
    }
}
