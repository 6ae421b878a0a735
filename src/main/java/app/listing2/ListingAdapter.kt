/*
 * Shows a recycler list of product rows that can be preceded by a filter row and followed by one
 * footer row. The footer is either a loading shimmer or a button row wired to the reload listener.
 * Callers push data through setFacets, setRecipes and setCountText and toggle footers through the
 * two visibility setters, each of which posts the matching RecyclerView notification. getItemCount
 * and getItemViewType derive the layout from recipeItems, facetItems and the two footer flags. Row
 * clicks and reaching the last row go out through ItemListener by adapter position. Row error
 * display depends on a position held in the companion object, which every adapter instance shares.
 */
package app.listing2

import io.reactivex.functions.Action
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import app.cart.ui.ButtonViewHolder
import app.cart.ui.LoadingViewHolder
import app.databinding.FilterBarBindingBase
import app.databinding.ListingItemBinding
import app.databinding.ShimmerLoadingBinding
import app.databinding.TextButtonsBinding
import app.listener2.ErrorListener
import app.listener2.RemoveFilterListener
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetOption
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductBadgeItem

/**
 * headerEnabled set to true stops position 0 from becoming the filter row, and highlightEnabled is
 * handed to every product row as its selected state.
 */
class ListingAdapter(
    private val itemListener: ItemListener,
    private val removeFilterListener: RemoveFilterListener,
    private val headerEnabled: Boolean,
    private val highlightEnabled: Boolean,
    private val reloadListener: ErrorListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for product rows; its size is also the index where a footer row sits.
     */
    private val recipeItems: ArrayList<ProductBadgeItem> = arrayListOf()
    /**
     * Holds the list passed to setFacets; when recipeItems is empty, its size alone sets the item
     * count.
     */
    private var facetItems: List<FacetOption> = mutableListOf()
    private var loadingFooterVisible = false
    /**
     * When both flags are true, the loading footer takes the footer slot, because getItemViewType
     * checks it first.
     */
    private var endFooterVisible = false
    /**
     * Read by the filter row at bind time; setCountText forces it empty while no recipes are
     * loaded.
     */
    private var countText = ""

    /**
     * Empties recipeItems; a full refresh, because without recipes the facet count sets the item
     * count.
     */
    fun notifyRecipesRemoved() {
        recipeItems.clear()
        notifyDataSetChanged()
    }

    /**
     * Keeps a reference to the caller's list rather than a copy.
     */
    fun setFacets(facetViewModels: List<FacetOption>) {
        facetItems = facetViewModels
        notifyDataSetChanged()
    }

    fun setRecipes(recipeListItemViewModels: List<ProductBadgeItem>) {
        // The whole list is replaced; no old entries are kept, so every row is refreshed and the
        // new count announced.
        recipeItems.clear()
        recipeItems.addAll(recipeListItemViewModels)
        notifyDataSetChanged()
    }

    /**
     * Example: 10 recipes with either footer on gives 11, while no recipes and 3 facets gives 3,
     * and the footer flags are then ignored.
     */
    override fun getItemCount(): Int {
        return if (recipeItems.isEmpty()) {
            facetItems.size
        } else {
            when {
                loadingFooterVisible || endFooterVisible -> recipeItems.size + 1
                else -> recipeItems.size
            }
        }
    }

    /**
     * Order matters: with headerEnabled false, row 0 is the filter row even if it is also the
     * footer index, and at index recipeItems.size a visible loading footer wins over the end
     * footer. With no recipes, every row past 0 falls through to TYPE_FAVORITE_ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 && !headerEnabled -> TYPE_FILTERS
            position == recipeItems.size && loadingFooterVisible -> TYPE_LOADING
            position == recipeItems.size && endFooterVisible -> TYPE_END_FOOTER
            else -> TYPE_FAVORITE_ITEM
        }
    }

    fun setLoadingFooterVisible(loadingFooterVisible: Boolean) {
        // The count is taken before the flag flips, so notifyFooterChanged can tell an insertion,
        // a removal and an in-place change apart.
        val oldCount = itemCount
        this.loadingFooterVisible = loadingFooterVisible
        notifyFooterChanged(oldCount)
    }

    /**
     * The footer row sits at index recipeItems.size: it is inserted or removed when the count
     * changes, else the row there is rebound with its new type.
     */
    private fun notifyFooterChanged(oldCount: Int) {
        // Example: 10 recipes and no footer give a count of 10, and turning loading on gives 11,
        // so row 10 is inserted. With the end footer already on, turning loading on keeps 11, so
        // row 10 is changed and rebinds as the loading row.
        when {
            itemCount > oldCount -> notifyItemInserted(recipeItems.size)
            itemCount < oldCount -> notifyItemRemoved(recipeItems.size)
            recipeItems.size < itemCount -> notifyItemChanged(recipeItems.size)
        }
    }

    /**
     * No notification is posted; the text reaches the screen only when the filter row is next
     * bound.
     */
    fun setCountText(countText: String) {
        this.countText = if (recipeItems.isEmpty()) "" else countText
    }

    fun setEndFooterVisible(endFooterVisible: Boolean) {
        val oldCount = itemCount
        this.endFooterVisible = endFooterVisible
        notifyFooterChanged(oldCount)
    }

    /**
     * Rebinds positions 0 through recipeItems.size - 1, which include the filter row when
     * headerEnabled is false but never a footer.
     */
    fun notifyRecipesChanged() {
        notifyItemRangeChanged(0, recipeItems.size)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the same type that onCreateViewHolder received for this position, so each
        // cast matches the holder created there.
        when (getItemViewType(position)) {
            TYPE_FILTERS -> {
                (viewHolder as FacetValueViewHolder).bindFacetValues(facetItems)
            }

            TYPE_FAVORITE_ITEM -> {
                // Notify the listener when the last item is bound
                if (position == recipeItems.size - 1) itemListener.onEndReached()
                // The last-row callback fires on every bind of that row, e.g. each time position
                // 19 of 20 recipes is bound. This guard skips rows that exist only because of the
                // facet count: with no recipes, positions past the filter row have no recipe and
                // stay unbound.
                if (recipeItems.size > position) {
                    (viewHolder as FavoriteViewHolder).bind(recipeItems[position], position)
                }
            }

            TYPE_LOADING -> (viewHolder as LoadingViewHolder).setLoading(loadingFooterVisible)
            TYPE_END_FOOTER -> (viewHolder as ButtonViewHolder).setVisible(endFooterVisible)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every branch inflates through an inflater cloned with AppTheme_ListingActivity, so rows
        // take that theme whatever the parent's theme is. attachToParent is false because
        // RecyclerView adds the view itself.
        return when (viewType) {
            TYPE_FILTERS -> {
                val contextThemeWrapper =
                    ContextThemeWrapper(parent.context, R.style.AppTheme_ListingActivity)
                val localInflater =
                    LayoutInflater.from(parent.context).cloneInContext(contextThemeWrapper)
                val filterBarBinding = DataBindingUtil.inflate<FilterBarBindingBase>(
                    localInflater, R.layout.filter_bar, parent, false
                )
                FacetValueViewHolder(filterBarBinding, removeFilterListener)
            }

            TYPE_FAVORITE_ITEM -> {
                val contextThemeWrapper =
                    ContextThemeWrapper(parent.context, R.style.AppTheme_ListingActivity)
                val localInflater =
                    LayoutInflater.from(parent.context).cloneInContext(contextThemeWrapper)
                val listingItemBinding = DataBindingUtil.inflate<ListingItemBinding>(
                    localInflater, R.layout.listing_item, parent, false
                )
                FavoriteViewHolder(listingItemBinding, itemListener, highlightEnabled)
            }

            TYPE_LOADING -> {
                val contextThemeWrapper =
                    ContextThemeWrapper(parent.context, R.style.AppTheme_ListingActivity)
                val localInflater =
                    LayoutInflater.from(parent.context).cloneInContext(contextThemeWrapper)
                val shimmerLoadingBinding = DataBindingUtil.inflate<ShimmerLoadingBinding>(
                    localInflater, R.layout.shimmer_loading, parent, false
                )
                LoadingViewHolder(shimmerLoadingBinding)
            }

            TYPE_END_FOOTER -> {
                val contextThemeWrapper =
                    ContextThemeWrapper(parent.context, R.style.AppTheme_ListingActivity)
                val localInflater =
                    LayoutInflater.from(parent.context).cloneInContext(contextThemeWrapper)
                val textButtonsBinding = DataBindingUtil.inflate<TextButtonsBinding>(
                    localInflater, R.layout.text_buttons, parent, false
                )
                ButtonViewHolder(textButtonsBinding, reloadListener)
            }

            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    /**
     * Inner, so it can read the adapter's countText at bind time.
     */
    inner class FacetValueViewHolder(
        private val binding: FilterBarBindingBase,
        private val removeFilterListener: RemoveFilterListener
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Keeps a copy of the last bound facets, while bindFacets receives the incoming list
         * itself.
         */
        private val facetValues: MutableList<FacetOption> = mutableListOf()

        fun bindFacetValues(facetValueViewModelList: List<FacetOption>) {
            facetValues.clear()
            facetValues.addAll(facetValueViewModelList)

            if (countText.isNotEmpty()) {
                binding.listCount.text = countText
                binding.listCount.show()
            } else {
                binding.listCount.hide()
            }

            binding.filterView.bindFacets(facetValueViewModelList, removeFilterListener)
        }
    }

    /**
     * Not inner: the error position it compares against lives in the companion object, not in the
     * adapter.
     */
    class FavoriteViewHolder(
        private val binding: ListingItemBinding,
        listener: ItemListener,
        highlightEnabled: Boolean
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners are set once per holder. The row they act on is looked up through
         * bindingAdapterPosition at click time, so a recycled holder reports its current row, or
         * RecyclerView.NO_POSITION while it has none.
         */
        init {
            binding.setSelected(highlightEnabled)
            bindListeners(listener)
        }

        private fun bindListeners(listener: ItemListener) {
            binding.root.setOnClickListener { handleRootClick(listener, this, it) }
            binding.stockIcon.setOnClickListener { handleFavoriteClick(listener, this, it) }
            // The selected icon reports through onFavoriteClick, the same callback as the stock
            // icon.
            binding.selectedIcon.setOnClickListener { handleDismissClick(listener, this, it) }
        }

        private fun handleRootClick(listener: ItemListener, item: FavoriteViewHolder, view: View) {
            listener.onRootClick(item.bindingAdapterPosition)
        }

        private fun handleFavoriteClick(
            listener: ItemListener,
            item: FavoriteViewHolder,
            view: View
        ) {
            listener.onFavoriteClick(item.bindingAdapterPosition)
        }

        private fun handleDismissClick(listener: ItemListener, item: FavoriteViewHolder, view: View) {
            listener.onFavoriteClick(item.bindingAdapterPosition)
        }

        private fun announceError(viewHolder: FavoriteViewHolder) {
            // For accessibility we manually announce error result
            viewHolder.binding.oldPriceText.let { it.announceForAccessibility(it.text) }
        }

        /**
         * Runs the caller's action; it is passed as the callback given to ViewAnimations after the
         * error view expands.
         */
        private fun runAction(action: Action) {
            action.run()
        }

        /**
         * position is compared with the shared selectedPosition to decide whether this row shows
         * the error styling.
         */
        fun bind(listItemViewModel: ProductBadgeItem, position: Int) {
            binding.setModel(listItemViewModel)

            // Hide the error view initially
            binding.oldPriceText.hide()

            // Both icons get the button role and their own spoken label on every bind, since the
            // holder may be reused for another product.
            binding.root.apply {
                ViewUtils.setAccessibilityInfo(
                    binding.selectedIcon,
                    true,
                    ViewUtils.ButtonType.BUTTON.value,
                    context.getString(R.string.talkback_dismiss_message_button)
                )
                ViewUtils.setAccessibilityInfo(
                    binding.stockIcon,
                    true,
                    ViewUtils.ButtonType.BUTTON.value,
                    context.getString(R.string.talkback_favorite_recipes_text)
                )
            }

            // When the positions match, the error view is shown again with the same colors and
            // message that showError sets.
            if (selectedPosition == position) {
                binding.oldPriceText.show()

                binding.oldPriceText.setTextColor(
                    ContextCompat.getColor(binding.root.context, R.color.colorSnackBarAction)
                )
                binding.oldPriceText.setBackgroundColor(
                    ContextCompat.getColor(binding.root.context, R.color.colorSnackBar)
                )
                binding.oldPriceText.text =
                    binding.root.context.resources.getString(R.string.something_went_wrong)
            }
        }

        /**
         * Only hides the view; selectedPosition is left unchanged.
         */
        fun hideError() {
            binding.oldPriceText.hide()
        }

        /**
         * Styles and fills the error view, schedules its spoken announcement, then hands the view
         * and the action to ViewAnimations.
         */
        fun showError(adapterPosition: Int, action: Action) {
            selectedPosition = adapterPosition

            binding.oldPriceText.setTextColor(
                ContextCompat.getColor(binding.root.context, R.color.colorSnackBarAction)
            )
            binding.oldPriceText.setBackgroundColor(
                ContextCompat.getColor(binding.root.context, R.color.colorSnackBar)
            )
            binding.oldPriceText.text =
                binding.root.context.resources.getString(R.string.something_went_wrong)

            // The announcement runs POST_DELAY_MS (1000 ms) later and reads oldPriceText's text at
            // that moment.
            binding.root.postDelayed({ announceError(this) }, POST_DELAY_MS)

            selectedPosition = -1
            ViewAnimations.expandAndRunAfterDelay(binding.oldPriceText) { runAction(action) }
        }
    }

    companion object {

        /**
         * Lives on the class, so all ListingAdapter and FavoriteViewHolder instances share one
         * value; -1 matches no row.
         */
        private var selectedPosition = -1

        /**
         * View type ids; any other value makes onCreateViewHolder throw IllegalArgumentException.
         */
        private const val TYPE_FILTERS = 1
        private const val TYPE_FAVORITE_ITEM = 2
        private const val TYPE_LOADING = 3
        private const val TYPE_END_FOOTER = 4
        private const val POST_DELAY_MS = 1000L
    }

    /**
     * onRootClick and onFavoriteClick receive the clicked holder's bindingAdapterPosition as read
     * at click time.
     */
    interface ItemListener {

        fun onEndReached()
        fun onRootClick(index: Int)
        fun onFavoriteClick(index: Int)
    }

    /**
     * Gives no-op defaults for two callbacks; subclasses must still implement onRootClick.
     */
    abstract class ItemListenerAdapter : ItemListener {
        override fun onEndReached() {
            // default: no-op
        }

        override fun onFavoriteClick(index: Int) {
            // default: no-op
        }
    }
}
