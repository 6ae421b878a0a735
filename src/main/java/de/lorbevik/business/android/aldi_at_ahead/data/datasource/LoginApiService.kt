package de.lorbevik.business.android.aldi_at_ahead.data.datasource

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.LoginRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialAuthRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialLoginRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialRegistrationRequest
import auth.model.LoginResponse
import auth.model.LoginResponseEntity
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Service for handling the login of Customers.
 */
interface LoginApiService {


    /**
     * Performs a login operation.
     *
     * @param loginRequestObject the [LoginRequest] of the customer.
     * @return The Login ServerResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("customer/login")
    fun login(@Body loginRequestObject: LoginRequest): Single<LoginResponseEntity>


    /**
     * The body is sent as JSON, and the reply type is LoginResponse, not the LoginResponseEntity
     * that login returns.
     */
    @Headers("Content-Type: application/json")
    @POST("customer/social-email")
    fun loginSocialEmail(@Body loginRequestObject: SocialLoginRequest): Single<LoginResponse>

    /**
     * Same JSON contract and LoginResponse reply as the social-email call, but it takes a
     * SocialAuthRequest.
     */
    @Headers("Content-Type: application/json")
    @POST("customer/social-user")
    fun loginSocialUser(@Body loginRequestObject: SocialAuthRequest): Single<LoginResponse>


    /**
     * Same LoginResponse reply as the other social calls; the body is a SocialRegistrationRequest.
     */
    @Headers("Content-Type: application/json")
    @POST("customer/social-password")
    fun loginSocialPassword(@Body socialRegistrationEntity: SocialRegistrationRequest): Single<LoginResponse>

    /**
     * Refresh access token of user
     *
     * @param refreshToken the refresh token of the user
     */
    @Headers("Content-Type: application/json")
    @POST("refresh-token/{refreshToken}")
    fun refreshToken(@Path("refreshToken") refreshToken: String): Single<LoginResponseEntity>
}
