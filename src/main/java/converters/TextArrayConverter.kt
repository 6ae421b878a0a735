/*
 * Round-trips an array of texts through StringArray JSON; the array is copied into a list for
 * serializing and turned back into an array when read.
 */
package converters

import android.text.Spanned
import app.text.StringArray

object TextArrayConverter : Converter2<Array<CharSequence>, String> {
    override fun deserialize(value: String): Array<CharSequence> {
        return StringArray.fromJson(value).value.toTypedArray()
    }

    override fun serialize(value: Array<CharSequence>): String? {
        val collection = value.toList()
        val hasSpanned = value.any { it is Spanned }

        return StringArray(collection, hasSpanned).toJson()
    }
}
