/*
 * Transport of the active network; NONE is the only value that isConnected treats as offline.
 */
package app.network2

enum class NetworkType {
    WIFI,
    CELLULAR,
    ETHERNET,
    OTHER,
    NONE
}
