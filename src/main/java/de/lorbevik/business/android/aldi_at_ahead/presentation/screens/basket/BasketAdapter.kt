/*
 * Shows basket products in a RecyclerView through a ListAdapter. Each row is inflated under a
 * fixed theme and filled by BasketViewHolder. The holder passes taps and quantity changes to
 * BasketItemListener, using the row's current adapter position. Each holder remembers one selected
 * position in `selectedPosition`, so an error it showed comes back when that row is rebound. Short
 * messages open and close the row's error strip on timers. The companion `itemCallback` decides
 * which rows DiffUtil treats as the same item or as changed.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.annimon.stream.Stream
import app.databinding.ProductItemBinding2
import de.lorbevik.business.android.aldi_at_ahead.BR
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.FixedBasketButton
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus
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

class BasketAdapter(
    private val listener: BasketItemListener,
) : ListAdapter<BasketProductViewModel, RecyclerView.ViewHolder>(itemCallback) {

    /**
     * Changes every item in currentList in place instead of submitting a new list, so DiffUtil has
     * no new list to compare. A full notifyDataSetChanged is what makes the rows rebind.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setAllQuantities(quantity: Int) {
        Stream.of(currentList).forEach { it.cartQuantity = quantity }
        notifyDataSetChanged()
    }

    /**
     * The count passed is the number of rows from position to the end of the current list.
     */
    fun notifyItemsRemoved(position: Int) {
        // Example: with 5 items, position 2 reports 3 removed rows (positions 2 to 4). A position
        // equal to the size reports 0.
        notifyItemRangeRemoved(position, currentList.size - position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Cloning the inflater with this wrapper inflates the row under Theme_ArcDesign, whatever
        // theme the parent uses.
        val wrapper = ContextThemeWrapper(parent.context, R.style.Theme_ArcDesign)
        val localInflater = LayoutInflater.from(parent.context).cloneInContext(wrapper)
        val binding: ProductItemBinding2 = DataBindingUtil.inflate(localInflater, R.layout.product_item_2, parent, false)
        return BasketViewHolder(binding, listener)
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns a BasketViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BasketViewHolder).bind(getItem(position), position)
    }

    /**
     * Binds one BasketProductViewModel into ProductItemBinding2 and shows that row's messages in
     * its error strip.
     */
    class BasketViewHolder(
        private val binding: ProductItemBinding2,
        basketVariantListener: BasketItemListener,
    ) : RecyclerView.ViewHolder(binding.root) {

        // Position whose error text is shown again when it is rebound
        private var selectedPosition = -1

        /**
         * Listeners are attached once per holder, not on each bind. They read
         * bindingAdapterPosition when the event fires, so they report the position the row has at
         * that moment.
         */
        init {
            binding.root.setOnClickListener { basketVariantListener.onItemSelected(bindingAdapterPosition) }
            // The unselected favourite icon reports true (add) and the selected icon reports false
            // (remove).
            binding.favoriteView.setOnClickListener { basketVariantListener.onFavoriteChanged(bindingAdapterPosition, true) }
            binding.favoriteSelectedView.setOnClickListener { basketVariantListener.onFavoriteChanged(bindingAdapterPosition, false) }
            binding.energyLabel.setOnClickListener { basketVariantListener.onProductClicked(bindingAdapterPosition) }
            binding.basketButton.setListener(object : FixedBasketButton.QuantityListener {
                override fun onQuantityUpdated(changed: Boolean, quantity: Int, stockAvailable: Boolean, limitReached: Boolean) {
                    // The purchase-limit message starts showing before the listener is told about
                    // the quantity change.
                    if (limitReached) {
                        showMessage(binding.errorText.context.getString(R.string.purchase_limit_reached))
                    }
                    basketVariantListener.onQuantityChanged(bindingAdapterPosition, changed, quantity, limitReached)
                }

                override fun onQuantityChangedByUser(increase: Boolean, userChanged: Boolean, quantity: Int) {
                    basketVariantListener.onCounterChanged(bindingAdapterPosition, increase, quantity)
                }
            })
        }

        /**
         * Sets the binding item first, then sets texts, error state, icons and accessibility
         * labels directly on the views.
         */
        fun bind(data: BasketProductViewModel, position: Int) {
            binding.item = data
            // Each additional service row is bound through BR.item, and BR.productEnabled follows
            // the product's isPurchasable.
            if (CollectionUtils.isNotEmpty(data.additionalServices)) {
                binding.itemAdditionalServiceGroup.show()
                binding.itemContainer.bindItemsWithExtra(BR.item, data.additionalServices, BR.productEnabled, data.isPurchasable, R.layout.additional_service_item)
            } else {
                binding.itemAdditionalServiceGroup.hide()
            }
            binding.descriptionText.text = binding.getRoot().context.getString(R.string.person_short)
            binding.quantityText.text = binding.getRoot().context.getString(R.string.quantity_abv)
            binding.promoText.text = data.getCampaignLabel()
            // The first matching branch wins. SOLD_OUT only shows the sold-out text while
            // isSoldOut is false; otherwise it falls through to the later checks. Example:
            // REDUCED_AVAILABILITY with amount 3 shows quantity_stock_label formatted with 3. So
            // does any stock state where amount equals quantity.
            if (!data.isUnavailableFlag) {
                binding.basketButton.setEditTextEnabled(ScreenNavigationResolver.getInstance().isEnabled)
                if (StockStatus.SOLD_OUT == data.stock && !data.isSoldOut) {
                    binding.itemError.text = binding.getRoot().context.getString(R.string.sold_out)
                    binding.itemError.show()
                } else if (StockStatus.NO_LONGER_AVAILABLE == data.stock) {
                    binding.itemError.text = binding.getRoot().context.getString(R.string.no_longer_available)
                    binding.itemError.show()
                } else if (StockStatus.REDUCED_AVAILABILITY == data.stock || data.amount == data.quantity) {
                    binding.itemError.text = binding.getRoot().context.getString(R.string.quantity_stock_label, data.amount)
                    binding.itemError.show()
                } else {
                    binding.itemError.hide()
                }
            } else {
                // An unavailable item always has quantity editing turned off and no stock text,
                // whatever its stock state.
                binding.basketButton.setEditTextEnabled(false)
                binding.itemError.hide()
            }
            // Shows the frequency error again while this row is still the recorded
            // selectedPosition. When the positions differ, errorText is left as it was.
            if (selectedPosition == position) {
                binding.errorText.show()
                binding.errorText.setTextColor(ContextCompat.getColor(binding.getRoot().context, R.color.error_color))
                binding.errorText.setBackgroundColor(ContextCompat.getColor(binding.getRoot().context, R.color.error_background_color))
                binding.errorText.text = binding.getRoot().resources.getString(R.string.error_frequency_template_title)
            }
            binding.energyLabel.setImageResource(
                EnergyLabelHelper.getEnergyIcon(
                    data.energyRating, data.isEnergyClassLegacy, binding.energyLabel,
                    data.energyLabelImage,
                ),
            )
            binding.titleText.text = UiUtils.getPackagingTypeLabel(binding.root, data.getDepositInformationModel())
            // A null previousPrice is passed on as an empty string.
            PriceHtmlUtils.bindWasPrice(
                binding.root.context, data.formattedWasPriceType, binding.wasPriceLabel, binding.itemPreviousPrice, data.previousPrice.orEmpty(), binding.uvpWasPriceLegalText,
                data.formattedWasPriceLastCampaignDateFrom,
            )
            ViewUtils.setAccessibilityInfo(binding.favoriteView, true, ViewUtils.ButtonType.BUTTON.value, binding.getRoot().context.getString(R.string.favorite))
            ViewUtils.setAccessibilityInfo(
                binding.favoriteSelectedView, true, ViewUtils.ButtonType.BUTTON.value, binding.getRoot().context.getString(R.string.favorite_selected),
            )
            // The row's spoken description is built from the onPress_productList format, filled
            // with the product name and the isClickable text.
            ViewUtils.setAccessibilityInfo(
                binding.getRoot(), true, null,
                String.format(binding.root.context.getString(R.string.onPress_productList), data.name, binding.root.context.getString(R.string.isClickable)),
            )
        }

        /**
         * A short info banner: errorText grows from 0 to basket_error_height and is read aloud
         * after 1 s. It shrinks back after 4 s. The text colour is not set here, and
         * selectedPosition is not touched, so bind does not bring this message back.
         */
        fun showMessage(message: String) {
            val height = this.itemView.resources.getDimension(R.dimen.basket_error_height).toInt()
            binding.errorText.setBackgroundColor(ContextCompat.getColor(binding.getRoot().context, R.color.blue_faded_2))
            binding.errorText.text = message
            binding.root.postDelayed({ binding.errorText.announceForAccessibility(binding.errorText.text) }, 1000)
            ViewAnimations.animateHeight(binding.errorText, 0, height)
            // The collapse runs on a main-looper Handler, not on the view. It fires after 4 s
            // whichever item the holder shows by then.
            Handler(Looper.getMainLooper()).postDelayed({ ViewAnimations.animateHeight(binding.errorText, height, 0) }, 4000)
        }

        fun hideError() {
            binding.errorText.hide()
        }

        /**
         * Works like showMessage, with the fixed quantity-limit text on the error background.
         */
        fun showFixedMessage() {
            val height = this.itemView.resources.getDimension(R.dimen.basket_error_height).toInt()
            binding.errorText.setBackgroundColor(ContextCompat.getColor(binding.getRoot().context, R.color.error_background_color))
            binding.errorText.text = this.itemView.resources.getString(R.string.quantity_limit_reached_fixed)
            binding.root.postDelayed({ binding.errorText.announceForAccessibility(binding.errorText.text) }, 1000)
            ViewAnimations.animateHeight(binding.errorText, 0, height)
            Handler(Looper.getMainLooper()).postDelayed({ ViewAnimations.animateHeight(binding.errorText, height, 0) }, 4000)
        }

        /**
         * Records position so that bind shows the error strip again if the row is rebound before
         * the delay ends. The template is filled with wishlistSize first, then limit.
         */
        fun showWishlistLimitError(position: Int, limit: String, wishlistSize: String, action: Action?) {
            selectedPosition = position
            binding.errorText.setTextColor(ContextCompat.getColor(binding.getRoot().context, R.color.error_color))
            binding.errorText.setBackgroundColor(ContextCompat.getColor(binding.getRoot().context, R.color.error_background_color))
            binding.errorText.text =
                String.format(binding.getRoot().context.resources.getString(R.string.wish_list_count_limit_reached_template_on_product), wishlistSize, limit)
            // When expandAndRunAfterDelay calls this block, the selection is cleared, then the
            // optional action runs, and last the text is read aloud.
            ViewAnimations.expandAndRunAfterDelay(binding.errorText) {
                selectedPosition = -1
                if (action != null) {
                    action.run()
                }
                binding.errorText.announceForAccessibility(binding.errorText.text)
            }
        }

        /**
         * Follows the same flow as showWishlistLimitError. Its frequency-error text is the same
         * text bind puts back for selectedPosition.
         */
        fun showErrorForPosition(position: Int, action: Action?) {
            selectedPosition = position
            binding.errorText.setBackgroundColor(ContextCompat.getColor(binding.getRoot().context, R.color.error_background_color))
            binding.errorText.setTextColor(ContextCompat.getColor(binding.getRoot().context, R.color.error_color))
            binding.errorText.text = binding.getRoot().resources.getString(R.string.error_frequency_template_title)
            ViewAnimations.expandAndRunAfterDelay(binding.errorText) {
                selectedPosition = -1
                if (action != null) {
                    action.run()
                }
                binding.errorText.announceForAccessibility(binding.errorText.text)
            }
        }
    }

    /**
     * Every position comes from bindingAdapterPosition. It can be RecyclerView.NO_POSITION when
     * the holder is not bound to an adapter position.
     */
    interface BasketItemListener {
        fun onProductClicked(position: Int)
        fun onFavoriteChanged(position: Int, checked: Boolean)
        fun onCounterChanged(position: Int, increase: Boolean, quantity: Int)
        fun onQuantityChanged(position: Int, userInitiated: Boolean, quantity: Int, stockAvailable: Boolean)
        fun onItemRemoved(position: Int)
        fun onItemSelected(position: Int)
    }

    companion object {
        /**
         * Two items are the same item when they have equal code and the same additional services.
         * Their contents are the same when productId and quantity match. A change in any other
         * field alone does not rebind the row after submitList.
         */
        private val itemCallback: DiffUtil.ItemCallback<BasketProductViewModel> = object : DiffUtil.ItemCallback<BasketProductViewModel>() {
            override fun areItemsTheSame(oldItem: BasketProductViewModel, newItem: BasketProductViewModel): Boolean {
                return (oldItem.code == newItem.code && areAdditionalServicesEqual(oldItem.additionalServices, newItem.additionalServices))
            }

            override fun areContentsTheSame(oldItem: BasketProductViewModel, newItem: BasketProductViewModel): Boolean {
                return oldItem.productId == newItem.productId && oldItem.quantity == newItem.quantity
            }

            // Two lists count as equal when they have the same size and every old element is found
            // in the new list by equals. Example: [A, B] against [B, A] is equal, and [A] against
            // [C] is not.
            private fun areAdditionalServicesEqual(
                oldList: List<BasketAdditionalServiceViewModel>,
                newList: List<BasketAdditionalServiceViewModel>,
            ): Boolean {
                return if (oldList.isEmpty() && newList.isEmpty()) {
                    true
                } else if (oldList.size != newList.size) {
                    false
                } else !Stream.of(oldList).filterNot { newList.contains(it) }.findFirst().isPresent()
            }
        }
    }
}
