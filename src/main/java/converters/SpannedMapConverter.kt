/*
 * Converts a quantity-keyed text map to and from JSON through QuantityString, flagging whether any
 * entry is styled.
 */
package converters

import android.text.Spanned
import quantity.MapKeyType
import app.text.QuantityString

object SpannedMapConverter : Converter2<Map<MapKeyType, CharSequence>, String> {
    override fun deserialize(value: String): Map<MapKeyType, CharSequence> {
        return QuantityString.fromJson(value).value
    }

    override fun serialize(value: Map<MapKeyType, CharSequence>): String? {
        // False for an empty map or for one holding only plain, unstyled text.
        val hasSpanned = value.isNotEmpty() && value.values.any { it is Spanned }

        return QuantityString(value, hasSpanned).toJson()
    }
}
