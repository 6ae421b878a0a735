/*
 * Keeps the chosen language code in a PreferenceStore under one key and serves it through the
 * TokenStore contract, so getToken reads whatever saveToken last wrote.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore
import io.reactivex.Completable
import io.reactivex.Single
import network.api.TokenStore
import javax.inject.Inject

internal class LanguageRepositoryImpl @Inject constructor(
    private val localDataStore: PreferenceStore
) : TokenStore {

    companion object {
        private const val PREF_LANG_SELECTION = "PREF_LANG_SELECTION"
        private const val DEFAULT_LANGUAGE = "de" // default value
    }

    override fun getToken(): Single<String> {
        // The elvis fallback also covers a null from the store, so the Single always emits a
        // non-null code.
        return Single.just(localDataStore.getString(PREF_LANG_SELECTION, DEFAULT_LANGUAGE) ?: DEFAULT_LANGUAGE)
    }

    override fun saveToken(languageCode: String): Completable {
        localDataStore.putString(PREF_LANG_SELECTION,languageCode)
        return Completable.complete()
    }
}
