/*
 * Shows a bottom-sheet dialog with cancel, remove and remove-selected buttons and reports which
 * one was pressed to a caller-supplied Listener. newInstance stores the remove-selected flag in
 * the fragment arguments and sets the listener. onCreateView inflates the layout, builds a
 * presenter around this sheet and applies the flag. Clicks go from the buttons to the presenter,
 * which calls back into this sheet's view methods, and those in turn call the Listener. The
 * presenter also drives the remove-selected button's visibility through the show and hide methods.
 */
package removeselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.ButtonsBindingBase
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show

class RemoveSelectionSheet : BottomSheetDialogFragment(), RemoveSelectionView {

    companion object {
        private const val ARGUMENT_SHOW_REMOVE_SELECTED_BUTTON = "ARGUMENT_SHOW_REMOVE_SELECTED_BUTTON"

        /**
         * Builds the sheet with its flag in the arguments Bundle and its listener set directly on
         * the instance.
         */
        fun newInstance(
            listener: Listener,
            showRemoveSelectedButton: Boolean
        ): RemoveSelectionSheet {
            return RemoveSelectionSheet()
                .also { sheet ->
                    val arguments = Bundle()
                    arguments.putBoolean(ARGUMENT_SHOW_REMOVE_SELECTED_BUTTON, showRemoveSelectedButton)
                    sheet.arguments = arguments
                    sheet.setListener(listener)
                }
        }
    }

    interface Listener {

        fun onCancel()

        fun onRemove()

        fun onRemoveSelected()
    }

    private lateinit var binding: ButtonsBindingBase

    private lateinit var presenter: RemoveSelectionPresenter
    /**
     * Must be set through setListener before any button is clicked, because the notify methods
     * read it without a check.
     */
    private lateinit var listener: Listener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must be assigned before the arguments step, because the presenter's visibility
        // call reaches show or hide on binding.
        return DataBindingUtil.inflate<ButtonsBindingBase>(
            inflater.cloneInContext(ContextThemeWrapper(activity, R.style.ThemeOverlay_BottomSheet)),
            R.layout.fragment_remove_sheet,
            container,
            false
        )
            .also { binding = it }
            .also { super.onCreateView(inflater, container, savedInstanceState) }
            .also { presenter = RemoveSelectionPresenter(this) }
            .also {
                // With no arguments, the button keeps its layout visibility; with arguments but no
                // key, getBoolean yields false and the button is hidden.
                arguments?.let { bundle ->
                    val showRemoveSelectedButton =
                        bundle.getBoolean(
                            ARGUMENT_SHOW_REMOVE_SELECTED_BUTTON,
                            false
                        )
                    presenter.setRemoveSelectedButtonVisible(showRemoveSelectedButton)
                }
            }
            .also { bindListeners() }
            .also { binding.removeSelectedButton.text = getString(R.string.remove_selection_remove_selected) }
            .also { binding.removeButton.text = getString(R.string.remove_selection_remove) }
            .also { binding.titleText.text = getString(R.string.remove_selection_title) }
            .also { binding.cancelButton.text = getString(R.string.remove_selection_cancel) }
            .root
    }

    /**
     * Each button goes through the presenter rather than calling the listener directly.
     */
    private fun bindListeners() {
        binding.cancelButton.setOnClickListener { presenter.onCancelClicked() }

        binding.removeButton.setOnClickListener { presenter.onRemoveClicked() }

        binding.removeSelectedButton.setOnClickListener { presenter.onRemoveSelectedClicked() }
    }

    override fun notifyCancel() {
        listener.onCancel()
    }

    override fun hideRemoveSelectedButton() {
        binding.removeSelectedButton.hide()
    }

    override fun notifyRemove() {
        listener.onRemove()
    }

    override fun showRemoveSelectedButton() {
        binding.removeSelectedButton.show()
    }

    override fun notifyRemoveSelected() {
        listener.onRemoveSelected()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }
}
