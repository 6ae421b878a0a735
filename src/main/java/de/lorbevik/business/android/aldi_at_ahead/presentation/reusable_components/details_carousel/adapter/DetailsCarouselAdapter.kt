/*
 * Shows a horizontal list that mixes product and recipe entries, each with its own layout and view
 * holder, and passes the carousel listener to every holder. Each item's runtime type picks a
 * numeric view type. RecyclerView uses that number to create a matching holder and then to bind
 * the item to it. When a new list is submitted, the diff callback matches old and new entries by
 * code and redraws an entry only when its saved flag, or a product's quantity, has changed.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.InfoCardBinding
import app.databinding.ProductListingBinding
import app.presentation.listing.ProductViewHolder
import recipeholder.RecipeListViewHolder
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListItemViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingBase
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.RecipeListItemViewModel

class DetailsCarouselAdapter(
    private val listener: DetailsCarousel.CarouselListener,
) : ListAdapter<ProductListingBase, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Only the two known subclasses get a type; any other item gets -1, which onCreateViewHolder
     * rejects by throwing IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ProductListItemViewModel -> 1
            is RecipeListItemViewModel -> 2
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // The casts hold only because onCreateViewHolder built a ProductViewHolder for type 1
            // and a RecipeListViewHolder for type 2. Keep both methods' numbers in step.
            1 -> (holder as ProductViewHolder).bind(getItem(position) as ProductListItemViewModel)
            2 -> (holder as RecipeListViewHolder).bind(getItem(position) as RecipeListItemViewModel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                // The inflater is cloned into a ComponentsTheme context so that theme attributes
                // in the item layout resolve against that style. attachToRoot is false because
                // RecyclerView attaches the view itself.
                val wrapper = ContextThemeWrapper(parent.context, R.style.ComponentsTheme)
                val inflater = LayoutInflater.from(parent.context).cloneInContext(wrapper)
                val binding: ProductListingBinding =
                    DataBindingUtil.inflate(inflater, R.layout.view_detail_carousel_product, parent, false)
                ProductViewHolder(binding, listener)
            }

            2 -> {
                val wrapper = ContextThemeWrapper(parent.context, R.style.ComponentsTheme)
                val inflater = LayoutInflater.from(parent.context).cloneInContext(wrapper)
                val binding: InfoCardBinding =
                    DataBindingUtil.inflate(inflater, R.layout.view_detail_carousel_recipe, parent, false)
                RecipeListViewHolder(binding, listener)
            }

            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    private companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ProductListingBase>() {
            // Identity is the code alone. A product and a recipe with the same code therefore
            // count as the same item, but areContentsTheSame reports them as different, so the row
            // is rebound.
            override fun areItemsTheSame(
                oldItem: ProductListingBase,
                newItem: ProductListingBase,
            ) = oldItem.code == newItem.code

            // Contents match when isSaved is equal and either both entries are recipes, or both
            // are products with the same quantity. For example, the same product going from
            // quantity 1 to 2 gets rebound, while two recipes differing only in other fields do
            // not.
            override fun areContentsTheSame(
                oldItem: ProductListingBase,
                newItem: ProductListingBase,
            ) = oldItem.isSaved == newItem.isSaved && (bothRecipes(oldItem, newItem) || hasSameQuantity(oldItem, newItem))

            private fun bothRecipes(
                oldItem: ProductListingBase,
                newItem: ProductListingBase,
            ) = oldItem is RecipeListItemViewModel && newItem is RecipeListItemViewModel

            private fun hasSameQuantity(
                oldItem: ProductListingBase,
                newItem: ProductListingBase,
            ) = oldItem is ProductListItemViewModel && newItem is ProductListItemViewModel && oldItem.quantity == newItem.quantity
        }
    }
}
