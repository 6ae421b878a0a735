package session

/**
 * Keeps when the delivery and returns information was last modified on the server, as the
 * repository sends it back on its next request.
 */
interface SessionStore {

    fun getLastModified(): Long

    fun setLastModified(lastModified: Long)
}
