/*
 * Supplies the home configuration model as a single asynchronous result.
 */
package network.api

import app.greeting.HomeConfigurationModel
import io.reactivex.Single

interface ConfigSource {

    fun getConfig(): Single<HomeConfigurationModel>
}
