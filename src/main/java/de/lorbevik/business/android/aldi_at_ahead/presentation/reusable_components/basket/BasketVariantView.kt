/*
 * A custom ConstraintLayout that inflates a data-bound layout under the app theme and shows a
 * vertical RecyclerView of basket products through a BasketAdapter. Every callback the adapter
 * raises is passed on to one listener set from outside. Swipe-left removal is wired up only when
 * accessibility is off, and visibility events turn that swipe handling on and off. Callers push
 * data with setViewModel, which also writes a bold quantity label. They then address single rows
 * by adapter position to show errors, limits or messages, and any row without a bound view holder
 * is skipped.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.basket

import io.reactivex.functions.Action
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.annimon.stream.Stream
import databinding.BasketVariantViewBinding
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketAdapter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketVariantProductViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.VisibilityListener
import app.models.BasketProductViewModel
import app.ui.widgets.SwipeCallback
import layoutmanager.CustomLinearLayoutManager

/**
 * Class representing a view for a basket item variant.
 */
class BasketVariantView : ConstraintLayout, VisibilityListener {

    /**
     * Initialised only in the non-accessibility branch of setupRecyclerView, so every use must
     * first check that layoutManager is non-null, because both are set together.
     */
    private lateinit var itemTouchHelperRemove: ItemTouchHelper
    /**
     * Stays null when accessibility is enabled and serves as the marker that swipe handling
     * exists. It is handed to SwipeCallback and is not the manager set on the RecyclerView.
     */
    private var layoutManager: CustomLinearLayoutManager? = null
    private lateinit var binding: BasketVariantViewBinding

    /**
     * Built on first access in setupRecyclerView. Its forwarding object reads listener at call
     * time, so a listener set later still receives events, while events raised before setListener
     * are dropped.
     */
    private val adapter: BasketAdapter by lazy {
        BasketAdapter(object : BasketAdapter.BasketItemListener {
            // The elvis to Unit lets the expression body return Unit when no listener is set.
            override fun onProductClicked(position: Int) = listener?.onProductClicked(position) ?: Unit
            override fun onFavoriteChanged(position: Int, isFavorite: Boolean) {
                listener?.onFavoriteChanged(position, isFavorite)
            }

            override fun onQuantityChanged(position: Int, increased: Boolean, quantity: Int, temporary: Boolean) {
                listener?.onQuantityChanged(position, increased, quantity, temporary)
            }

            override fun onItemRemoved(position: Int) = listener?.onItemRemoved(position) ?: Unit
            override fun onItemSelected(position: Int) = listener?.onItemSelected(position) ?: Unit
            override fun onCounterChanged(position: Int, added: Boolean, itemCount: Int) {
                listener?.onCounterChanged(position, added, itemCount)
            }

        })
    }
    /**
     * Single receiver for all row events, including removals coming from swipes.
     */
    private var listener: BasketAdapter.BasketItemListener? = null

    /**
     * Constructor to initialize view and inflate the layout.
     *
     * @param context the [Context] object.
     * @param attributeSet the [AttributeSet] object.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : this(
        context,
        attributeSet,
        0
    )

    /**
     * Constructor to initialize view and inflate the layout.
     *
     * @param context      the [Context] object.
     * @param attributeSet the [AttributeSet] object.
     * @param defaultStyle the default style.
     */
    constructor(context: Context, attributeSet: AttributeSet?, defaultStyle: Int) : super(
        context,
        attributeSet,
        defaultStyle
    )

