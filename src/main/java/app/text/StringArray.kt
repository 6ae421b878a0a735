/*
 * Stores a list of texts as JSON of the form {"value":[...],"isText":bool} and rebuilds it in the
 * same order. Each element is parsed as HTML when isText is true.
 */
package app.text

import androidx.core.text.HtmlCompat
import org.json.JSONArray
import org.json.JSONObject

data class StringArray(val value: List<CharSequence>, private val isText: Boolean) {
    fun toJson(): String {
        val json = JSONObject()
        // When isText is true, elements are put as plain Strings, so any styling spans are
        // dropped; fromJson parses the text as HTML again.
        json.put("value", JSONArray(if (isText) value.map { it.toString() } else value))
        json.put("isText", isText)
        return json.toString()
    }

    companion object {

        fun fromJson(jsonString: String): StringArray {
            val json = JSONObject(jsonString)
            val jsonArray = json.getJSONArray("value")
            val isText = json.getBoolean("isText")
            val values = mutableListOf<CharSequence>()
            // An empty array yields an empty list.
            for (i in 0 until jsonArray.length()) {
                val element = jsonArray.getString(i)
                values.add(
                    if (isText)
                        HtmlCompat.fromHtml(element, HtmlCompat.FROM_HTML_MODE_COMPACT)
                    else
                        element)
            }
            return StringArray(
                values,
                isText
            )
        }
    }
}
