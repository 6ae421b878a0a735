/*
 * Shows a list of SelectableItem entries as checkbox rows and reports user actions through
 * AdditionalServiceListener. setServices swaps in a new list and redraws every row. Each view
 * holder keeps the item it last bound, and its listeners, attached once when the holder is
 * created, forward checkbox toggles and icon clicks with the holder's current position, but only
 * after an item has been bound.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractCheckboxItemBinding
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.SelectableItem

class AdditionalServicesAdapter (private val listener: AdditionalServiceListener) :
        RecyclerView.Adapter<AdditionalServicesAdapter.AdditionalServiceViewHolder>() {
    /**
     * Replaced as a whole by setServices; it starts empty, so getItemCount is 0 until the first
     * call.
     */
    private var services: List<SelectableItem> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdditionalServiceViewHolder {
        // The inflater is cloned under AppTheme2, so rows get that theme whatever the parent's
        // theme is.
        val contextThemeWrapper = ContextThemeWrapper(parent.context, R.style.AppTheme2)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context).cloneInContext(contextThemeWrapper),
                R.layout.abstract_checkbox_item,
                parent,
                false)
        return AdditionalServiceViewHolder(binding as AbstractCheckboxItemBinding)
    }

    override fun onBindViewHolder(serviceViewHolder: AdditionalServiceViewHolder, position: Int) {
        if (!services.isEmpty()) {
            serviceViewHolder.bind(services[position])
        }
    }

    /**
     * The given list is kept as is, not copied, and every row is rebound rather than animated.
     */
    fun setServices(additionalServices: List<SelectableItem>) {
        services = additionalServices
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return services.size
    }

    inner class AdditionalServiceViewHolder (private val binding: AbstractCheckboxItemBinding) : RecyclerView.ViewHolder(
            binding.root) {
        private var viewModel: SelectableItem? = null
        fun bind(serviceViewModel: SelectableItem) {
            viewModel = serviceViewModel
            binding.viewModel = serviceViewModel
        }

        init {
            binding.checkBox.setOnCheckedChangeListener { _, isChecked: Boolean ->
                if (viewModel != null) {
                    // The position is read when the event fires, so it names the row the holder
                    // shows now.
                    listener.onServiceCheckedChanged(isChecked, bindingAdapterPosition)
                }
            }
            binding.iconView.setOnClickListener { _: View? ->
                if (viewModel != null) {
                    listener.onServiceClick(bindingAdapterPosition)
                }
            }
        }

    }

    interface AdditionalServiceListener {
        fun onServiceClick (position: Int)
        fun onServiceCheckedChanged (isChecked: Boolean, position: Int)
    }

}
