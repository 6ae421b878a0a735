/*
 * Declares Retrofit calls for the signed-in account: reading profile details, changing the
 * favourite store, email or password, asking for a password reset and deactivating the account.
 * Only retrieveUserDetails returns data; the rest are Completables that report only success or
 * failure.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.UserProfile2;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.EmailRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SavedStoresRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.UserCredentialsRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.PasswordChangeRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ResetPasswordRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ResetPasswordRequest2;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;

public interface UserDataSource {

    /**
     * A POST rather than a GET carries the email in the JSON body. The leading slash resolves the
     * path from the host root.
     */
    @POST("/mabe/api/v2/user/detail")
    @Headers("Content-Type: application/json")
    @NonNull
    Single<UserProfile2> retrieveUserDetails(@Body @NonNull EmailRequest emailRequest);

    /**
     * The relative user path resolves under the base URL, unlike the host-root /mabe paths in this
     * interface.
     */
    @PATCH("user")
    @Headers("Content-Type: application/json")
    Completable updateUserFavouriteStore(@Body @NonNull SavedStoresRequest savedStoreRequest);

    @PATCH("/mabe/api/v2/user/login")
    @Headers("Content-Type: application/json")
    Completable changeUserEmail(@Body @NonNull UserCredentialsRequest userCredentialsRequest);

    @PATCH("/mabe/api/v2/user/password")
    @Headers("Content-Type: application/json")
    Completable changeUserPassword(@Body @NonNull PasswordChangeRequest passwordChangeRequest);

    @POST("user/forgottenpasswordtokens")
    @Headers("Content-Type: application/json")
    Completable resetPassword(@Body ResetPasswordRequest2 resetPasswordRequest);

    /**
     * The body type is ResetPasswordRequest, which is separate from the ResetPasswordRequest2 that
     * resetPassword uses.
     */
    @POST("/mabe/api/v2/user/deactivation")
    @Headers("Content-Type: application/json")
    Completable deactivateAccount(@Body @NonNull ResetPasswordRequest resetPasswordRequest);
}
