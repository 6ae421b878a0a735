package validation

import javax.inject.Inject

/**
 * The password check of the registration and change-password forms. The forms pass the rule set:
 * "ch" (Austria, Germany and the multi-language countries) or "DEFAULT".
 */
class PasswordValidator @Inject constructor() {

    /** Every rule set asks for MIN_LENGTH characters; "ch" also asks for a letter and a digit. */
    fun isValid(password: String, rules: String): Boolean =
        password.length >= MIN_LENGTH &&
            (rules != "ch" || (password.any { it.isLetter() } && password.any { it.isDigit() }))

    companion object {
        const val MIN_LENGTH = 8
    }
}
