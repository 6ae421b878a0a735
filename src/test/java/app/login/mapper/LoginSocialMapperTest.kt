/*
 * Maps login responses that Gson parses from short JSON strings, so each case states only the
 * fields it needs and leaves the rest at Gson's defaults. The tests check when isUserExist holds,
 * which fields are copied, and how the social type becomes socialLoginPlatform.
 */
package app.login.mapper

import android.app.Application
import auth.model.LoginResponse
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginSocialMapperTest {

    private fun map(json: String) = LoginSocialMapper().map(Gson().fromJson(json, LoginResponse::class.java))

    @Test
    fun withBothTokensTheUserExistsWhateverTheCustomerFlags() {
        // With both tokens present, both customer flags false still give an existing user, and
        // bearerToken is expected to carry the customer's email.
        val result = map("""{"accessToken":"a","refreshToken":"r","customer":{"email":"e@x","isSocialUser":false,"isValidCustomer":false}}""")
        assertTrue(result.isUserExist)
        assertEquals("e@x", result.bearerToken)
    }

    @Test
    fun withoutTokensTheUserExistsOnlyAsAValidSocialCustomer() {
        assertTrue(map("""{"accessToken":"a","customer":{"isSocialUser":true,"isValidCustomer":true}}""").isUserExist)
        // Without tokens, a social customer needs isValidCustomer true, and an absent
        // isValidCustomer counts the same as false.
        assertFalse(map("""{"customer":{"isSocialUser":true,"isValidCustomer":false}}""").isUserExist)
        assertFalse(map("""{"customer":{"isSocialUser":true}}""").isUserExist)
    }

    @Test
    fun appleAndGooglePlatformsGetTheirWireNamesOthersPassThrough() {
        // A type naming both Apple and Google gives AndroidApple, and a lower-case "google" still
        // gives MobileGoogle.
        assertEquals("AndroidApple", map("""{"social":{"type":"Sign in with Apple and Google","id":"7"}}""").socialLoginPlatform)
        assertEquals("MobileGoogle", map("""{"social":{"type":"google"}}""").socialLoginPlatform)
        // Any other type passes through unchanged, the social id becomes identifier, and an
        // explicit null mobileHandshake comes out as an empty string.
        val facebook = map("""{"social":{"type":"Facebook","id":"42"},"mobileHandshake":null}""")
        assertEquals("Facebook", facebook.socialLoginPlatform)
        assertEquals("42", facebook.identifier)
        assertEquals("", facebook.mobileHandShake)
    }
}
