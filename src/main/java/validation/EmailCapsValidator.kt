package validation

import android.util.Patterns
import javax.inject.Inject

/**
 * The check the forms run on an address typed with capital letters: it must still have the
 * form of an email address.
 */
class EmailCapsValidator @Inject constructor() {

    fun isValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
