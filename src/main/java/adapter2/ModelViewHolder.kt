/*
 * Holds one inflated abstract_title_subtitle row and passes its NameValuePair to the binding's
 * itemData variable.
 */
package adapter2

import androidx.recyclerview.widget.RecyclerView
import app.basket.NameValuePair
import app.databinding.AbstractTitleSubtitleBinding

class ModelViewHolder(private val binding: AbstractTitleSubtitleBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(model: NameValuePair) {
        binding.setItemData(model)
    }
}
