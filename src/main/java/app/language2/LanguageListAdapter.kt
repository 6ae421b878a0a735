/*
 * Shows a radio-button list of MultiLanguageListViewModel items and keeps their selection in each
 * model's saveEnabled flag. setLanguages or updateItems replaces the backing list. Binding sets
 * the checked state and the accessibility description from that flag. A tap marks the model,
 * checks the button and reports the position to LanguageSelectionListener.
 */
package app.language2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.basket.MultiLanguageListViewModel
import app.databinding.OptionItemBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils

class LanguageListAdapter(private val listener: LanguageSelectionListener
) : RecyclerView.Adapter<LanguageListAdapter.LanguageViewHolder>() {
    private var preSelectedLanguage: String? = null
    private val languages: MutableList<MultiLanguageListViewModel> = ArrayList()
    /**
     * The checked state always comes from the model, so a recycled holder never keeps a stale
     * check.
     */
    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        if (CollectionUtils.isNotEmpty(languages)) {
            holder.bind(languages[position], position)
            holder.binding.radioButton.isChecked = languages[position].saveEnabled
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.option_item, parent, false
        )
        return LanguageViewHolder(binding as OptionItemBinding)
    }

    /**
     * Full reset: any size change is fine because notifyDataSetChanged rebinds everything.
     */
    fun setLanguages(languageListModels: List<MultiLanguageListViewModel>, preSelectedLanguage: String) {
        languages.clear()
        languages.addAll(languageListModels)
        this.preSelectedLanguage = preSelectedLanguage
        notifyDataSetChanged()
    }

    fun updateItems(updatedList: List<MultiLanguageListViewModel>){
        languages.clear()
        languages.addAll(updatedList)
        // Signals changes over positions 0 until size, so the item count is expected to stay the
        // same as the one already shown.
        notifyItemRangeChanged(0,languages.size)
    }
    override fun getItemCount(): Int {
        return languages.size
    }

    inner class LanguageViewHolder(val binding: OptionItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        private fun onItemSelected(position: Int) {
            if (CollectionUtils.isNotEmpty(languages)) {
                // Only the tapped model is set; other models keep their flag until new models
                // arrive through setLanguages or updateItems.
                languages[position].saveEnabled = true
                binding.radioButton.isChecked = true
                if (position != RecyclerView.NO_POSITION) {
                    listener.onLanguageSelected(position)
                }
            }
        }

        fun bind(model: MultiLanguageListViewModel, position: Int) {
            binding.setOption(model)
            // Both click targets capture the position passed to bind, and each rebind replaces
            // them.
            binding.radioButton.setOnClickListener { onItemSelected(position) }
            binding.root.setOnClickListener { onItemSelected(position) }
            // The description is the label with the selected or not-selected string appended, so
            // screen readers announce the state with the language name.
            if (languages[position].saveEnabled) {
                ViewUtils.setContentDescription(
                    binding.languageName,
                    languages[position].languageLabel + binding.root.context.getString(R.string.customer_service_tab_selected)
                )
            } else {
                ViewUtils.setContentDescription(
                    binding.languageName,
                    languages[position].languageLabel + binding.root.context.getString(R.string.customer_service_tab_not_selected)
                )
            }
        }
    }

    interface LanguageSelectionListener {
        fun onLanguageSelected(position: Int)
    }
}
