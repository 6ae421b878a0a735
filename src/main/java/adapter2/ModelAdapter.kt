/*
 * Shows NameValuePair items in a RecyclerView: setModels replaces the list and rebinds everything,
 * and each row, inflated from abstract_title_subtitle, receives its item through
 * ModelViewHolder.bind.
 */
package adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.basket.NameValuePair
import app.databinding.AbstractTitleSubtitleBinding

class ModelAdapter : RecyclerView.Adapter<ModelViewHolder>() {
    /**
     * Empty until setModels is called, so no rows show before then.
     */
    private var models: List<NameValuePair> = ArrayList()

    override fun onBindViewHolder(holder: ModelViewHolder, position: Int) {
        holder.bind(models.get(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int): ModelViewHolder {
        // Applies BaseInputLayoutStyle only to the views inflated for this row.
        val contextThemeWrapper: Context = ContextThemeWrapper(
            parent.context,
            R.style.BaseInputLayoutStyle
        )
        // Passes false because RecyclerView attaches the row itself.
        val binding: AbstractTitleSubtitleBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context)
                .cloneInContext(contextThemeWrapper),
            R.layout.abstract_title_subtitle,
            parent,
            false
        )

        return ModelViewHolder(binding)
    }

    fun setModels(models: List<NameValuePair>) {
        this.models = models
        // Rebinds every row, because no diff is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return models.size
    }
}
