/*
 * Runs the auth repository's token refresh against in-memory fakes: a Session that starts signed
 * in, a proxy login API whose refresh reply each test sets, and a cart storage that writes into
 * the cartId field. The proxy logs every refresh token it is sent, so a test can check which
 * stored token went out. A successful refresh may replace only the access and refresh tokens. A
 * 401 rejection must log out and blank the cart id, while a 500 leaves both as they were.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository

import app.data.source.UserSession
import app.login.mapper.LoginSocialMapper
import auth.AuthEntity
import auth.model.LoginResponseEntity
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.LoginApiService
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.local.CartStorage
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AuthEntityMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.model.AldiException
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh.RefreshManager
import io.reactivex.Completable
import io.reactivex.Single
import network.api.ShopApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.lang.reflect.Proxy

/**
 * Token refresh and session reads of the auth repository: what is kept, and when a rejected
 * refresh ends the session.
 */
class AuthRefreshTest {

    /**
     * Starts signed in with refresh token r1. saveSession rebuilds the entity using !!, so the
     * repository must pass every field non-null here.
     */
    private class Session : UserSession {
        override var session: AuthEntity? = AuthEntity("ann@example.org", "old", "bearer", "r1", "login", "hs", true)
        override fun saveSession(userId: String?, accessToken: String?, refreshToken: String?, userToken: String?,
                                 mobileHandshakeToken: String?, tokenType: String?, isSocialUser: Boolean) {
            session = AuthEntity(userId!!, accessToken!!, tokenType!!, refreshToken!!, userToken!!, mobileHandshakeToken!!, isSocialUser)
        }
        override fun logout() { session = null }
    }

    private val session = Session()
    private var cartId = "cart-1"
    /**
     * Single.never() until a test sets a reply, so a test that sets no reply would hang in refresh
     * instead of failing.
     */
    private var refreshReply: Single<LoginResponseEntity> = Single.never()
    private val sentRefreshTokens = mutableListOf<String>()

    @Suppress("UNCHECKED_CAST")
    private fun <T> stub(type: Class<T>, answer: (String) -> Any?): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
            if (m.name == "refreshToken") sentRefreshTokens += args[0] as String
            answer(m.name)
        } as T

    private val repository = AuthRepositoryImpl(
        session,
        stub(LoginApiService::class.java) { if (it == "refreshToken") refreshReply else null },
        object : CartStorage {
            override fun isCartMerged() = false
            override fun setCartId(cartId: String) { this@AuthRefreshTest.cartId = cartId }
            override fun markCartMerged() {}
            override fun getCartId() = cartId
        },
        RefreshManager(), AuthEntityMapper(), LoginSocialMapper(),
        stub(ShopApi::class.java) { Completable.complete() })

    /**
     * Both the exception and its single error item carry the given HTTP code.
     */
    private fun rejected(code: Int) = AldiException(code, listOf(AldiException.ErrorItem(code, "", "", "", "", "", "", "")))

    @Test
    fun refreshKeepsTheUserAndReplacesOnlyTheTokens() {
        refreshReply = Single.just(LoginResponseEntity("new", "bearer", "r2", "other-hs", 60, "", "other-login"))
        repository.refresh().blockingAwait()

        // Exactly one refresh call, sent with r1, the refresh token that was stored before it.
        assertEquals(listOf("r1"), sentRefreshTokens)
        // From the reply, only the access token and r2 are kept. Its other handshake and user
        // token are ignored, and the user id and social flag stay unchanged.
        assertEquals(AuthEntity("ann@example.org", "new", "bearer", "r2", "login", "hs", true), session.session)
        assertEquals("ann@example.org", repository.getAuthInfo().blockingGet().id)
    }

    @Test
    fun aRejectedRefreshEndsTheSessionButOtherErrorsKeepIt() {
        refreshReply = Single.error(rejected(500))
        // blockingGet on a Completable returns the error instead of throwing it, so the code can
        // be read straight off.
        assertEquals(500, (repository.refresh().blockingGet() as AldiException).code)
        assertEquals("cart-1", cartId)
        assertEquals(true, repository.hasSession().blockingGet())

        refreshReply = Single.error(rejected(401))
        assertEquals(401, (repository.refresh().blockingGet() as AldiException).code)
        // After a 401, logout has cleared the session and setCartId was called with an empty
        // string.
        assertNull(session.session)
        assertEquals("", cartId)
        assertEquals(false, repository.hasSession().blockingGet())
    }
}
