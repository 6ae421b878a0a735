/*
 * Reports the transport type of the active network through Android's ConnectivityManager and
 * derives the connected state from it. getConnectionType chooses by SDK level: on API 23 and above
 * it reads the NetworkCapabilities of the active network, and below that it reads the deprecated
 * NetworkInfo type. isConnected returns true for every result except NONE, and OTHER counts as
 * connected.
 */
package app.network2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

class ConnectivityNetworkMonitor(context: Context) : NetworkMonitor {
    /**
     * The cast yields null instead of throwing when the service is unavailable, and then every
     * query reports NONE.
     */
    private val connectivityManager: ConnectivityManager? =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    @Suppress("DEPRECATION")
    private fun resolveLegacyType(cm: ConnectivityManager): NetworkType {
        val info = cm.activeNetworkInfo
        // A NetworkInfo that exists but is not connected also maps to NONE.
        return if (info != null && info.isConnected) {
            when (info.type) {
                ConnectivityManager.TYPE_WIFI -> NetworkType.WIFI
                ConnectivityManager.TYPE_MOBILE -> NetworkType.CELLULAR
                ConnectivityManager.TYPE_ETHERNET -> NetworkType.ETHERNET
                else -> NetworkType.OTHER
            }
        } else {
            NetworkType.NONE
        }
    }

    private fun resolveCapabilitiesType(cm: ConnectivityManager): NetworkType {
        val activeNetwork = cm.activeNetwork ?: return NetworkType.NONE
        val capabilities = cm.getNetworkCapabilities(activeNetwork) ?: return NetworkType.NONE

        // The order of checks sets priority, so a network with both WiFi and cellular transports
        // reports WIFI.
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.CELLULAR
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
            else -> NetworkType.OTHER
        }
    }

    override fun getConnectionType(): NetworkType {
        val cm = connectivityManager ?: return NetworkType.NONE

        return if (BuildInfo.sdkVersion >= Build.VERSION_CODES.M) {
            resolveCapabilitiesType(cm)
        } else {
            resolveLegacyType(cm)
        }
    }

    override fun isConnected(): Boolean {
        return getConnectionType() != NetworkType.NONE
    }
}
