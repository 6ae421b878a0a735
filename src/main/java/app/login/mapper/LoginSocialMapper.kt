/*
 * Converts a social-login LoginResponse into an ApiResponse by deriving a user-exists flag, a
 * bearer token, a social platform label and an identifier from the optional customer and social
 * sections. A missing customer, social section or field yields an empty string rather than null.
 * Only the access token is passed through unchanged, so it may still be null. The existence rule
 * differs by whether a customer is present, and any response with both tokens counts as an
 * existing user.
 */
package app.login.mapper

import auth.model.LoginResponse
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.SocialLoginType
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import model.ApiResponse
import javax.inject.Inject

class LoginSocialMapper @Inject constructor() :
    BaseDataMapper<LoginResponse, ApiResponse>() {
    override fun map(loginSocialEntity: LoginResponse): ApiResponse {
        val isUserExist: Boolean
        val bearerToken: String
        val hasTokens = loginSocialEntity.accessToken != null && loginSocialEntity.refreshToken != null
        if (loginSocialEntity.customer != null) {
            // The bearer token is the customer's email, or an empty string when the email is null.
            bearerToken = loginSocialEntity.customer!!.email ?: ""
            // Having both tokens marks the user as existing, whatever the social-user and valid-customer
            // flags say.
            if (hasTokens) {
                isUserExist = true
            } else {
                // Without tokens, the user exists only if isSocialUser and isValidCustomer are both true;
                // null counts as false.
                val isSocialUser = ValueUtils.firstNonNull(loginSocialEntity.customer!!.isSocialUser, false)
                isUserExist = isSocialUser && ValueUtils.firstNonNull(loginSocialEntity.customer!!.isValidCustomer, false)
            }
        } else {
            // With no customer, existence depends only on both tokens being present, and the
            // bearer token stays empty.
            isUserExist = hasTokens
            bearerToken = ""
        }
        var socialLoginPlatform = ""
        var identifier = ""
        if (loginSocialEntity.social != null) {
            socialLoginPlatform = loginSocialEntity.social!!.type ?: ""
            // Map Apple and Google platform names to their social login type values
            if (socialLoginPlatform.contains("Apple", ignoreCase = true) || socialLoginPlatform.contains(
                    "Google",
                    ignoreCase = true
                )
            ) {
                // Apple is checked first, so a type containing both words, such as "AppleGoogle",
                // maps to APPLE. A type matching neither, such as "Facebook", is kept as it was
                // received.
                socialLoginPlatform =
                    if (socialLoginPlatform.contains("Apple", ignoreCase = true)) SocialLoginType.APPLE.get() else SocialLoginType.GOOGLE_SIGN_IN.get()
            }
            identifier = loginSocialEntity.social!!.id ?: ""
        }
        // A null handshake falls back to the empty string passed as the second argument.
        val mobileHandShake = ValueUtils.firstNonNull(loginSocialEntity.mobileHandshake, "")
        return ApiResponse(bearerToken, loginSocialEntity.accessToken, socialLoginPlatform, identifier, isUserExist, mobileHandShake)
    }
}
