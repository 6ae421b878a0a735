/*
 * Holds one list row whose text is built from three string resources and whose link view, when
 * tapped, reports the row's adapter position to an optional IndexListener as a removal. The click
 * handler is attached once in the constructor. bindFenteVex fills the text and the link's
 * accessibility label.
 */
package app.cart.ui

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.FenteVexItemBinding
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils
import app.listener2.IndexListener

internal class FenteVexViewHolder(
    private val binding: FenteVexItemBinding,
    private val context: Context,
    listener: IndexListener?,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.fenteVexLink.setOnClickListener { onItemClicked(listener, this, it) }
    }

    private fun onItemClicked(listener: IndexListener?, viewHolder: FenteVexViewHolder, view: View) {
        // The position is read at tap time, so it reflects moves since binding. It can be
        // RecyclerView.NO_POSITION while the row is being removed. A null listener makes the tap
        // do nothing.
        listener?.onIndexRemoved(viewHolder.bindingAdapterPosition)
    }

    fun bindFenteVex() {
        // The certificate_details template takes the other two strings as its first and second
        // arguments.
        binding.textView.text = String.format(
            context.getString(R.string.certificate_details),
            context.getString(R.string.store_can_count),
            context.getString(R.string.sammelbestellung)
        )

        ViewUtils.setAccessibilityInfo(
            binding.fenteVexLink,
            true,
            ViewUtils.ButtonType.BUTTON.value,
            binding.root.context.getString(R.string.close)
        )
    }
}
