/*
 * Declares one event hook, which the presenter fires on every retry.
 */
package app.zennetix

interface ZenneTixTracker {

    fun trackEvent()

}
