/*
 * Loads a caller-named JSON asset and parses it with Gson into a PageTypeList for the
 * StoreRepository contract. Any failure to open, read or parse is logged as a warning and
 * delivered as the Single's error.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.localappconfiguration

import android.content.res.AssetManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import java.io.InputStreamReader
import javax.inject.Inject
import app.remote.config.PageTypeList
import app.data.source.StoreRepository
import timber.log.Timber

class LocalConfigFileSource @Inject constructor(
    private val assetManager: AssetManager
) : StoreRepository {

    override fun getStoreDetails(fileName: String): Single<PageTypeList> {
        // Work starts only on subscription, and each subscription reopens and reparses the asset,
        // because nothing is cached.
        return Single.create { emitter ->
            try {
                assetManager.open(fileName).use { inputStream ->
                    InputStreamReader(inputStream).use { reader ->
                        val pageTypeListTypeToken = object : TypeToken<PageTypeList>() {}.type
                        emitter.onSuccess(Gson().fromJson<PageTypeList>(reader, pageTypeListTypeToken))
                    }
                }
            } catch (ex: Exception) {
                Timber.w(ex.localizedMessage)
                emitter.onError(ex)
            }
        }
    }
}
