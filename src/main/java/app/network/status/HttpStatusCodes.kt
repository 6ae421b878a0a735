/*
 * Groups the HTTP status codes handled as success and as retryable.
 */
package app.network.status

object HttpStatusCodes {
    /**
     * Holds all 100 codes from 200 through 299 inclusive.
     */
    val successStatusCodes = (200..299).toList().toIntArray()
    val retryStatusCodes = intArrayOf(408, 504, 503)
}
