/*
 * Declares authentication as RxJava streams: reads of auth info and session state, three social
 * login steps, and login, refresh and clear.
 */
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

    fun getAuthInfo(): Single<DisplayItem>

    fun hasSession(): Single<Boolean>

    /**
     * Each social step takes its own request type and emits an ApiResponse for the caller to
     * inspect.
     */
    fun loginSocialUser(socialAuthRequest: SocialAuthRequest): Single<ApiResponse>

    fun loginSocialPassword(socialRegistrationRequest: SocialRegistrationRequest): Single<ApiResponse>

    fun loginSocialEmail(socialLoginRequest: SocialLoginRequest): Single<ApiResponse>

    /**
     * login, refresh and clear signal only completion or error, while the other mutators emit
     * an ApiResponse.
     */
    fun login(loginRequest: LoginRequest): Completable

    /**
     * Refresh and clear take no arguments, so any token or session they act on is held by the
     * implementation.
     */
    fun refresh(): Completable

    fun clear(): Completable
}
