package app.listener2

/**
 * Told when a selected filter is removed from the filter bar: its position, code and name.
 */
interface RemoveFilterListener {
    fun onRemoveFilterSelection(position: Int, code: String, name: String)
}
