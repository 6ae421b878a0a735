/*
 * Reads and writes one boolean enabled flag asynchronously.
 */
package network.api

import io.reactivex.Completable
import io.reactivex.Single

interface PreferenceSource {

    fun isEnabled(): Single<Boolean>

    fun setEnabled(enabled: Boolean): Completable
}
