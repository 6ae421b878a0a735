/*
 * Puts one recent-search entry's term into a text row and passes taps on the row to the adapter's
 * listener, together with that entry.
 */
package app.ui.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextHolderBinding
import app.model6.RecentSearchViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.UiUtils

class ItemViewHolder(
    private val binding: TextHolderBinding,
    private val listener: ItemListAdapter.OnItemClickListener,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: RecentSearchViewModel) {
        binding.setText(viewModel.term)
        // The lambda captures the viewModel given to this bind call, so the tap reports that
        // entry.
        UiUtils.setClickAction(binding.root) {
            notifyClick(viewModel)
        }
    }

    private fun notifyClick(viewModel: RecentSearchViewModel) {
        listener.onItemClick(viewModel)
    }
}
