/*
 * Callbacks the presenter uses to toggle the remove-selected button and to report clicks.
 */
package removeselection

interface RemoveSelectionView {

    fun notifyCancel()

    fun hideRemoveSelectedButton()

    fun notifyRemove()

    fun showRemoveSelectedButton()

    fun notifyRemoveSelected()
}
