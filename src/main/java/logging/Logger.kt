package logging

import timber.log.Timber

/**
 * Debug log lines of the monitoring agent, under the given tag.
 */
object Logger {
    fun log(tag: String, message: String) {
        Timber.tag(tag).d(message)
    }
}
