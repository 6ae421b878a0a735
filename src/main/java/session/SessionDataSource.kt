package session

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Flags kept on the device under a key (the tooltips already shown: SessionRepositoryImpl).
 */
interface SessionDataSource {

    fun update(key: String, value: Boolean): Completable

    fun check(key: String): Single<Boolean>
}