    // Inflates the themed layout and prepares the list.
    init {
        // Wrapping the context with AppTheme makes the inflated views resolve theme attributes
        // from that style, whatever theme the host context has.
        val contextThemeWrapper = ContextThemeWrapper(context, R.style.AppTheme)
        // attachToRoot is true, so the layout's views become children of this ConstraintLayout
        // right away.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(this.context).cloneInContext(contextThemeWrapper),
            R.layout.basket_variant_view,
            this,
            true
        )
        // Runs after the superclass constructor in both constructors, so context is already
        // available here.
        setupRecyclerView()
    }


    private fun setupRecyclerView() {
        // Registers this view so that onVisibilityChanged is called later.
        ViewUtils.addVisibilityListener(binding.root.context, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(
            context, RecyclerView.VERTICAL,
            false
        )
        binding.recyclerView.adapter = adapter
        // Swipe-to-remove is set up only when accessibility services are off. Otherwise
        // layoutManager stays null and the visibility toggling does nothing.
        if (!ViewUtils.isAccessibilityEnabled(binding.root.context)) {
            layoutManager = CustomLinearLayoutManager(context)
            layoutManager!!.orientation = RecyclerView.VERTICAL
            itemTouchHelperRemove = ItemTouchHelper(
                SwipeCallback(
                    { viewHolder, direction, position ->
                        onItemSwiped(viewHolder, direction, position)
                    },
                    ItemTouchHelper.LEFT,
                    layoutManager!!
                )
            )
            // Swipe handling is active as soon as setup finishes, before any visibility event.
            itemTouchHelperRemove.attachToRecyclerView(binding.recyclerView)
        }
    }

    /**
     * The listener is told about the removal first, and only then is the adapter notified for the
     * same position.
     */
    private fun onItemSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        listener?.onItemRemoved(position)
        adapter.notifyItemsRemoved(position)
    }

    /**
     * true detaches the swipe helper, which blocks swiping, and false reattaches it. Both branches
     * run only when swipe handling was set up.
     */
    override fun onVisibilityChanged(visibility: Boolean) {
        if (visibility && layoutManager != null) {
            itemTouchHelperRemove.attachToRecyclerView(null)
        } else if (layoutManager != null) {
            itemTouchHelperRemove.attachToRecyclerView(binding.recyclerView)
        }
    }

    /**
     * Method to set quantity.
     *
     * @param addedQuantity            the [String] object.
     * @param ancestorMaxOrderQuantity the [String] object.
     */
    fun setQuantityLabel(addedQuantity: String, ancestorMaxOrderQuantity: String) {
        // The formatted text is expected to contain a slash, because the bold span ends one
        // character past the text before the first slash.
        val itemEnabled = binding.root.context.resources.getString(R.string.pdp_item_needed_limit)
        val quantity = String.format(itemEnabled, addedQuantity, ancestorMaxOrderQuantity)
        val spannableStringBuilder = SpannableStringBuilder(quantity)
        // Example: "2/5 items" splits into "2" and "5 items", so quantityWithSlash is 2 and "2/"
        // is bolded. Without a slash the end index would pass the text length.
        val itemQuantity = quantity.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val quantityWithSlash = itemQuantity[0].length + 1
        val boldSpan = StyleSpan(Typeface.BOLD)
        spannableStringBuilder.setSpan(boldSpan, 0, quantityWithSlash, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The styled text is also used as the content description, so screen readers announce the
        // same wording.
        binding.emptyText.run {
            text = spannableStringBuilder
            contentDescription = spannableStringBuilder
        }
    }

    fun setListener(listener: BasketAdapter.BasketItemListener) {
        this.listener = listener
    }

    /**
     * Method to set view model.
     *
     * @param productViewModel the [BasketVariantProductViewModel] object.
     */
    fun setViewModel(productViewModel: BasketVariantProductViewModel) {
        // Forces the view visible each time new data arrives.
        binding.root.visibility = VISIBLE
        adapter.submitList(productViewModel.product)
        if (CollectionUtils.isNotEmpty(productViewModel.product)) {
            // Each product rewrites the same label, so with several items only the last item's
            // cartQuantity and amount2 remain shown.
            productViewModel.product.let {
                Stream.of(it)
                    .forEach { item: BasketProductViewModel ->
                        setQuantityLabel(
                            item.cartQuantity.toString(),
                            item.amount2.toString()
                        )
                    }
            }
        }
        // Runs after submitList, whether or not the product list is empty.
        adapter.setAllQuantities(productViewModel.cartQuantity)
    }

    /**
     * Method to show error message.
     *
     * @param itemPosition     the [Int] object.
     */
    fun showErrorAt(itemPosition: Int) {
        (binding.recyclerView.findViewHolderForAdapterPosition(itemPosition) as BasketAdapter.BasketViewHolder?)?.apply {
            // Reached only when the row at itemPosition has a bound view holder, because a null
            // lookup makes the whole call a no-op.
            val errorText = binding.root.context.resources.getString(R.string.delete_confirmation_msg)
            this.showMessage(errorText)
        }
    }

    /**
     * Method to show fixed message.
     *
     * @param itemPosition     the [Int] object.
     */
    fun resetItemAt(itemPosition: Int) {
        (binding.recyclerView.findViewHolderForAdapterPosition(itemPosition) as BasketAdapter.BasketViewHolder?)?.showFixedMessage()
    }

    /**
     * Method to hide error.
     *
     * @param itemPosition     the [Int] object.
     */
    fun updateItemAt(itemPosition: Int) {
        (binding.recyclerView.findViewHolderForAdapterPosition(itemPosition) as BasketAdapter.BasketViewHolder?)?.hideError()
    }

    /**
     * Method to notify adapter about item change.
     *
     * @param itemPosition     the [Int] object.
     * @param productViewModel the [BasketProductViewModel] object.
     */
    fun notifyItemUpdated(itemPosition: Int, productViewModel: BasketProductViewModel?) {
        // The view model goes in as the payload, so the adapter can apply a partial bind. A null
        // payload makes RecyclerView rebind the row fully.
        adapter.notifyItemChanged(itemPosition, productViewModel)
    }

    /**
     * Method to show error for wishlist size.
     *
     * @param itemPosition         the [Int] object.
     * @param limit        the [String] object.
     * @param wishlistSize the [String] object.
     * @param action the [Action] object.
     */
    fun showLimitAt(itemPosition: Int, limit: String, wishlistSize: String, action: Action?) {
        (binding.recyclerView.findViewHolderForAdapterPosition(itemPosition) as BasketAdapter.BasketViewHolder?)?.showWishlistLimitError(
            itemPosition, limit, wishlistSize, action
        )
    }

    /**
     * Hands the action to the row's view holder. Like the other position-based methods, it does
     * nothing when that row is not laid out.
     */
    fun runActionAt(itemPosition: Int, action: Action) {
        (binding.recyclerView.findViewHolderForAdapterPosition(itemPosition) as BasketAdapter.BasketViewHolder?)?.apply {
            // The row's own position is passed again so the view holder can tie the action to it.
            this.showErrorForPosition(itemPosition, action)
        }
    }
}
