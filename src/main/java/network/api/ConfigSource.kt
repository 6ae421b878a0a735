package network.api

import app.greeting.HomeConfigurationModel
import io.reactivex.Single

interface ConfigSource {

    /**
     * Success may still carry a null config, which callers must handle.
     */
    fun getConfig(): Single<HomeConfigurationModel?>
}
