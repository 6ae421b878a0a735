/*
 * Shows RecentSearchViewModel entries in a RecyclerView, one themed text row per entry. setItems
 * replaces the backing list and redraws every row, and getItemCount and onBindViewHolder read that
 * same list. Each ItemViewHolder the adapter creates gets the adapter's listener, which receives
 * the entry that was tapped.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.TextHolderBinding
import app.model6.RecentSearchViewModel

class ItemListAdapter(
    private val listener: OnItemClickListener,
) : RecyclerView.Adapter<ItemViewHolder>() {

    /**
     * setItems copies the elements into this list, so later changes to the caller's list don't
     * show until setItems is called again.
     */
    private val items = ArrayList<RecentSearchViewModel>()

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // themed inflater for the item layout
        val wrapper = ContextThemeWrapper(parent.context, R.style.ComponentsTheme)
        val layoutInflater = LayoutInflater.from(parent.context)
        // Inflating through the clone applies ComponentsTheme to the row whatever the parent's
        // theme is; attachToRoot is false so that RecyclerView attaches the row itself.
        val cloneInflater = layoutInflater.cloneInContext(wrapper)
        val binding =
            DataBindingUtil.inflate<TextHolderBinding>(cloneInflater, R.layout.text_holder, parent, false)

        return ItemViewHolder(binding, listener)
    }

    fun setItems(items: List<RecentSearchViewModel>) {
        this.items.clear()
        this.items.addAll(items)
        // The new list may be longer or shorter than the one shown, so every row is refreshed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    interface OnItemClickListener {
        fun onItemClick(item: RecentSearchViewModel)
    }
}
