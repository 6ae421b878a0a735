/*
 * Turns sheet button clicks and visibility requests into calls on a nullable view; every method
 * does nothing when that view is null.
 */
package removeselection

class RemoveSelectionPresenter(private val view: RemoveSelectionView?) {

    fun onCancelClicked() {
        view?.notifyCancel()
    }

    fun setRemoveSelectedButtonVisible(visible: Boolean) {
        if (visible) {
            view?.showRemoveSelectedButton()
        } else {
            view?.hideRemoveSelectedButton()
        }
    }

    fun onRemoveClicked() {
        view?.notifyRemove()
    }

    fun onRemoveSelectedClicked() {
        view?.notifyRemoveSelected()
    }
}
