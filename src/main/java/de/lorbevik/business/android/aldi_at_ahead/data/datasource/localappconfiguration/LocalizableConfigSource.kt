/*
 * Parses the fixed asset localizableconfig.json into a LocalizableEntity with Gson inside a lazy
 * Single. The Single either emits the parsed value or logs a warning and emits the exception.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.localappconfiguration

import android.content.res.AssetManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import java.io.InputStreamReader
import javax.inject.Inject
import app.config2.LocalizableEntity
import timber.log.Timber

class LocalizableConfigSource @Inject constructor(
    private val assetManager: AssetManager,
) {

    fun observeConfig(): Single<LocalizableEntity> {
        return Single.create { emitter ->
            try {
                // Both streams are closed by use even when parsing throws, and this happens before
                // the catch reports the exception.
                assetManager.open("localizableconfig.json").use { inputStream ->
                    InputStreamReader(inputStream).use { reader ->
                        val localizableConfigTypeToken = object : TypeToken<LocalizableEntity>() {}.type
                        emitter.onSuccess(Gson().fromJson<LocalizableEntity>(reader, localizableConfigTypeToken))
                    }
                }
            } catch (ex: Exception) {
                Timber.w(ex.localizedMessage)
                emitter.onError(ex)
            }
        }
    }

    companion object
}
