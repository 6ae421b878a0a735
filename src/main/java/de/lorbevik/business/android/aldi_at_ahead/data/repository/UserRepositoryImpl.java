/*
 * Keeps the signed-in customer's profile in two places: in the preference store, with strings
 * encoded and decoded through ConfigRepository, and as an in-memory CustomerProfile. getUser
 * fetches a profile remotely and caches it through storeUser. getCurrentUser rebuilds the profile
 * from preferences on every call, and logout clears the stored entries. The other account methods
 * (favourite store, email, password, deactivation, password reset) forward requests to
 * UserDataSource. updateNewsletterPreferences sends its update and then refetches the session
 * user's profile so the cache follows.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import models.NewsletterUpdateResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import config.ConfigRepository;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.UpdateUserNewsletterDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.UserDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.ProductSummaryDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.user.UserProfileMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.UserCredentialsRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.PasswordChangeRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SavedStoresRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.PreferencesRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ResetPasswordRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ResetPasswordRequest2;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.EmailRequest;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import app.consent.CustomerProfile;

import network.api.ShopApi;

import app.data.source.UserSession;

import io.reactivex.Completable;
import io.reactivex.Single;

import javax.inject.Inject;

public class UserRepositoryImpl implements ShopApi {

    // Preference keys
    private final String userIdKey = "KEY_AUTH_USER_ID";
    /**
     * These keys are shared by storeUser, getCurrentUser and logout. If one is renamed, values
     * stored under the old name stay behind and reads fall back to their defaults.
     */
    private final String userNameKey = "KEY_AUTH_USER_NAME";
    /**
     * storeUser passes each string value through configRepository.encode before writing it under
     * these keys. getCurrentUser passes each read through decode, so both sides must keep using
     * the same pair.
     */
    private final String userCommunityNameKey = "KEY_AUTH_USER_COMMUNITYNAME";
    private final String newsletterKey = "KEY_AUTH_USER_SUBSCRIBETONEWSLETTER";
    private final String directMarketingKey = "KEY_AUTH_USER_SUBSCRIBETODIRECTMARKETING";
    private final String newsletterAndDirectMarketingKey = "KEY_AUTH_USER_SUBSCRIBETO_NEWSLETTER_AND_DIRECTMARKETING";
    /**
     * storeUser writes the favourite store values a second time, unencoded, under the
     * pref_favourite_store_ keys. logout writes null only to the encoded keys declared here.
     */
    private final String favStoreIdKey = "KEY_AUTH_USER_FAVSTOREID";
    private final String favStoreNameKey = "KEY_AUTH_USER_FAVSTORENAME";
    private final String salesforceIdKey = "KEY_AUTH_USER_SALESFORCEID";
    private final String favStoreAddressKey = "KEY_AUTH_USER_FAVSTOREADDRESS";
    @NonNull
    private UserDataSource userDataSource;
    @NonNull
    private UserProfileMapper userMapper;
    @NonNull
    private ProductSummaryDataMapper userDetailsMapper;
    @NonNull
    private UpdateUserNewsletterDataSource newsletterDataSource;
    @NonNull
    private ConfigRepository configRepository;
    @NonNull
    private PreferenceStore userPrefs;
    /**
     * Holds the last profile built by getCurrentUser or storeUser, and logout sets it to null.
     * Inside this class it is read only when getCurrentUser returns it.
     */
    private CustomerProfile currentUser;
    /**
     * Used only by updateNewsletterPreferences, to find which user's profile to refetch.
     */
    @NonNull
    private final UserSession userSession;

    /**
     * Only stores the collaborators and reads no preferences. Nothing is loaded until
     * getCurrentUser or getUser is called.
     */
    @Inject
    public UserRepositoryImpl(
            @NonNull UserDataSource userDataSource,
            @NonNull UserProfileMapper userMapper,
            @NonNull ProductSummaryDataMapper userDetailsMapper,
            @NonNull UpdateUserNewsletterDataSource newsletterDataSource,
            @NonNull ConfigRepository configRepository,
            @NonNull PreferenceStore preferences,
            @NonNull UserSession userSession) {
        this.userDataSource = userDataSource;
        this.userMapper = userMapper;
        this.userDetailsMapper = userDetailsMapper;
        this.newsletterDataSource = newsletterDataSource;
        this.configRepository = configRepository;
        this.userPrefs = preferences;
        this.userSession = userSession;
    }

    @NonNull
    @Override
    public Completable updateFavouriteStore(@NonNull String userId, @NonNull String storeId) {
        // Only the server is told about the new store. Local preferences and currentUser keep the
        // old favourite store until a later getUser caches a fresh profile.
        return userDataSource.updateUserFavouriteStore(new SavedStoresRequest(userId, storeId));
    }

    @NonNull
    @Override
    public Single<CustomerProfile> getUser(@NonNull String userId) {
        // Mapping happens before caching, and cacheUser runs in doOnSuccess. So preferences and
        // currentUser are updated before subscribers receive the profile. An exception in
        // storeUser turns the result into an error.
        return userDataSource.retrieveUserDetails(new EmailRequest(userId)).map(userMapper::map)
                .doOnSuccess(this::cacheUser);
    }

    @NonNull
    @Override
    public Completable changeEmail(@NonNull String userId, @NonNull UserCredentialsRequest userCredentialsRequest) {
        // The user id is written into the caller's request object right away, before subscription.
        // The object stays changed even if the Completable is never subscribed.
        userCredentialsRequest.setUserId(userId);
        return userDataSource.changeUserEmail(userCredentialsRequest);
    }

    /**
     * Strings are cleared by writing null. The booleans are removed instead, so getBoolean in
     * getCurrentUser falls back to its false default. All clearing happens inside this call,
     * before the returned Completable is subscribed.
     */
    @Override
    public Completable logout() {
        userPrefs.writeString(userIdKey, null);
        userPrefs.writeString(userNameKey, null);
        userPrefs.writeString(userCommunityNameKey, null);
        userPrefs.writeString(favStoreIdKey, null);
        userPrefs.writeString(favStoreNameKey, null);
        userPrefs.writeString(salesforceIdKey, null);
        userPrefs.writeString(favStoreAddressKey, null);
        // These four store-address keys exist only as literals, here, in getCurrentUser and in
        // storeUser. Renaming one means changing all three places.
        userPrefs.writeString("KEY_AUTH_USER_FAVSTORE_ISOCODE", null);
        userPrefs.writeString("KEY_AUTH_USER_FAVSTORE_STORE_STREETLINE", null);
        userPrefs.writeString("KEY_AUTH_USER_FAVSTORE_STORE_POSTAL_CODE", null);
        userPrefs.writeString("KEY_AUTH_USER_FAVSTORE_STORE_TOWN", null);
        userPrefs.remove(newsletterKey);
        userPrefs.remove(directMarketingKey);
        userPrefs.remove(newsletterAndDirectMarketingKey);
        // Clearing this field alone would not sign the user out, because getCurrentUser rebuilds
        // the profile from preferences. The writes above are what make it read as signed out.
        currentUser = null;
        return Completable.complete();
    }

    /**
     * Like changeEmail, this changes the request object in place before sending it.
     */
    @NonNull
    @Override
    public Completable changePassword(@NonNull String userId, @NonNull PasswordChangeRequest passwordChangeRequest) {
        passwordChangeRequest.setUserId(userId);
        return userDataSource.changeUserPassword(passwordChangeRequest);
    }

    @Override
    public Single<CustomerProfile> getCurrentUser() {
        // Each string read defaults to null when its key is missing and then goes through decode.
        // tokenId comes from auth_mobile_handshake, a key that no method in this class writes.
        String userId = configRepository.decode(userPrefs.getString(userIdKey, null));
        String userName = configRepository.decode(userPrefs.getString(userNameKey, null));
        String communityName = configRepository.decode(userPrefs.getString(userCommunityNameKey, null));
        String favStoreId = configRepository.decode(userPrefs.getString(favStoreIdKey, null));
        String favStoreName = configRepository.decode(userPrefs.getString(favStoreNameKey, null));
        String salesforceId = configRepository.decode(userPrefs.getString(salesforceIdKey, null));
        String favStoreAddress = configRepository.decode(userPrefs.getString(favStoreAddressKey, null));
        // The three flags are read raw with false as the default. This matches storeUser writing
        // them without encode and logout removing them.
        boolean newsletter = userPrefs.getBoolean(newsletterKey, false);
        String tokenId = configRepository.decode(userPrefs.getString("auth_mobile_handshake", null));
        boolean directMarketing = userPrefs.getBoolean(directMarketingKey, false);
        boolean newsletterAndDirectMarketing = userPrefs.getBoolean(newsletterAndDirectMarketingKey, false);
        String isoCode = configRepository.decode(userPrefs.getString("KEY_AUTH_USER_FAVSTORE_ISOCODE", null));
        String streetLine = configRepository.decode(userPrefs.getString("KEY_AUTH_USER_FAVSTORE_STORE_STREETLINE", null));
        String postalCode = configRepository.decode(userPrefs.getString("KEY_AUTH_USER_FAVSTORE_STORE_POSTAL_CODE", null));
        String town = configRepository.decode(userPrefs.getString("KEY_AUTH_USER_FAVSTORE_STORE_TOWN", null));
        // Only the decoded user id decides whether a real profile is built. When it is null, every
        // other field is dropped except newsletterAndDirectMarketing, which is read in both cases.
        // After logout that key is removed, so it reads false and the profile is entirely empty.
        if (userId != null) {
            currentUser = new CustomerProfile(userId, userName, communityName, newsletter, directMarketing, newsletterAndDirectMarketing, favStoreId, favStoreName, favStoreAddress, salesforceId, tokenId,isoCode,streetLine,postalCode,town);
        } else {
            currentUser = new CustomerProfile(null, null, null, false, false, newsletterAndDirectMarketing, null, null, null, null, null,null,null,null,null);
        }
        // The profile is rebuilt and replaces currentUser on every call, even one that storeUser
        // set a moment earlier. Single.just holds the profile built now, not one built at
        // subscription.
        return Single.just(currentUser);
    }

    /**
     * Like changeEmail, this changes the request object in place before sending it.
     */
    @NonNull
    @Override
    public Completable deactivateAccount(@NonNull String userId, @NonNull ResetPasswordRequest deactivationRequest) {
        deactivationRequest.setUserId(userId);
        return userDataSource.deactivateAccount(deactivationRequest);
    }

    /**
     * userSession.getSession() is read only after the update succeeds, inside flatMap. If the
     * refetch fails, the returned Single fails too, although the update itself was already sent.
     */
    @NonNull
    @Override
    public Single<NewsletterUpdateResult> updateNewsletterPreferences(@NonNull PreferencesRequest preferencesRequest) {
        // The profile is fetched (and kept) again after the update, so the consents read later are the saved ones.
        return newsletterDataSource.updateUserNewsletter(preferencesRequest).map(userDetailsMapper::map)
                .flatMap(result -> getUser(userSession.getSession().getUserId()).map(user -> result));
    }

    @NonNull
    @Override
    public Completable resetPassword(@NonNull ResetPasswordRequest2 resetPasswordRequest) {
        // Unlike changeEmail and changePassword, no user id is attached here; the request is sent
        // exactly as the caller built it.
        return userDataSource.resetPassword(resetPasswordRequest);
    }

    /**
     * Fits the fetched profile into storeUser's fifteen positional parameters, in storeUser's
     * declared order. Title and middle name pass through ValueUtils.firstNonNull with an empty
     * string as the second argument, because they fill parameters marked NonNull. storeUser stays
     * public, so other callers can write a session without this fetch.
     */
    private void cacheUser(CustomerProfile user) throws Exception {
        storeUser(
                user.getToken(),
                ValueUtils.firstNonNull(user.getTitle(), ""),
                ValueUtils.firstNonNull(user.getMiddleName(), ""),
                user.isMarketingOptIn(),
                user.isEmailOptIn(),
                user.isSmsOptIn(),
                user.getCity(),
                user.getZipCode(),
                user.getCountry(),
                user.getHouseNumber(),
                user.getLanguage(),
                user.getBirthday(),
                user.getAddress2(),
                user.getCompany(),
                user.getReference());
    }

    /**
     * Writes every field to preferences first and only then replaces currentUser. The in-memory
     * profile then matches what getCurrentUser would rebuild, except for tokenId, which is not
     * persisted.
     */
    public void storeUser(
            @NonNull String userId,
            @NonNull String userName,
            @NonNull String userCommunityName,
            boolean newsletter,
            boolean directMarketing,
            boolean newsletterAndDirectMarketing,
            @NonNull String favouriteStoreId,
            @NonNull String favouriteStoreName,
            @NonNull String favouriteStoreAddress,
            @Nullable String salesforceId,
            @NonNull String tokenId,
            @NonNull String isoCode,
            String streetLine,
            String postalCode,
            String town) {
        userPrefs.writeString(userIdKey,  configRepository.encode(userId));
        userPrefs.writeString(userNameKey,  configRepository.encode(userName));
        userPrefs.writeString(userCommunityNameKey,  configRepository.encode(userCommunityName));
        userPrefs.writeBoolean(newsletterKey, newsletter);
        userPrefs.writeBoolean(directMarketingKey, directMarketing);
        userPrefs.writeBoolean(newsletterAndDirectMarketingKey,newsletterAndDirectMarketing);
        userPrefs.writeString(favStoreIdKey,  configRepository.encode(favouriteStoreId));
        userPrefs.writeString(favStoreNameKey,  configRepository.encode(favouriteStoreName));
        userPrefs.writeString(salesforceIdKey,  configRepository.encode(salesforceId));
        userPrefs.writeString(favStoreAddressKey,  configRepository.encode(favouriteStoreAddress));
        userPrefs.writeString("KEY_AUTH_USER_FAVSTORE_ISOCODE",configRepository.encode(isoCode));
        userPrefs.writeString("KEY_AUTH_USER_FAVSTORE_STORE_STREETLINE",configRepository.encode(streetLine));
        userPrefs.writeString("KEY_AUTH_USER_FAVSTORE_STORE_POSTAL_CODE",configRepository.encode(postalCode));
        userPrefs.writeString("KEY_AUTH_USER_FAVSTORE_STORE_TOWN",configRepository.encode(town));
        // The store screens read the favourite store from FavouriteStorePreferences' keys (plain), not the profile's.
        userPrefs.writeString("pref_favourite_store_id", favouriteStoreId);
        userPrefs.writeString("pref_favourite_store_name", favouriteStoreName);
        userPrefs.writeString("pref_favourite_store_address", favouriteStoreAddress);
        userPrefs.writeString("pref_favourite_store_isocode", isoCode);
        userPrefs.writeString("pref_favourite_store_street_line", streetLine);
        userPrefs.writeString("pref_favourite_store_postal_code", postalCode);
        userPrefs.writeString("pref_favourite_store_town", town);
        // The in-memory profile is built from the raw arguments, not from the encoded strings just
        // stored.
        currentUser = new CustomerProfile(userId, userName, userCommunityName, newsletter, directMarketing,newsletterAndDirectMarketing, favouriteStoreId, favouriteStoreName, favouriteStoreAddress, salesforceId, tokenId,isoCode,streetLine,postalCode,town);
    }
}
