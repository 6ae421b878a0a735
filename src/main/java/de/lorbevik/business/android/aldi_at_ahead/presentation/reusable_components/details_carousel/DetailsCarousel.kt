/*
 * Hosts a titled horizontal carousel of product and recipe items and relays item events from its
 * adapter to one outside listener. Construction inflates a themed layout, attaches a RecyclerView
 * with a layout manager that can refuse horizontal scrolls, and sets up touch and visibility
 * tracking. The public update methods each find the on-screen view holder at an adapter position
 * and change that holder directly. setViewModel adjusts every item's basket button state before
 * handing the list to the adapter.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.basket.BasketButtonViewModel
import app.viewmodel.carousel.CarouselViewModel
import com.annimon.stream.Stream
import app.databinding.TitleListBinding
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton.ButtonState
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.adapter.DetailsCarouselAdapter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingBase
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem
import de.lorbevik.business.android.aldi_at_ahead.utils.VisibilityListener
import product.ProductCarouselItemViewHolder
import recipe.RecipeCarouselItemViewHolder

class DetailsCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), VisibilityListener {

    /**
     * Assigned in inflateLayout, which runs from init, so it is set before any public method can
     * run.
     */
    private lateinit var binding: TitleListBinding

    private lateinit var adapter: DetailsCarouselAdapter
    /**
     * Stays null until setListener is called, and the ?. calls drop any item events that arrive
     * before then.
     */
    private var listener: CarouselListener? = null
    /**
     * Set true by any touch on the list and set false when the adapter reports that scrolling has
     * started.
     */
    private var userTouching: Boolean = false
    /**
     * Starts as the accessibility state and is then overwritten by each visibility change.
     */
    private var scrollAllowed = false

    init {
        // Runs during construction, so the binding, adapter and layout manager exist before
        // callers use the view.
        setupViews()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupViews() {
        // Must come first, because the adapter and the touch listener below are attached to the
        // list that this inflates.
        inflateLayout()

        adapter = DetailsCarouselAdapter(
            object : CarouselListener {
                override fun onItemClick(position: Int) {
                    listener?.onItemClick(position)
                }

                override fun onItemLongPress(position: Int) {
                    listener?.onItemLongPress(position)
                }

                override fun onItemRemoved(position: Int) {
                    listener?.onItemRemoved(position)
                }

                override fun onItemQuantityChanged(position: Int, selected: Boolean, quantity: Int) {
                    listener?.onItemQuantityChanged(position, selected, quantity)
                }

                override fun onScrollChanged(scrolling: Boolean, position: Int) {
                    // With scrolling true, userTouching becomes false, so the layout manager
                    // blocks later scroll steps unless scrollAllowed is set.
                    userTouching = !scrolling
                    if (scrollAllowed) {
                        binding.itemList.scrollToPosition(position)
                    }
                }

                override fun onItemSelected(position: Int) {
                    listener?.onItemSelected(position)
                }

                override fun onItemStateChanged(position: Int, selected: Boolean, quantity: Int) {
                    listener?.onItemStateChanged(position, selected, quantity)
                }
            },
        )
        binding.itemList.adapter = adapter
        // Gives the initial value, and a later onVisibilityChanged call replaces it.
        scrollAllowed = ViewUtils.isAccessibilityEnabled(binding.itemList.context)

        // Stops a multi-touch gesture from being split across several item views, so one child
        // gets the whole gesture.
        binding.itemList.setMotionEventSplittingEnabled(false)

        binding.itemList.setOnTouchListener(::onCarouselTouch)
        ViewUtils.addVisibilityListener(context, this)
    }

    private fun onCarouselTouch(view: View, motionEvent: MotionEvent): Boolean {
        userTouching = true
        // Returning false leaves the event unconsumed, so the RecyclerView still scrolls and its
        // items still get clicks.
        return false
    }

    private fun inflateLayout() {
        // Inflating through a clone that carries this theme styles the carousel's views with that
        // theme, whatever the host's theme is.
        val contextThemeWrapper: Context = ContextThemeWrapper(context, R.style.Theme_Aldiclick_CP)
        val localInflater = LayoutInflater.from(context).cloneInContext(contextThemeWrapper)
        binding = DataBindingUtil.inflate(localInflater, R.layout.title_list, this, true)
        binding.itemList.addItemDecoration(CarouselItemDecoration(context, LinearLayoutManager.HORIZONTAL, R.drawable.list_horizontal_sig))
        val layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
                // Returning 0 reports that no distance was scrolled, so the list stays put unless
                // a touch is in progress or scrolling is allowed.
                return if (userTouching || scrollAllowed) super.scrollHorizontallyBy(dx, recycler, state) else 0
            }

        }
        binding.itemList.layoutManager = layoutManager
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // While the view is not visible, this blocks any scroll that is not driven by touch.
        scrollAllowed = visible
    }

    fun updateRecipeItem(position: Int, addCounter: Boolean) {
        // findViewHolderForAdapterPosition gives null for a position that has no bound holder, so
        // the is-check fails and nothing happens; this holds for every method below that updates a
        // holder.
        val holder = binding.itemList.findViewHolderForAdapterPosition(position)
        if (holder is RecipeCarouselItemViewHolder) {
            holder.updateCounter(addCounter)
        }
    }

    fun hideRoot() {
        // binding.root is the layout that was attached to this view, and setViewModel makes it
        // visible again.
        binding.root.visibility = View.GONE
    }
    fun updateProductCount(position: Int, valueToAdd: Int) {
        val holder = binding.itemList.findViewHolderForAdapterPosition(position)
        if (holder is ProductCarouselItemViewHolder) {
            holder.setMinOrder(valueToAdd)
        }
    }

    fun bindProductItem(productListingModel: ProductListingItem?, position: Int) {
        val holder = binding.itemList.findViewHolderForAdapterPosition(position)
        if (holder is ProductCarouselItemViewHolder) {
            holder.refresh(productListingModel)
        }
    }

    fun setItemSelected(position: Int, selected: Boolean) {
        val holder = binding.itemList.findViewHolderForAdapterPosition(position)
        if (holder is ProductCarouselItemViewHolder) {
            // Product holders show or clear a message depending on the flag, while recipe holders
            // ignore the flag and refresh their own selection.
            if (selected) {
                holder.showAddedMessage()
            } else {
                holder.clearFavouriteMessage()
            }
        } else if (holder is RecipeCarouselItemViewHolder) {
            holder.updateSelection()
        }
    }

    fun showProductLimit(position: Int, limit: String, wishlistSize: String, show: Boolean) {
        val holder = binding.itemList.findViewHolderForAdapterPosition(position)
        if (holder is ProductCarouselItemViewHolder) {
            if (show) {
                holder.showFavouriteMessage(limit, wishlistSize)
            } else {
                holder.clearFavouriteMessage()
            }
        }
    }

    fun resetProductItem(position: Int) {
        val holder = binding.itemList.findViewHolderForAdapterPosition(position)
        if (holder is ProductCarouselItemViewHolder) {
            holder.showWarningMessage()
        }
    }

    fun clearProductItem(position: Int) {
        val holder = binding.itemList.findViewHolderForAdapterPosition(position)
        if (holder is ProductCarouselItemViewHolder) {
            holder.showInfoMessage()
        }
    }

    fun setListener(listener: CarouselListener) {
        // Only one listener is held, so each call replaces the previous one.
        this.listener = listener
    }

    fun setViewModel(viewModel: CarouselViewModel) {
        binding.root.visibility = View.VISIBLE
        binding.setTitle(viewModel.getHeaderText())
        // Every item's button state is updated before submitList, so the adapter binds the updated
        // states.
        if (viewModel.getItemList().isNotEmpty()) {
            Stream.of(viewModel.getItemList()).forEach(BasketStateUpdater::updateBasketState)
        }
        adapter.submitList(viewModel.getItemList())
        if (viewModel.getItemList().isNotEmpty()) {
            // Rebinds every position, for example 0 to 4 for five items, so the changed button
            // states are drawn even when submitList finds no difference.
            adapter.notifyItemRangeChanged(0, viewModel.getItemList().size)
        }
    }

    /** The product details screen calls setItemSelected under this name for a saved item. */
    fun setFavourite(position: Int, favourite: Boolean) = setItemSelected(position, favourite)

    /** The product details screen calls showProductLimit under this name. */
    fun updateItemState(position: Int, limit: String, wishlistSize: String, show: Boolean) =
        showProductLimit(position, limit, wishlistSize, show)

    /** The product details screen calls bindProductItem under this name. */
    fun updateBasketItem(productListingModel: ProductListingItem?, position: Int) =
        bindProductItem(productListingModel, position)

    fun bindProductModel(position: Int, model: ProductListingBase) {
        val holder = binding.itemList.findViewHolderForAdapterPosition(position)
        if (holder is ProductCarouselItemViewHolder) {
            // Both holder types get the same model, and any other holder type is left unchanged.
            holder.updateSavedState(model)
        } else if (holder is RecipeCarouselItemViewHolder) {
            holder.updateSavedState(model)
        }
    }

    /**
     * The product details screen's carousel callbacks. The item holder reports an item's
     * details click as onItemRemoved, its save click as onItemLongPress, its +/- clicks as
     * onItemSelected and its basket changes as onItemQuantityChanged / onItemStateChanged.
     */
    interface Listener : CarouselListener {
        fun onItemClicked(position: Int)
        fun onFavouriteClicked(position: Int)
        fun onItemShown(position: Int)
        fun onBasketChanged(position: Int, selected: Boolean, quantity: Int)
        fun onScrolled(scrolling: Boolean, position: Int)
        fun onAddClicked(position: Int)
        fun onQuantityChanged(position: Int, selected: Boolean, quantity: Int)

        /**
         * Each override sends a CarouselListener callback to a named method. onItemClick is not
         * mapped, so it keeps its empty default unless an implementer overrides it.
         */
        override fun onItemRemoved(position: Int) = onItemClicked(position)
        override fun onItemLongPress(position: Int) = onFavouriteClicked(position)
        override fun onItemSelected(position: Int) = onAddClicked(position)
        override fun onItemQuantityChanged(position: Int, selected: Boolean, quantity: Int) =
            onQuantityChanged(position, selected, quantity)
        override fun onItemStateChanged(position: Int, addCounter: Boolean, quantity: Int) =
            onBasketChanged(position, addCounter, quantity)
        override fun onScrollChanged(scrolling: Boolean, position: Int) = onScrolled(scrolling, position)
    }

    interface CarouselListener {
        fun onItemClick(position: Int) {}
        fun onItemLongPress(position: Int) {}
        fun onItemQuantityChanged(position: Int, selected: Boolean, quantity: Int) {}
        fun onScrollChanged(scrolling: Boolean, position: Int) {}
        /**
         * Only this method and onItemRemoved lack a default body, so every implementer must
         * provide both, while the other callbacks do nothing if not overridden.
         */
        fun onItemSelected(position: Int)
        fun onItemRemoved(position: Int)
        fun onItemStateChanged(position: Int, addCounter: Boolean, quantity: Int) { }
    }

    private object BasketStateUpdater {
        /**
         * Items that are not ProductListingItem, such as recipes, keep their state.
         */
        fun updateBasketState(item: ProductListingBase) {
            if (item is ProductListingItem) {
                // The fromState is kept and only the target state changes: quantity 3 gives
                // COUNTEREXPANDED, quantity 0 gives COLLAPSED, and a negative quantity leaves the
                // state as it was.
                if (item.quantity > 0) {
                    item.addButtonState = BasketButtonViewModel(item.addButtonState.fromState, ButtonState.COUNTEREXPANDED)
                } else if (item.quantity == 0) {
                    item.addButtonState = BasketButtonViewModel(item.addButtonState.fromState, ButtonState.COLLAPSED)
                }
            }
        }
    }
}
