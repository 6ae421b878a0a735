package de.lorbevik.business.android.aldi_at_ahead.data.datasource.aem

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Keeps per-page text maps as JSON strings in preferences, keyed by page key.
 */
class PageTextsStorage @Inject constructor(private val storage: PreferenceStore,
                                           private val gson: Gson) {

    fun getTexts(pageKey: String): Single<Map<String, String>> {
        // Gson needs the token to keep Map<String, String> after generic type erasure.
        val textsMapType = TextsMapTypeToken().type
        // Reading and parsing happen on subscribe. A page key never saved reads as "", which
        // parses to null, so the Single fails instead of emitting a value.
        return Single.fromCallable<Map<String, String>> { gson.fromJson(storage.getString(pageKey, ""), textsMapType) }

    }

    fun saveTexts(pageKey: String, textsMap: MutableMap<String, String>): Completable {
        // Nothing is written until the Completable is subscribed.
        return Completable.fromAction {
            storage.putString(pageKey, gson.toJson(textsMap));
        }
    }


    /**
     * Type token for the texts map stored per page key.
     */
    class TextsMapTypeToken : TypeToken<Map<String, String>>()
}
