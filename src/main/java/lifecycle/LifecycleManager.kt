package lifecycle

/**
 * Starts and stops the monitoring agent with the app lifecycle.
 */
interface LifecycleManager {
    fun start()
    fun stop()
}
