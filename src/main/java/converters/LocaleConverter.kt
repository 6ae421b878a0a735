/*
 * Stores a Locale as a language-tag string and rebuilds it from that tag through LocaleUtils.
 */
package converters

import app.locale.LocaleUtils
import java.util.Locale

object LocaleConverter : Converter2<Locale, String> {
    override fun deserialize(value: String): Locale {
        return LocaleUtils.toLocale(value)
    }

    override fun serialize(value: Locale): String? {
        return LocaleUtils.toLanguageTag(value)
    }
}
