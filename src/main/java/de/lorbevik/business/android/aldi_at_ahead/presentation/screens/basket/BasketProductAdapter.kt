/*
 * Feeds a RecyclerView with basket rows of two kinds: generic products bound by ProductViewHolder
 * and variant products bound by BasketItemViewHolder, chosen per row by the model's runtime type.
 * Rows come from a private mutable list set through setProducts, not from ListAdapter's submitted
 * list, and each change to that list is announced with notify calls. Each holder reads
 * bindingAdapterPosition when a click or quantity event occurs and passes it to the one
 * BasketProductListener given to the constructor, so the caller maps positions back to its own
 * list. ProductViewHolder also shows timed, animated messages under the row and remembers one
 * error position between binds.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.annimon.stream.Stream
import app.databinding.BasketVariantBinding
import app.databinding.ProductItemBinding
import de.lorbevik.business.android.aldi_at_ahead.BR
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.FixedBasketButton
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AvailabilityStatus
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.UiUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.EnergyLabelHelper
import de.lorbevik.business.android.aldi_at_ahead.utils.ScreenNavigationResolver
import io.reactivex.functions.Action
import app.models.BasketAdditionalServiceViewModel
import app.models.BasketProductViewModel

class BasketProductAdapter(private val basketProductListener: BasketProductListener) :
    ListAdapter<BasketProductModel, RecyclerView.ViewHolder>(itemCallback) {

    /**
     * Holds the rows actually shown; getItem, getItemCount and onBindViewHolder all read this
     * list, not the list kept by ListAdapter.
     */
    private var products: MutableList<BasketProductModel> = ArrayList()

    /**
     * Keeps the caller's list itself, not a copy, and redraws every row; later changes to that
     * list appear only after another notify call.
     */
    fun setProducts(products: MutableList<BasketProductModel>) {
        this.products = products
        notifyDataSetChanged()
    }

    /**
     * Only sends the notification and changes nothing in products. For example, with 5 products
     * and startPosition 2 it reports 3 rows removed starting at row 2.
     */
    fun notifyItemsRemoved(startPosition: Int) {
        // The count is the number of rows from startPosition to the end of products.
        notifyItemRangeRemoved(startPosition, products.size - startPosition)
    }

    /**
     * Empties the same list instance that was passed to setProducts, so the caller's list is
     * cleared too.
     */
    fun clearProducts() {
        products.clear()
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): BasketProductModel {
        return products[position]
    }

    /**
     * Any model that is neither generic nor variant gets -1, which onCreateViewHolder rejects with
     * IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is BasketGenericProductModel -> ITEM_VIEW_TYPE_GENERIC
            is BasketVariantProductViewModel -> ITEM_VIEW_TYPE_VARIANT
            else -> -1
        }
    }

    override fun getItemCount(): Int {
        return if (CollectionUtils.isNotEmpty(products)) products.size else 0
    }

    /**
     * Binds one generic product row and turns its clicks and quantity events into listener calls.
     */
    class ProductViewHolder(
        private val binding: ProductItemBinding,
        listener: BasketProductListener,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Row index set by showErrorAtPosition or showWishlistLimit, -1 when none; while it equals
         * the position passed to bind, bind re-applies the amount error. The expand callback
         * resets it to -1.
         */
        private var errorPosition = -1

        init {

            // Every callback reads bindingAdapterPosition at event time, not at bind time, so the
            // listener gets the row's current position, or RecyclerView.NO_POSITION if the holder
            // is no longer bound.
            binding.root.setOnClickListener {
                listener.onItemClicked(bindingAdapterPosition)
            }
            binding.quantityButton.setListener(object : FixedBasketButton.QuantityListener {
                override fun onQuantityChangedByUser(
                    addedViaScanner: Boolean, quantityButtonEnabled: Boolean, newQuantity: Int,
                ) {
                    // A quantity change made by the user is passed on as onServiceChanged with the
                    // new quantity.
                    listener.onServiceChanged(bindingAdapterPosition, addedViaScanner, newQuantity)
                }

                override fun onQuantityUpdated(
                    inputValid: Boolean, newQuantity: Int, isInitialSetup: Boolean, amountLimitReached: Boolean,
                ) {
                    // When the limit is reached the holder first shows its own timed message;
                    // onQuantityEditFinished is called in both cases.
                    if (amountLimitReached) {
                        showMessage(binding.errorText.context.getString(R.string.amount_limit_reached))

                    }
                    listener.onQuantityEditFinished(bindingAdapterPosition, inputValid, newQuantity, amountLimitReached)
                }
            })
            // favoriteView and favoriteSelectedView both call onQuantityChanged and differ only in
            // the flag, true or false.
            binding.favoriteView.setOnClickListener {
                listener.onQuantityChanged(bindingAdapterPosition, true)
            }
            binding.favoriteSelectedView.setOnClickListener {
                listener.onQuantityChanged(bindingAdapterPosition, false)
            }
            // A tap on the energy label reports onRemoveClicked for this row.
            binding.energyLabel.setOnClickListener { listener.onRemoveClicked(bindingAdapterPosition) }
        }

        /**
         * position is compared with errorPosition to decide whether a pending amount error is
         * shown again.
         */
        fun bind(data: BasketProductViewModel, position: Int) {

            binding.product = data
            binding.pricePerUnitLabel.text = binding.root.context.getString(R.string.price_per_unit)
            binding.salesUnitLabel.text = binding.root.context.getString(R.string.sales_unit)

            //show additional services
            if (CollectionUtils.isNotEmpty(data.additionalServices)) {

                binding.itemAdditionalServiceGroup.show()
                binding.additionalServicesView.bind(
                    BR.additionalService,
                    data.additionalServices,
                    BR.productEnabled,
                    data.isPurchasable,
                    R.layout.item_additional_group_service_basket
                )
            } else {
                binding.itemAdditionalServiceGroup.hide()
            }

            binding.campaignLabel.text = data.getCampaignLabel()

            // Unavailable items lock the quantity input and show no availability text; otherwise
            // whether the input is enabled follows ScreenNavigationResolver's isEnabled.
            if (data.isUnavailableFlag) {
                binding.quantityButton.setEditTextEnabled(false)
                binding.itemError.hide()
            } else {
                binding.quantityButton.setEditTextEnabled(ScreenNavigationResolver.getInstance().isEnabled)
                // The first matching branch wins. For example, stock NO_LONGER_AVAILABLE with
                // amount equal to quantity shows the no-longer-available text. SOLD_OUT with
                // isSoldOut true falls through and shows the rationed text only if amount equals
                // quantity; otherwise the text is hidden.
                if (AvailabilityStatus.SOLD_OUT == data.stock && !data.isSoldOut) {
                    binding.itemError.text = binding.root.context.getString(R.string.product_available_shortly)
                    binding.itemError.show()
                } else if (AvailabilityStatus.NO_LONGER_AVAILABLE == data.stock) {
                    binding.itemError.text = binding.root.context.getString(R.string.product_no_longer_available)
                    binding.itemError.show()
                } else if (AvailabilityStatus.REDUCED_AVAILABILITY == data.stock || data.amount == data.quantity) {
                    binding.itemError.text =
                        binding.root.context.getString(R.string.product_reduce_availability_rationed_up_to, data.amount)
                    binding.itemError.show()
                } else {
                    binding.itemError.hide()
                }
            }

            // Restores dark red text on light red with amount_error, even if showWishlistLimit set
            // the marker. There is no else branch, so when the positions differ errorText keeps
            // whatever a message method last left on it.
            if (errorPosition == position) {
                binding.errorText.show()
                binding.errorText.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.colorIndicatorDarkRed
                    )
                )
                binding.errorText.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.colorIndicatorLightRed
                    )
                )
                binding.errorText.text =
                    binding.root.context.resources.getString(R.string.amount_error)
            }
            val energyLabel = data.energyRating
            // EnergyLabelHelper picks the drawable resource from the rating, the legacy-class flag
            // and the label image, and also receives the ImageView itself.
            binding.energyLabel.setImageResource(
                EnergyLabelHelper.getEnergyIcon(
                    data.energyRating,
                    data.isEnergyClassLegacy,
                    binding.energyLabel,
                    data.energyLabelImage
                )
            )
            binding.depositInformation.text =
                UiUtils.getPackagingTypeLabel(binding.root, data.getDepositInformationModel())
            // A null previousPrice is passed on as an empty string.
            PriceHtmlUtils.bindWasPrice(
                binding.root.context,
                data.formattedWasPriceType,
                binding.wasPriceLabel,
                binding.itemPreviousPrice,
                data.previousPrice ?: "",
                binding.uvpWasPriceLegalText,
                data.formattedWasPriceLastCampaignDateFrom
            )
            // The two favorite views are announced as buttons labeled add and remove, and the
            // whole row reads the basket_item format filled with the product name and a navigation
            // hint.
            ViewUtils.setAccessibility(
                binding.favoriteView,
                true,
                ViewUtils.ButtonType.BUTTON.value,
                binding.root.context.getString(R.string.add)
            )
            ViewUtils.setAccessibility(
                binding.favoriteSelectedView,
                true,
                ViewUtils.ButtonType.BUTTON.value,
                binding.root.context.getString(R.string.remove)
            )
            ViewUtils.setAccessibility(
                binding.root,
                true,
                null,
                String.format(
                    binding.root.context.getString(R.string.basket_item),
                    data.name,
                    binding.root.context.getString(R.string.a11y_hint_navigation)
                )
            )
        }

        /**
         * Used for the amount-limit message from the quantity button. Text color is not set here,
         * so it keeps the last color applied, for example dark red after showErrorAtPosition.
         */
        fun showMessage(message: String) {
            // toInt truncates the dimension to whole pixels, and the same height is used for both
            // the expand and the collapse.
            val targetHeight = itemView.resources.getDimension(R.dimen.error_message_height).toInt()

            binding.errorText.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.colorInfo
                )
            )
            binding.errorText.text = message
            // The announcement runs 1000 ms after the expand starts and the collapse runs 4000 ms
            // after it. Neither runnable is cancelled here, so both still act on this holder's
            // views if it is rebound in the meantime.
            binding.root.postDelayed({ binding.errorText.announceForAccessibility(binding.errorText.text) }, 1000)
            // Animate showing the TextView
            ViewAnimations.animateHeight(binding.errorText, 0, targetHeight)

            // After 4 sec animate hiding the TextView
            Handler(Looper.getMainLooper()).postDelayed({
                ViewAnimations.animateHeight(binding.errorText, targetHeight, 0)
            }, 4000)
        }

        /**
         * Same timed expand and collapse as showMessage, with a light red background and the
         * max_quantity_reached text.
         */
        fun showInfoMessage() {
            val targetHeight = itemView.resources.getDimension(R.dimen.error_message_height).toInt()

            binding.errorText.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.colorIndicatorLightRed
                )
            )
            binding.errorText.text = itemView.resources.getString(R.string.max_quantity_reached)
            binding.root.postDelayed({ binding.errorText.announceForAccessibility(binding.errorText.text) }, 1000)
            // Animate showing the TextView
            ViewAnimations.animateHeight(binding.errorText, 0, targetHeight)

            // After 4 sec animate hiding the TextView
            Handler(Looper.getMainLooper()).postDelayed({
                ViewAnimations.animateHeight(binding.errorText, targetHeight, 0)
            }, 4000)
        }

        fun showWarningMessage() {

            // Starts only when errorText is GONE, so a second call while the warning is showing
            // does nothing. The collapse animation is handed to ViewAnimations.addHideOnEnd, and
            // this check passes again only once errorText is GONE.
            if (binding.errorText.visibility == View.GONE) {
                val targetHeight = itemView.resources.getDimension(R.dimen.error_message_height).toInt()
                binding.errorText.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.colorInfo
                    )
                )
                binding.errorText.text = itemView.resources.getString(R.string.budgeted_amount_max_exceeded)
                binding.root.postDelayed({ binding.errorText.announceForAccessibility(binding.errorText.text) }, 1000)
                // Animate showing the TextView
                ViewAnimations.animateHeight(binding.errorText, 0, targetHeight)

                // After 4 sec animate hiding the TextView
                Handler(Looper.getMainLooper()).postDelayed({
                    ViewAnimations.addHideOnEnd(
                        binding.errorText,
                        ViewAnimations.animateHeight(binding.errorText, targetHeight, 0)
                    )
                }, 4000)
            }
        }

        fun hideError() {
            binding.errorText.hide()
        }

        /**
         * Marks position so bind restores the amount error if this row is rebound while the
         * message is up. ViewAnimations.expandAndRunAfterDelay runs the callback later. The
         * callback clears the marker before running removeDeletedProduct, so a bind caused by that
         * action no longer restores the error.
         */
        fun showErrorAtPosition(position: Int, removeDeletedProduct: Action?) {
            binding.errorText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.colorIndicatorDarkRed))
            errorPosition = position
            binding.errorText.setBackgroundColor(
                ContextCompat.getColor(binding.root.context, R.color.colorIndicatorLightRed)
            )
            binding.errorText.text = itemView.resources.getString(R.string.amount_error)
            ViewAnimations.expandAndRunAfterDelay(binding.errorText) {
                errorPosition = -1
                removeDeletedProduct?.run()
                binding.errorText.announceForAccessibility(binding.errorText.text)
            }
        }

        /**
         * Same flow as showErrorAtPosition, with the shopping-list limit text filled with
         * wishlistSize first and limit second. If the row is rebound before the callback runs,
         * bind shows amount_error instead of this text.
         */
        fun showWishlistLimit(
            position: Int,
            limit: String,
            wishlistSize: String,
            removeDeletedProduct: Action?,
        ) {
            errorPosition = position
            binding.errorText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.colorIndicatorDarkRed))
            binding.errorText.setBackgroundColor(
                ContextCompat.getColor(binding.root.context, R.color.colorIndicatorLightRed)
            )
            binding.errorText.text = String.format(
                binding.root.context.resources.getString(R.string.max_shopping_list_items_reached),
                wishlistSize,
                limit
            )
            ViewAnimations.expandAndRunAfterDelay(binding.errorText) {
                errorPosition = -1
                removeDeletedProduct?.run()
                binding.errorText.announceForAccessibility(binding.errorText.text)
            }
        }
    }

    /**
     * Rows with the same productId but a different quantity count as different items, so a
     * quantity change is diffed as a removal plus an insertion rather than an update.
     */
    private class ItemDiffCallback : DiffUtil.ItemCallback<BasketProductModel>() {
        override fun areItemsTheSame(oldItem: BasketProductModel, newItem: BasketProductModel): Boolean {
            return oldItem.productId == newItem.productId && oldItem.quantity == newItem.quantity
        }

        /**
         * Items already judged the same have equal content when code matches and their additional
         * services hold the same members.
         */
        override fun areContentsTheSame(oldItem: BasketProductModel, newItem: BasketProductModel): Boolean {
            return oldItem.code == newItem.code &&
                    areAdditionalServicesEqual(oldItem.additionalServices, newItem.additionalServices)
        }

        private fun areAdditionalServicesEqual(
            thisAdditionalServices: List<BasketAdditionalServiceViewModel>,
            that: List<BasketAdditionalServiceViewModel>,
        ): Boolean {
            // Two empty lists are equal, and lists of different size are not. Otherwise every
            // entry of thisAdditionalServices must be found in that by equals, so order is
            // ignored: [A, B] equals [B, A]. Repeats are not counted, so [A, A] also equals [A,
            // B].
            return if (!CollectionUtils.isNotEmpty(thisAdditionalServices) && !CollectionUtils.isNotEmpty(that)) {
                true
            } else if (thisAdditionalServices.size != that.size) {
                false
            } else {
                Stream.of(thisAdditionalServices)
                    .filterNot { additionalServiceViewModel: BasketAdditionalServiceViewModel ->
                        that.contains(additionalServiceViewModel)
                    }
                    .findFirst()
                    .isEmpty
            }
        }
    }

    /**
     * Extends BasketItemViewHolder.BasketItemListener, so one instance serves both holder types;
     * every method takes the row's adapter position.
     */
    interface BasketProductListener : BasketItemViewHolder.BasketItemListener {
        fun onRemoveClicked(position: Int)

        fun onQuantityChanged(position: Int, favoriteListSelected: Boolean)

        fun onQuantityEditFinished(position: Int, inputValid: Boolean, quantity: Int, amountLimitReached: Boolean)

        fun onItemClicked(position: Int)

        fun onServiceChanged(position: Int, addedViaScanner: Boolean, quantityProduct: Int)
    }

    companion object {
        /**
         * ItemDiffCallback has no fields, so this single instance serves every adapter.
         */
        private val itemCallback = ItemDiffCallback()
        private const val ITEM_VIEW_TYPE_GENERIC = 0
        private const val ITEM_VIEW_TYPE_VARIANT = 1
    }

    /**
     * Generic rows must also be BasketProductViewModel instances, or the cast throws
     * ClassCastException. Variant rows are type-checked again before binding, and the else branch
     * does nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ITEM_VIEW_TYPE_GENERIC -> (holder as ProductViewHolder).bind(
                products[position] as BasketProductViewModel,
                position
            )

            ITEM_VIEW_TYPE_VARIANT -> {
                if (products[position] is BasketVariantProductViewModel)
                    (holder as BasketItemViewHolder).bind(getItem(position) as BasketVariantProductViewModel)
            }

            else -> {}
        }
    }

    /**
     * The AppTheme_QuantityControlButtons wrapper is applied only to generic rows, through a
     * cloned inflater; variant rows use the parent's context unchanged.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val contextThemeWrapper: Context =
            ContextThemeWrapper(parent.context, R.style.AppTheme_QuantityControlButtons)
        return when (viewType) {
            ITEM_VIEW_TYPE_GENERIC -> {
                val binding = DataBindingUtil.inflate<ProductItemBinding>(
                    LayoutInflater.from(parent.context).cloneInContext(contextThemeWrapper),
                    R.layout.product_item,
                    parent,
                    false
                )
                ProductViewHolder(binding, basketProductListener)
            }

            ITEM_VIEW_TYPE_VARIANT -> {
                // Inflated as ViewDataBinding and then cast to BasketVariantBinding; the cast
                // throws if basket_variant produces a different binding class.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.basket_variant,
                    parent,
                    false
                ) as BasketVariantBinding
                BasketItemViewHolder(binding, basketProductListener)
            }

            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }
}
