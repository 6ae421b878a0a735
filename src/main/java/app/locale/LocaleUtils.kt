/*
 * Converts between IETF BCP 47 language tag strings and java.util.Locale objects.
 */
package app.locale

import java.util.Locale

object LocaleUtils {
    fun toLocale(locale: String): Locale = Locale.forLanguageTag(locale)
    fun toLanguageTag(locale: Locale): String = locale.toLanguageTag()
}
