package network.api

import model.ApiResponse
import app.model.DisplayItem
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.LoginRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialAuthRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialLoginRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialRegistrationRequest
import io.reactivex.Completable
import io.reactivex.Single

interface BasketRepository {

    fun getBasket(): Single<DisplayItem>

    fun isEmpty2(): Single<Boolean>

    fun checkout(socialAuthRequest: SocialAuthRequest): Single<ApiResponse>

    fun updateItem(socialRegistrationRequest: SocialRegistrationRequest): Single<ApiResponse>

    fun addItem(socialLoginRequest: SocialLoginRequest): Single<ApiResponse>

    /**
     * removeItem, refresh and clear signal only completion or error, while the other mutators emit
     * an ApiResponse.
     */
    fun removeItem(loginRequest: LoginRequest): Completable

    fun refresh(): Completable

    fun clear(): Completable
}
