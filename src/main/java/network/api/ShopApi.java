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
     * Login user.
     *
     * @param preferencesRequest the request with the information to login.
     * @return the result of the request.
     */
    @NonNull
    Single<NewsletterUpdateResult> login(@NonNull PreferencesRequest preferencesRequest);

    /**
     * Change the password of the user.
     *
     * @param customerId the id of the customer to change the password.
     * @param password   the new user password which will be set.
     * @return Completable representing the request.
     */
    @NonNull
    Completable changePassword(@NonNull String customerId, @NonNull String password);

    /**
     * Requests a password reset.
     *
     * @param resetPasswordRequest the reset password request.
     * @return Completable representing the request.
     */
    @NonNull
    Completable resetPassword(@NonNull ResetPasswordRequest2 resetPasswordRequest);

    /**
     * Update Customer.
     *
     * @param customerId        the id of the customer to update.
     * @param userCredentialsRequest the updated userData
     * @return Completable representing the request.
     */
    @NonNull
    Completable updateCustomer(@NonNull String customerId, @NonNull UserCredentialsRequest userCredentialsRequest);

    /**
     * Logout customer.
     *
     * @return Completable representing the request.
     */
    Completable logout();

    /**
     * Update Basket.
     *
     * @return Completable representing the request.
     * @param basketId the id of the basket.
     * @param deliveryAddress the update request.
     */
    @NonNull
    Completable updateBasket(@NonNull String basketId, @NonNull PasswordChangeRequest deliveryAddress);

    /**
     * Takes no basket id or path, unlike getBasket below, yet returns the same CustomerProfile
     * type. It is the only read here without a non-null mark.
     */
    Single<CustomerProfile> getCurrentBasket();

    /**
     * Updates the delivery address of a basket.
     *
     * @param deliveryAddress the deliveryAddress which will be set.
     * @return Completable representing the request.
     */
    @NonNull
    Completable updateDeliveryAddress(@NonNull String basketId, @NonNull ResetPasswordRequest deliveryAddress);

    /**
     * Returns shoppingCart of a user.
     *
     * @return the shoppingCart.
     */
    @NonNull
    Single<CustomerProfile> getBasket(@NonNull String basketPath);

}
