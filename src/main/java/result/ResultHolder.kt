package result

/**
 * A server configuration result as the monitoring callbacks pass it on.
 */
interface ResultHolder
