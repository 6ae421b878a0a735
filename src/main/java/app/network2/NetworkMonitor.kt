/*
 * Abstraction for querying the current connection type and whether the device is connected.
 */
package app.network2

interface NetworkMonitor {

    fun getConnectionType(): NetworkType

    fun isConnected(): Boolean
}
