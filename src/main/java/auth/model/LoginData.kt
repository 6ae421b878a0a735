/*
 * Bundles a Context with a social login's network, token, uid and email, plus flags for missing
 * fields.
 */
package auth.model

import android.content.Context

data class LoginData(
    val context: Context,
    val socialNetwork: String,
    val accessToken: String,
    val socialUid: String,
    val email: String,
    val emailMissing: Boolean,
    val usernameMissing: Boolean,
    val passwordMissing: Boolean
)
