package healthcheck

/**
 * Keeps the last shop back-end health result, so payment availability can be read without a
 * request.
 */
interface HealthyCheckCache {
    fun getHybrisHealthy(): Boolean
    fun setHybrisHealthy(healthy: Boolean)
    fun clear()
}
