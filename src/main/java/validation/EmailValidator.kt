package validation

import android.util.Patterns
import javax.inject.Inject

/**
 * Checks the email address the sign-in, registration and reset forms send.
 */
class EmailValidator @Inject constructor() {

    /** Surrounding blanks are dropped; the result is what gets validated and sent. */
    fun normalize(email: String): String = email.trim()

    fun isValid(email: String): Boolean = email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
