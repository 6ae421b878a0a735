/*
 * Manages the user's login session: it logs in with credentials or social accounts, refreshes
 * tokens and clears the stored session. Each successful login writes the tokens returned by the
 * login service into the session store. Credential login also empties the stored cart id and then
 * triggers the refresh manager. A token refresh rejected with code 400, 401 or 403 sets the reauth
 * flag and runs clear, which then notifies session listeners and resets the flag.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository

import app.model.DisplayItem
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.LoginApiService
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.local.CartStorage
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AuthEntityMapper
import de.lorbevik.business.android.aldi_at_ahead.data.utils.UpdateNotifier
import de.lorbevik.business.android.aldi_at_ahead.domain.model.AldiException
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.LoginRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialAuthRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialLoginRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialRegistrationRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh.RefreshManager
import auth.model.LoginResponse
import io.reactivex.Completable
import io.reactivex.Single
import app.login.mapper.LoginSocialMapper
import model.ApiResponse
import network.api.BasketRepository
import network.api.ShopApi
import app.data.source.UserSession
import timber.log.Timber
import javax.inject.Inject

class AuthRepositoryImpl @Inject constructor(
    private val authDataSource: UserSession,
    private val loginApiService: LoginApiService,
    private val userCartDataSource: CartStorage,
    private val refreshManager: RefreshManager,
    private val authDataMapper: AuthEntityMapper,
    private val loginSocialDataMapper: LoginSocialMapper,
    private val aldiUserRepository: ShopApi
) : BasketRepository {

    /**
     * Shared notifier; listeners are told only from clear, and only when a refresh was rejected.
     */
    private val sessionStore = UpdateNotifier.instance

    // Set when a token refresh is rejected with an auth error, so clearing the session notifies listeners.
    private var needsReauth = false

    /**
     * Steps run in this order: log out of the shop API and the session store, reset the cart id,
     * notify if reauth is needed, then reset the flag. The refresh manager is triggered only if
     * none of these steps throws.
     */
    override fun clear(): Completable = Completable.fromAction {
        aldiUserRepository.logout()
        authDataSource.logout()
        userCartDataSource.setCartId("")
        if (needsReauth) {
            sessionStore.notifyListeners()
        }
        needsReauth = false
    }.doOnComplete { refreshManager.triggerRefresh() }

    override fun refresh(): Completable = loginApiService.refreshToken(authDataSource.session?.refreshToken ?: "")
        .doOnSuccess { (accessToken, tokenType, refreshToken) ->
            val session = authDataSource.session
            // Only the access token, refresh token and token type change. The user id, user token,
            // handshake token and social flag are copied from the current session, or set to empty
            // or false when there is none.
            authDataSource.saveSession(
                userId = session?.userId ?: "",
                accessToken = accessToken,
                refreshToken = refreshToken,
                userToken = session?.userToken ?: "",
                mobileHandshakeToken = session?.mobileHandshakeToken ?: "",
                tokenType = tokenType,
                isSocialUser = session?.isSocialUser ?: false
            )
        }
        .toCompletable()
        .doOnError {
            Timber.d(it)
        }
        .onErrorResumeNext {
            // Only this exception type carries an error list; any other error gets an empty list
            // and is passed on unchanged.
            val errors = if (it is AldiException) it.errors else emptyList()
            // Only the first error's code is checked. For example, errors with codes [500, 401] do
            // not clear the session because the first code is 500.
            if (errors.isNotEmpty() && (errors[0].code == 400 || errors[0].code == 403 || errors[0].code == 401)) {
                needsReauth = true
                // The session is cleared first, then the original error is emitted again so
                // callers still see the failure.
                return@onErrorResumeNext clear().andThen(Completable.error(it))
            }
            Completable.error(it)
        }


    override fun loginSocialEmail(param: SocialLoginRequest): Single<ApiResponse> =
        loginApiService.loginSocialEmail(param)
            .flatMap {
                // Stores the session when both tokens are present, then maps the raw response for
                // the caller.
                handleSocialLogin(param.email, it)
            }
            .map(loginSocialDataMapper::map)

    override fun login(credentials: LoginRequest): Completable =
        loginApiService.login(credentials)
            .flatMapCompletable {
                Completable
                    .fromAction {
                        // Runs only after the login call succeeds; the cart id is reset before the
                        // new session is saved.
                        userCartDataSource.setCartId("")
                        // The user id is the email from the request, and the social flag is taken
                        // from the request as well.
                        authDataSource.saveSession(
                            userId = credentials.email,
                            accessToken = it.accessToken,
                            refreshToken = it.refreshToken,
                            userToken = it.loginToken,
                            mobileHandshakeToken = it.mobileHandshake,
                            tokenType = it.tokenType,
                            isSocialUser = credentials.isSocialUser
                        )
                    }
            }.doOnComplete {
                // Runs only after the session is saved.
                refreshManager.triggerRefresh()
            }

    override fun loginSocialPassword(param: SocialRegistrationRequest): Single<ApiResponse> =
        loginApiService.loginSocialPassword(param)
            .flatMap {
                handleSocialLogin(param.email, it)
            }
            .map(loginSocialDataMapper::map)

    /**
     * The check runs when this method is called, not when the Single is subscribed.
     */
    override fun hasSession(): Single<Boolean> = Single.just(authDataSource.session != null)

    override fun getAuthInfo(): Single<DisplayItem> {
        // Maps the stored session; with no session stored, an error is returned instead.
        return authDataSource.session?.run {
            Single.just(authDataMapper.map(this))
        } ?: Single.error(Throwable("No Auth info stored"))
    }

    private fun handleSocialLogin(emailAddress: String, loginResponse: LoginResponse): Single<LoginResponse> {
        // If either token is null, no session is written and the response is passed on as is; a
        // saved session is always marked as social.
        if (loginResponse.accessToken != null && loginResponse.refreshToken != null) {
            authDataSource.saveSession(
                emailAddress,
                loginResponse.accessToken,
                loginResponse.refreshToken,
                loginResponse.loginToken,
                loginResponse.mobileHandshake,
                loginResponse.tokenType,
                true
            )
        }
        return Single.just(loginResponse)
    }

    /**
     * Unlike the other social logins, this call only maps the response and saves no session.
     */
    override fun loginSocialUser(param: SocialAuthRequest): Single<ApiResponse> = loginApiService.loginSocialUser(param).map(loginSocialDataMapper::map)

    companion object
}
