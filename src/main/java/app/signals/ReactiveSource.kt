/*
 * Declares one Completable and one Boolean Single for callers to subscribe to.
 */
package app.signals

import io.reactivex.Completable
import io.reactivex.Single

interface ReactiveSource {
    fun getCompletable(): Completable
    fun getSingleFlag(): Single<Boolean>
}
