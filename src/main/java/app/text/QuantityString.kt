/*
 * Holds one text per MapKeyType and stores it as JSON of the form
 * {"value":{name:text},"isText":bool}. fromJson reads that back and, when isText is true, turns
 * each text into styled content with HtmlCompat.
 */
package app.text

import androidx.core.text.HtmlCompat
import org.json.JSONObject
import quantity.MapKeyType
import java.util.LinkedHashMap

data class QuantityString(
    val value: Map<MapKeyType, CharSequence>,
    private val isText: Boolean
) {

    fun toJson(): String {
        val json = JSONObject()
        val valuesJson = JSONObject()
        // Keys are written by name, which fromJson turns back into keys with MapKeyType.valueOf.
        value.forEach { (key, value) ->
            valuesJson.put(key.name, value)
        }
        json.put("value", valuesJson)
        json.put("isText", isText)
        return json.toString()
    }

    companion object {

        fun fromJson(jsonString: String): QuantityString {
            val json = JSONObject(jsonString)
            val valuesJson = json.getJSONObject("value")
            val isText = json.getBoolean("isText")
            val values = LinkedHashMap<MapKeyType, CharSequence>()
            // names() is null for an empty object, which leaves the map empty; the LinkedHashMap
            // keeps the order that names() gives.
            valuesJson.names()?.let { names ->
                for (i in 0 until names.length()) {
                    val key = names.getString(i)
                    var value: CharSequence = valuesJson.getString(key)
                    if (isText) {
                        value = HtmlCompat.fromHtml(value.toString(), HtmlCompat.FROM_HTML_MODE_COMPACT)
                    }
                    values.put(MapKeyType.valueOf(key), value)
                }
            }
            return QuantityString(
                values,
                isText
            )
        }
    }
}
