/*
 * Lists MediaAsset entries as mabe_item rows and reports taps through AssetClickListener with the
 * tapped asset's position, title, mime and url. setAssets replaces the list and redraws all rows.
 * Each holder stores the asset it last bound, and its click action, set once at creation, reads
 * that stored asset. Binding a row also decides whether the divider line under it is shown.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MabeItemBinding
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.UiUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MediaAsset

class AssetListAdapter (private val listener: AssetClickListener) :
        RecyclerView.Adapter<AssetListAdapter.AssetViewHolder>() {
    private var assets: List<MediaAsset> = ArrayList()
    /**
     * When true, the last row keeps its divider like every other row.
     */
    private var dividerHidden = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssetViewHolder {
        val contextThemeWrapper = ContextThemeWrapper(parent.context, R.style.AppTheme2)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context).cloneInContext(contextThemeWrapper),
                R.layout.mabe_item,
                parent,
                false)
        return AssetViewHolder(binding as MabeItemBinding)
    }

    override fun onBindViewHolder(holder: AssetViewHolder, position: Int) {
        if (!assets.isEmpty()) {
            holder.bind(assets[position], position)
        }
    }

    fun setAssets (assetViewModels: List<MediaAsset>) {
        assets = assetViewModels
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return assets.size
    }

    inner class AssetViewHolder (private val binding: MabeItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private var viewModel: MediaAsset? = null
        fun bind(assetModel: MediaAsset, position: Int) {
            viewModel = assetModel
            binding.viewModel = assetModel
            // The last asset gets no divider line below it
            if (!assets.isEmpty() && assets.size - 1 == position && !dividerHidden) {
                binding.viewPdpDividerLine.hide()
            } else {
                binding.viewPdpDividerLine.visibility = View.VISIBLE
            }
        }

        init {
            UiUtils.setClickAction(binding.assetView) {
                if (viewModel != null) {
                    // The asset type handed to the listener is the asset's mime value.
                    listener.onAssetSelected(bindingAdapterPosition,
                            viewModel!!.title,
                            viewModel!!.mime,
                            viewModel!!.url)
                }
            }
        }
    }

    interface AssetClickListener {
        fun onAssetSelected (position: Int, title: String, assetType: String, assetUrl: String)
    }

}
