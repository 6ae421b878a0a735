/*
 * Fills a product tile from a ProductItem and reports taps to a ProductListener by the holder's
 * current adapter position. Click listeners are attached once in init, and bind() fills the views
 * each time the adapter reuses the holder. A price error is tracked in the companion's
 * errorPosition, which every holder shares. showErrorWithAction records a position, bind() shows
 * the error again for that position, and resetAndRun clears it before running the caller's action.
 * Screen-reader announcements of the error text are posted one second after the text is set.
 */
package app.mylist.holder

import io.reactivex.functions.Action
import android.graphics.Paint
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductTileBinding3
import app.mylist.model.ProductItem
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.ProductListAdapter.ProductListener
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.UiUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import de.lorbevik.business.android.aldi_at_ahead.utils.EnergyLabelHelper

/**
 * alternateLabel only chooses which brand label string bind() puts in brandText.
 */
class ProductViewHolder(
    private val binding: ProductTileBinding3,
    listener: ProductListener,
    private val alternateLabel: Boolean,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Copied from the item on each bind and exposed read-only through isPinned.
     */
    private var pinned= false

    /**
     * Set first thing in bind(). The checkbox click passes it to the listener, so a tap before the
     * first bind throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ProductItem


    val isPinned: Boolean
        get() = pinned

    /**
     * The listeners read bindingAdapterPosition when the tap happens, not when they are attached,
     * so a recycled holder reports the position it currently shows.
     */
    init {
        setListeners(listener)
    }

    fun bind(listViewModel: ProductItem, position: Int) {
        viewModel = listViewModel
        binding.apply {
            setProduct(listViewModel)
            // GONE removes a view from the layout, while INVISIBLE on the option buttons keeps
            // their space reserved. Every visibility is set on each bind because a recycled holder
            // keeps the previous item's state.
            addBasketButton.visibility = if (viewModel.enableLiefertButton()) View.VISIBLE else View.GONE
            firstOptionButton.visibility = if (viewModel.isShowOptionsButton) View.VISIBLE else View.INVISIBLE
            secondOptionButton.visibility = if (viewModel.isShowOptionsButtonWithQuantity) View.VISIBLE else View.INVISIBLE
            basketButton.visibility = if (viewModel.showAddButton()) View.VISIBLE else View.GONE
            quantityStepper.root.visibility = if (viewModel.isOnlineLabelShown) View.VISIBLE else View.GONE
            priceLayout.root.visibility = if(viewModel.isRegionalProduct) View.VISIBLE else View.GONE
            // The strike-through flag is added or masked out with bitwise or/and so other paint
            // flags survive. Both branches are needed because a reused holder may still carry the
            // flag.
            if (viewModel.isSelected) {
                discountText.paintFlags =
                    discountText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                binding.checkBox.isChecked = true
                binding.checkBox.contentDescription = root.context.getString(R.string.txt_check_box_checked_state_cd_lbl)
            } else {
                discountText.paintFlags =
                    discountText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                binding.checkBox.isChecked = false
                binding.checkBox.contentDescription = root.context.getString(R.string.txt_check_box_unchecked_state_cd_lbl)
            }
            setTitle(basketButton.context.getString(R.string.advertising_badge))
            basketButton.contentDescription = basketButton.context.getString(R.string.advertising_badge)
            ViewUtils.setAccessibilityInfo(
                root,
                true,
                null,
                String.format(
                    root.context.getString(R.string.product_image_cd_lbl),
                    viewModel.name,
                    root.context.getString(R.string.txt_buy),
                ),
            )

            PriceHtmlUtils.bindProductPrice(
                root.context,
                seeOptionLayout.priceView,
                viewModel.shouldShowFenteVexAvailability(),
                viewModel.shouldShowDropShipAvailability(),
                viewModel.formattedPrice,
            )
            setUnit(firstOptionButton.context.getString(R.string.price_unit))
            setSubtitle(addBasketButton.context.getString(R.string.product_list_min_order_qty_label))
            // The price reads as the unit string, a slash, then the quantity; with a quantity of 3
            // it becomes the unit text followed by "/3".
            if (viewModel.isShowOptionsButtonWithQuantity) {
                setInBasket(true)
                setPrice(
                    String.format(
                        "%s%s%s",
                        secondOptionButton.context.getString(R.string.price_unit),
                        "/",
                        listViewModel.quantity,
                    ),
                )
            } else {
                setInBasket(false)
            }
            // A product pinned in the basket gets a minimum of 1; any other product uses its own
            // minOrderQuantity.
            if (listViewModel.isPinProductInBasket) {
                basketButton.setMinimumOrder(1)
            } else {
                basketButton.setMinimumOrder(listViewModel.minOrderQuantity)
            }
            // Hidden first so a recycled holder does not keep another row's error. It is shown
            // again only when the position passed to bind() equals the shared errorPosition.
            priceText.hide()
            if (errorPosition == position) {
                priceText.show()
                priceText.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.l2,
                    ),
                )
                priceText.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.t3,
                    ),
                )
                priceText.text = binding.root.context.resources.getString(R.string.price_not_valid_error_message)
            }

            binding.brandText.text =
                if (alternateLabel) {
                    binding.root.context.resources.getString(
                        R.string.prd_brand_label,
                    )
                } else {
                    binding.root.context.resources.getString(R.string.product_brand_label)
                }


            (badgeImage).apply {
                // EnergyLabelHelper picks the icon from the rating, the legacy flag, this view and
                // the item's label image.
                val energyClass = listViewModel.energyRating
                val isLegacy = listViewModel.isEnergyClassLegacy
                setImageResource(EnergyLabelHelper.getEnergyIcon(energyClass, isLegacy, this, listViewModel.energyLabelImage))
            }

            val unitString = unitText.context.resources.getString(R.string.txt_label_show_more)
            val spannable = SpannableString(unitString)
            // The span runs from 0 to the string's length with no flags, so the whole label is
            // underlined.
            spannable.setSpan(UnderlineSpan(), 0, unitString.length, 0)
            unitText.text = spannable

            binding.shareImage.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.share_link_ic,
                ),
            )

            binding.availabilityText.text = binding.root.context.resources.getString(R.string.addr_availability)

            pinned = listViewModel.isPinned()
            seeOptionLayout.noteView.text = UiUtils.getPackagingTypeLabel(
                root,
                listViewModel.depositInformationModel,
            )
        }
        // Runs after the apply block, once viewModel is set for this bind.
        bindWasPrice()
        PriceHtmlUtils.bindProductPrice(
            binding.root.context,
            binding.seeOptionLayout.priceView,
            viewModel.shouldShowFenteVexAvailability(),
            viewModel.shouldShowDropShipAvailability(),
            viewModel.formattedPrice,
        )
    }

    /**
     * Called only from init. All callbacks forward the adapter position at tap time.
     */
    private fun setListeners(listener: ProductListener) {
        binding.apply {
            // A tap on the tile itself and on the first option button both go to onItemRemoved.
            root.setOnClickListener {
                listener.onItemRemoved(bindingAdapterPosition)
            }
            firstOptionButton.setOnClickListener {
                listener.onItemRemoved(bindingAdapterPosition)
            }
            // The badge image opens the item through onItemClicked, and the underlined unit text
            // goes to onItemDeleted.
            badgeImage.setOnClickListener {
                listener.onItemClicked(bindingAdapterPosition)
            }
            unitText.setOnClickListener {
                listener.onItemDeleted(bindingAdapterPosition)
            }
            checkBox.setOnClickListener {
                listener.onItemCheckedChanged(bindingAdapterPosition, checkBox.isChecked, viewModel)
                // The box cannot be left unchecked by a tap. The listener still receives the
                // unchecked state, and the next bind() sets the box from isSelected.
                if (!checkBox.isChecked) {
                    checkBox.isChecked = !checkBox.isChecked
                }
            }
            infoImage.setOnClickListener {
                listener.onInfoClicked()
            }
            basketButton.setListener(
                object : BasketButton.QuantityListener {

                    // Focus changes on the basket stepper are ignored.
                    override fun onFocusChanged(gainFocus: Boolean) {
                    }

                    override fun onQuantityChanged(
                        fromUser: Boolean,
                        quantity: Int,
                    ) {
                        listener.onAmountChanged(bindingAdapterPosition, fromUser, quantity)
                    }

                    override fun onOrderLimitReached(
                        fromUser: Boolean,
                        quantity: Int,
                        isLimitReached: Boolean,
                    ) {
                        // When the limit is hit, the banner is shown before the increment is
                        // forwarded, so the banner appears even if the listener rebinds the row.
                        if (isLimitReached) {
                            showErrorBanner()
                        }
                        listener.onAmountIncremented(bindingAdapterPosition, fromUser, quantity)
                    }
                },
            )
            secondaryButton.setOnClickListener {
                // Reported as a user change with a fixed quantity of 1.
                listener.onAmountChanged(bindingAdapterPosition, true, 1)
            }
            addBasketButton.setListener(
                object : BasketButton.QuantityListener {
                    // Any quantity change on this button is treated as a removal; the amount is
                    // not passed on.
                    override fun onQuantityChanged(
                        fromUser: Boolean,
                        amount: Int,
                    ) {
                        listener.onItemRemoved(bindingAdapterPosition)
                    }

                    override fun onFocusChanged(gainFocus: Boolean) {
                        // no op
                    }

                    override fun onOrderLimitReached(
                        fromUser: Boolean,
                        amount: Int,
                        isLimitReached: Boolean,
                    ) {
                        // no op
                    }

                },
            )
        }
    }

    /**
     * Only hides the view. errorPosition is left unchanged, so a later bind() at that position
     * shows the error again.
     */
    fun hideError() {
        binding.priceText.hide()
    }

    fun setMinimumOrderQuantity(quantity: Int) {
        binding.basketButton.setMinimumOrder(quantity)
    }

    /**
     * errorPosition is shared, so the error follows the adapter position rather than this holder
     * instance. The action runs through resetAndRun in the callback given to
     * expandAndRunAfterDelay, which clears the position before running it.
     */
    fun showErrorWithAction(
        position: Int,
        action: Action,
    ) {
        errorPosition = position
        binding.apply {
            priceText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.l2))
            priceText.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.t3))
            priceText.text = binding.root.context.resources.getString(R.string.price_not_valid_error_message)
            // The announcement is delayed by one second, after the text has been set. It reads
            // whatever text priceText holds when it runs.
            root.postDelayed({ announceErrorTextDelayed(this@ProductViewHolder) }, 1000L)
            ViewAnimations.expandAndRunAfterDelay(priceText) {
                resetAndRun(action)
            }
        }
    }

    /**
     * Unlike showErrorWithAction, this does not set errorPosition, so the banner is not restored
     * when the row is bound again. It uses the t4 background instead of t3.
     */
    fun showErrorBanner() {
        binding.apply {
            priceText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.l2))
            priceText.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.t4))
            priceText.text = binding.root.context.resources.getString(R.string.msg_only_x_products_error_message)
            // The announcement reads priceText's text when the delayed call runs, one second after
            // the text is set.
            root.postDelayed({ announceErrorText(this@ProductViewHolder) }, 1000L)
            ViewAnimations.expandAndRunAfterDelay(priceText)
        }
    }

    /**
     * previousPrice may be null; it is passed as an empty string so bindWasPrice always receives a
     * String.
     */
    private fun bindWasPrice() {
        viewModel?.let {
            PriceHtmlUtils.bindWasPrice(
                binding.root.context,
                it.formattedWasPriceType,
                binding.seeOptionLayout.labelView,
                binding.seeOptionLayout.oldPriceView,
                it.previousPrice ?: "",
                binding.seeOptionLayout.footerView,
                it.formattedWasPriceLastCampaignDateFrom,
            )
        }
    }

    companion object {
        /**
         * Shared by all instances. Adapter positions are never negative, so -1 means that no row
         * shows the price error.
         */
        private var errorPosition = -1
        private fun resetAndRun(action: Action) {
            // Cleared before the action runs, so if the action triggers a rebind, bind() does not
            // show the error again.
            errorPosition = -1
            action.run()
        }

        private fun announceErrorText(holder: ProductViewHolder) {
            // Announces whatever text priceText holds at the moment of the call.
            holder.binding.priceText.announceForAccessibility(holder.binding.priceText.text)
        }

        private fun announceErrorTextDelayed(holder: ProductViewHolder) {
            holder.binding.priceText.announceForAccessibility(holder.binding.priceText.text)
        }
    }
}
