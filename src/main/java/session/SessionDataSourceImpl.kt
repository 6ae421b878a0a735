package session

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Keeps the flags in the preference store; a key never written reads as false.
 */
class SessionDataSourceImpl(private val preferenceStore: PreferenceStore) : SessionDataSource {

    override fun update(key: String, value: Boolean): Completable =
        Completable.fromAction { preferenceStore.putBoolean(key, value) }

    override fun check(key: String): Single<Boolean> =
        Single.fromCallable { preferenceStore.getBoolean(key, false) }
}
