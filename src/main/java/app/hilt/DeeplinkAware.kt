package app.hilt

/**
 * A screen that keeps a deeplink which arrived before it could handle it, until it is replayed or
 * dropped.
 */
interface DeeplinkAware {
    fun clearPendingDeeplink()
}
