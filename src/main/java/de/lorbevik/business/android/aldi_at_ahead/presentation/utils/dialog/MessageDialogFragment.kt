/*
 * Shows a non-cancelable, frameless message dialog whose content is a DialogData in the fragment
 * arguments. Builder creates a DefaultDialogFragment, stores the DialogData under the key
 * viewModel and returns the fragment. onCreateView reads that entry back, inflates the buttons
 * layout through a themed inflater, and binds texts, buttons and icon. Click listeners are read
 * only during that binding.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.ButtonsBinding
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AldiDialogFactory
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionChecker
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide

abstract class MessageDialogFragment : DialogFragment() {

    private lateinit var binding: ButtonsBinding

    private var primaryClickListener: View.OnClickListener? = null
    private var secondaryClickListener: View.OnClickListener? = null

    open class Builder (type: Int, text: String, acceptButtonText: String) {
        /**
         * Each Builder owns one fragment instance, so calling build twice returns the same
         * fragment.
         */
        private val dialog: MessageDialogFragment = DefaultDialogFragment()
        private val viewModel: DialogData = DialogData(text, acceptButtonText)

        fun setTitle(title: String): Builder {
            viewModel.title = title
            return this
        }

        fun build(): MessageDialogFragment {
            val args = Bundle()
            args.putParcelable("viewModel", viewModel)
            dialog.arguments = args
            return dialog
        }
    }

    private fun bindViewModel(viewModel: DialogData) {
        // Skips binding when called before the layout has been inflated.
        if (::binding.isInitialized) {
            binding.subtitle.text = viewModel.title
            binding.title.text = viewModel.text

            binding.primaryButton.setText(viewModel.primaryButtonText)
            binding.primaryButton.setOnClickListener(primaryClickListener)

            // The secondary button keeps its layout visibility only for non-empty text; null or
            // empty text hides it.
            if (viewModel.secondaryButtonText != null && viewModel.secondaryButtonText?.isEmpty() != true) {
                viewModel.secondaryButtonText?.let { binding.secondaryButton.setText(it) }
                binding.secondaryButton.setOnClickListener(secondaryClickListener)
            } else {
                binding.secondaryButton.hide()
            }

            // The icon appears whenever an image URL is set, even an empty one; nothing is loaded
            // into it here.
            binding.icon.visibility = if (viewModel.imageUrl == null) View.GONE else View.VISIBLE
        }
    }

    open fun setPrimaryClickListener(clickListener: View.OnClickListener?) {
        // Takes effect only if set before onCreateView, since bindViewModel copies it to the
        // button once.
        this.primaryClickListener = clickListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_DialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewModel = arguments?.let {
            // API 33 and later use the class-typed getParcelable overload; older versions use the
            // untyped one.
            if (PermissionChecker.isSdkAtLeast33()) {
                it.getParcelable("viewModel", DialogData::class.java)
            } else {
                it.getParcelable<DialogData>("viewModel")
            }
        } ?: throw IllegalArgumentException("No ViewModel present")

        isCancelable = false
        // The inflater is cloned with a round-button theme so the layout's buttons pick up that
        // style.
        binding = DataBindingUtil.inflate(
            inflater.cloneInContext(ContextThemeWrapper(activity, R.style.AppTheme_ButtonRound)),
            R.layout.buttons,
            null,
            false
        )

        bindViewModel(viewModel)
        AldiDialogFactory.tintTitleDivider(requireActivity(), requireDialog())
        return binding.root
    }
}
