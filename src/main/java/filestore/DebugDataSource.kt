package filestore

import app.config2.EnvironmentConfigEntity

/**
 * The environment chosen on the debug screen, kept across launches.
 */
interface DebugDataSource {

    /**
     * Null until an environment has been chosen.
     */
    var config: EnvironmentConfigEntity?

    fun getGoogleSignInClientId(): String

    /**
     * Run once at application start in non-production builds.
     */
    fun start()
}
