/*
 * Emits the ZenneTix configuration model and takes a forceFetch flag.
 */
package network.api

import io.reactivex.Single
import zennetix.ZenneTixConfigurationModel

interface ProfileSource {

    fun getProfile(forceFetch: Boolean) : Single<ZenneTixConfigurationModel>
}
