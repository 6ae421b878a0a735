package network.api;

import androidx.annotation.NonNull;

import app.consent.CustomerProfile;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.PasswordChangeRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.PreferencesRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ResetPasswordRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ResetPasswordRequest2;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.UserCredentialsRequest;
import io.reactivex.Completable;
import io.reactivex.Single;
import models.NewsletterUpdateResult;

public interface ShopApi {
    /**
     * Saves the user's newsletter preferences, then fetches the user's profile again.
     *
     * @param preferencesRequest the preferences to save.
     * @return the result of the request.
     */
    @NonNull
    Single<NewsletterUpdateResult> updateNewsletterPreferences(@NonNull PreferencesRequest preferencesRequest);

    /**
     * Saves the user's preferred store.
     *
     * @param userId           the id of the user.
     * @param preferredStoreId the id of the store.
     * @return Completable representing the request.
     */
    @NonNull
    Completable updateFavouriteStore(@NonNull String userId, @NonNull String preferredStoreId);

    /**
     * Requests a password reset.
     *
     * @param resetPasswordRequest the reset password request.
     * @return Completable representing the request.
     */
    @NonNull
    Completable resetPassword(@NonNull ResetPasswordRequest2 resetPasswordRequest);

    /**
     * Changes the user's e-mail address.
     *
     * @param userId                 the id of the user.
     * @param userCredentialsRequest the new credentials.
     * @return Completable representing the request.
     */
    @NonNull
    Completable changeEmail(@NonNull String userId, @NonNull UserCredentialsRequest userCredentialsRequest);

    /**
     * Logout customer.
     *
     * @return Completable representing the request.
     */
    Completable logout();

    /**
     * Changes the user's password.
     *
     * @return Completable representing the request.
     * @param userId the id of the user.
     * @param passwordChangeRequest the old and the new password.
     */
    @NonNull
    Completable changePassword(@NonNull String userId, @NonNull PasswordChangeRequest passwordChangeRequest);

    /**
     * Takes no user id, unlike getUser below, yet returns the same CustomerProfile
     * type. It is the only read here without a non-null mark.
     */
    Single<CustomerProfile> getCurrentUser();

    /**
     * Deactivates the user's account.
     *
     * @param deactivationRequest the request that confirms the deactivation.
     * @return Completable representing the request.
     */
    @NonNull
    Completable deactivateAccount(@NonNull String userId, @NonNull ResetPasswordRequest deactivationRequest);

    /**
     * Fetches the profile of the user with the given id.
     *
     * @return the profile.
     */
    @NonNull
    Single<CustomerProfile> getUser(@NonNull String userId);

}
