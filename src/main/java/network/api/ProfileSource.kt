package network.api

import io.reactivex.Single
import zennetix.ZenneTixConfigurationModel

interface ProfileSource {

    /**
     * Emits a nullable model, so callers must handle a null profile.
     */
    fun getProfile(forceFetch: Boolean) : Single<ZenneTixConfigurationModel?>
}
