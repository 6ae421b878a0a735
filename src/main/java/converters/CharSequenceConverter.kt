/*
 * Converts text to and from a JSON string through StringResource, recording whether the text
 * carried spans.
 */
package converters

import android.text.Spanned
import app.text.StringResource

object CharSequenceConverter : Converter2<CharSequence, String> {
    override fun deserialize(value: String): CharSequence {
        return StringResource.fromJson(value).value
    }

    override fun serialize(value: CharSequence): String? {
        return StringResource(value, value is Spanned).toJson()
    }
}
