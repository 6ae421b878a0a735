/*
 * Callback that is told when an index changes or when one is removed.
 */
package app.listener2

interface IndexListener {
    fun onIndexChanged(index: Int)

    fun onIndexRemoved(index: Int)
}
