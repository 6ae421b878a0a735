package app.listener2

/**
 * Told when the action button of an error or empty state (retry) is clicked.
 */
fun interface ErrorListener {
    fun onActionClick()
}
