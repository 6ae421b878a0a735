/*
 * Persists a single install flag in PreferenceStore under KEY_APP_INSTALL_EVENT and exposes it as
 * Rx types: getCompletable writes true, and getSingleFlag reads it back, defaulting to false.
 */
package app.install

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore
import app.signals.ReactiveSource
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class AppInstallEventRepository @Inject constructor(
    private val localDataStore: PreferenceStore
) : ReactiveSource {
    override fun getCompletable(): Completable {
        // The write runs as soon as getCompletable is called, not on subscription.
        localDataStore.putBoolean(KEY_APP_INSTALL_EVENT, true)
        return Completable.complete()
    }

    override fun getSingleFlag(): Single<Boolean> {
        // Single.just reads the value at call time.
        return Single.just(localDataStore.getBoolean(KEY_APP_INSTALL_EVENT, false))
    }

    companion object {
        const val KEY_APP_INSTALL_EVENT = "KEY_APP_INSTALL_EVENT"
    }
}
