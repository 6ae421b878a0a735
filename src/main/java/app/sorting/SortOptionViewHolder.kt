package app.sorting

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileBinding
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.setTextAppearanceRes
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.FacetValue

/**
 * Reports clicks as an adapter position to the listener, which is the adapter that resolves the
 * option.
 */
class SortOptionViewHolder(private val binding: ProfileBinding, private val listener: OnItemClickListener) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Runs once per holder. The click listener and root label do not depend on the item, so bind,
     * which runs on every reuse, does not set them again.
     */
    init {
        setupClickListener()
        setupRootLabel()
    }

    private fun setupRootLabel() {
        ViewUtils.setAccessibilityLabel(
            binding.sortingItemRoot,
            itemView.context.getString(R.string.label_sort_choose_sorting)
        )
    }

    private fun setupClickListener() = with(binding) {
        sortingItemRoot.setOnClickListener(::onRootClick)
    }

    private fun onRootClick(view: View) {
        // Reads the position at click time rather than bind time, so it follows the row if it has
        // moved since binding.
        listener.onItemClick(bindingAdapterPosition)
    }

    /**
     * Fills the template with the option name and the localized "selected" label, in that order.
     */
    private fun setSelectedDescription(text: String) = with(binding.sortingItemRoot) {
        contentDescription = String.format(
            itemView.context.getString(R.string.label_sort_type_is_selected_template),
            text,
            itemView.context.getString(R.string.label_selected)
        )
    }

    private fun showSelectedState() = with(binding) {
        ViewAnimations.popIn(sortingItemSelectedIcon)
        sortingItemSelectedIcon.show()
        sortingItemName.setTextAppearanceRes(R.style.AppTheme_Text_Title3_Primary)
    }

    private fun showUnselectedState() = with(binding) {
        sortingItemSelectedIcon.hide()
        sortingItemName.setTextAppearanceRes(R.style.AppTheme_Text_Title3_1L_Primary)
    }

    /**
     * Binds an item to this [androidx.recyclerview.widget.RecyclerView.ViewHolder].
     *
     * @param viewModel The item to bind.
     */
    fun bind(viewModel: FacetValue, position: Int){
        // Set the updated item
        binding.setItem(viewModel)
        // Update the content description and text appearance for TalkBack
        if (viewModel.isSelected) {
            // Both branches set the icon and the text style, because a recycled holder still shows
            // the previous item's state until bind overwrites it.
            showSelectedState()
            val text = viewModel.label
            // Only selected rows get a content description that names the sort and its selected
            // state.
            setSelectedDescription(text)
        } else {
            showUnselectedState()
            // Drops a selected description left from the previous item on a recycled holder.
            binding.sortingItemRoot.contentDescription = null
        }
    }

    /**
     * Interface for receiving events about clicks in this [androidx.recyclerview.widget.RecyclerView.ViewHolder].
     */
    interface OnItemClickListener {
        /**
         * Called when this [androidx.recyclerview.widget.RecyclerView.ViewHolder] was clicked.
         *
         * @param position The adapter position of this [androidx.recyclerview.widget.RecyclerView.ViewHolder].
         */
        fun onItemClick(position: Int)
    }
}
