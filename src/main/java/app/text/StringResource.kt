/*
 * Stores one text and its isText flag as JSON. fromJson reads both back and, when isText is true,
 * parses the text as HTML with HtmlCompat compact mode.
 */
package app.text

import androidx.core.text.HtmlCompat
import org.json.JSONObject

data class StringResource(val value: CharSequence, private val isText: Boolean) {
    fun toJson(): String {
        val json = JSONObject()
        json.put("value", value)
        json.put("isText", isText)
        return json.toString()
    }


    companion object {

        fun fromJson(jsonString: String): StringResource {
            val json = JSONObject(jsonString)
            // getString and getBoolean throw JSONException if their key is missing.
            var value: CharSequence = json.getString("value")
            val isText = json.getBoolean("isText")
            if (isText) {
                value = HtmlCompat.fromHtml(value.toString(), HtmlCompat.FROM_HTML_MODE_COMPACT)
            }
            return StringResource(value, isText)
        }
    }
}
