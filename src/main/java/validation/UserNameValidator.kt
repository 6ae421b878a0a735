package validation

import javax.inject.Inject

/**
 * The user name check of the registration and social sign-up forms. The forms pass the rule set
 * ("ch" or "DEFAULT"); both allow the same characters.
 */
class UserNameValidator @Inject constructor() {

    /** With trim, surrounding blanks are dropped first; a blank name is invalid. */
    fun isValid(userName: String, rules: String, trim: Boolean): Boolean {
        val name = if (trim) userName.trim() else userName
        return name.isNotEmpty() && name.all { it.isLetterOrDigit() || it in ALLOWED_SIGNS }
    }

    companion object {
        private const val ALLOWED_SIGNS = " .-_'"
    }
}
