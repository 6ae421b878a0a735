/*
 * Turns a JSON object whose values are keyed entries into a ProductDeliveryList. Each top-level
 * value that is an object with a delivery_qualifier_identifier field is deserialized as a
 * DeliveryQualifier through the Gson context, and every other value is dropped.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils.typeadapters

import app.delivery.DeliveryQualifier
import app.delivery.ProductDeliveryList
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import timber.log.Timber
import java.lang.reflect.Type

class DeliveryAndReturnsProductsEntityTypeAdapter : JsonDeserializer<ProductDeliveryList> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ProductDeliveryList {
        // The input must be a JSON object, because asJsonObject throws IllegalStateException for
        // any other element.
        val jsonObject = json.asJsonObject
        val deliveries = arrayListOf<DeliveryQualifier>()
        for (key in jsonObject.keySet()) {
            val jsonElement = jsonObject[key]
            if (jsonElement is JsonObject && jsonElement["delivery_qualifier_identifier"] != null) {
                try {
                    val delivery = context.deserialize<DeliveryQualifier>(jsonElement, DeliveryQualifier::class.java)!!
                    deliveries.add(delivery)
                } catch (ex: JsonParseException) {
                    // A malformed entry is logged and skipped, so the remaining deliveries still
                    // load.
                    Timber.d(ex)
                }
            }
        }
        return ProductDeliveryList(deliveries)
    }
}
