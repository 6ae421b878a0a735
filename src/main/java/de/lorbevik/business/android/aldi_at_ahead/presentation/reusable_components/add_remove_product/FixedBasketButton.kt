/*
 * A compound quantity control that shows a numeric text field between an add and a remove button,
 * keeps the entered amount within minimum, maximum, stock and ancestor limits, and reports each
 * change to an optional QuantityListener. The add and remove buttons step the value by one and
 * report it through onQuantityChangedByUser. Typed input is only validated when the keyboard's
 * done action runs commitQuantity, which clamps the value and reports it through
 * onQuantityUpdated. The caller sets the limits and calls setCounterAmount before use, because
 * several paths parse the stored counterAmount and would throw NumberFormatException on its
 * initial empty string.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.ButtonSmallWithInputBindingBase
import de.lorbevik.business.android.aldi_at_ahead.presentation.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils2
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.setEnabledState
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import de.lorbevik.business.android.aldi_at_ahead.utils.ScreenNavigationResolver
import de.lorbevik.business.android.aldi_at_ahead.utils.setStatusText
import de.lorbevik.business.android.aldi_at_ahead.utils.setToggleText
import app.listeners.TextWatcherAdapter
import timber.log.Timber

class FixedBasketButton : ConstraintLayout {

    private lateinit var binding: ButtonSmallWithInputBindingBase
    /**
     * Last quantity set from outside, kept as text; the field falls back to it on invalid input,
     * and subtracting it from totalUnitCount gives the units counted outside this control.
     */
    private var counterAmount: String = ""
    /**
     * Both order bounds default to 1 until their setters run; a maximumOrder of Int.MAX_VALUE is
     * treated as no cap when commitQuantity restores the field.
     */
    private var minimumOrder: Int = 1
    private var maximumOrder: Int = 1
    /**
     * Read only by the limit checks; with stockAvailable false, exceedsMaximum blocks every add
     * tap.
     */
    private var stockAmount: Int = 0
    private var stockAvailable: Boolean = false

    private lateinit var listener: QuantityListener
    /**
     * Passed to the listener as isUserChanged; decrement sets it to false before reporting.
     */
    private var userInitiated: Boolean = false
    /**
     * For example, totalUnitCount 7 with counterAmount 3 leaves 4 units counted elsewhere for the
     * ancestor limit.
     */
    private var totalUnitCount: Int = 0
    /**
     * Maximum quantity allowed by the product's ancestor; a negative value means no limit.
     * Set by [setAncestorMaximumOrderQuantity].
     */
    private var ancestorMaximumOrderQuantity: Int = -1
    /**
     * Snapshot of the field text taken when it gains focus; while it is non-empty, the next add or
     * remove tap steps from counterAmount instead of the typed text and then clears it.
     */
    private var pendingInput: String = ""

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // The inflater is cloned with a themed context so the inflated input gets the MyEditText
        // style.
        val themedContext = ContextThemeWrapper(context, R.style.MyEditText)
        val inflater = LayoutInflater.from(context).cloneInContext(themedContext)
        // The layout is attached directly to this view, and the binding must exist before
        // setListeners because every listener reads it.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.button_basket_fixed, this, true
        )
        setListeners()
        // Whether typing is allowed is taken from the ScreenNavigationResolver singleton at
        // construction time.
        setEditTextEnabled(ScreenNavigationResolver.getInstance().isEnabled)
    }

    /**
     * The target value is computed first, but the branch is chosen by the field's current value.
     * For example, field 5 with minimum 1 shows 4 and reports 4, since getQuantity is read after
     * setText. A field equal to the minimum stays there and reports the minimum, and a field below
     * it, such as 0 for empty text, does nothing.
     */
    private fun decrement() {
        val quantity = if (pendingInput.isNotEmpty()) {
            pendingInput = ""
            counterAmount.toInt() - 1
        } else {
            getQuantity() - 1
        }

        if (getQuantity() > minimumOrder) {
            binding.counter.setText(quantity.toString())
            binding.counter.hint = binding.counter.context.getString(
                R.string.grocery_enter_quantity,
                quantity
            )
            userInitiated = false
            if (::listener.isInitialized) {
                listener.onQuantityChangedByUser(isIncrement = false, userInitiated, getQuantity())
            }
        } else if (getQuantity() == minimumOrder) {
            binding.counter.setText(minimumOrder.toString())
            binding.counter.hint = binding.counter.context.getString(
                R.string.grocery_enter_quantity,
                minimumOrder
            )
            if (::listener.isInitialized) {
                listener.onQuantityChangedByUser(
                    isIncrement = false, userInitiated, minimumOrder
                )
            }
        }
    }

    /**
     * Zero counts as a real limit that allows no units; only negative values disable it.
     */
    private fun hasAncestorLimit(): Boolean = ancestorMaximumOrderQuantity >= 0

    /**
     * Empty, non-numeric or too-long text yields 0, so callers treat 0 as no valid input.
     */
    private fun getQuantity(): Int {
        return try {
            binding.counter.text.toString().toInt()
        } catch (e: NumberFormatException) {
            Timber.d(e)
            0
        }
    }

    private fun setListeners() {
        setOnClickListener()
        // Done commits the typed value before hiding the keyboard; returning false lets the
        // default action handling still run.
        binding.counter.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                commitQuantity()
                ViewUtils2.hideKeyboard(binding.counter)
            }
            false
        }
        // The focus background is set on every change and then replaced on focus loss. Leaving the
        // field does not call the listener; it only rewrites the text, so "007" becomes "7" and an
        // empty or zero entry goes back to counterAmount.
        binding.counter.setOnFocusChangeListener { view, hasFocus ->
            binding.counter.setBackgroundResource(R.drawable.quantity_box_background_focus)
            if (!hasFocus) {
                binding.counter.setBackgroundResource(R.drawable.quantity_box_background)
                try {
                    if (getQuantity() == 0) {
                        binding.counter.setText(counterAmount)
                        binding.counter.hint =
                            binding.counter.context.getString(
                                R.string.grocery_enter_quantity,
                                counterAmount.toInt()
                            )
                    } else {
                        binding.counter.setText(getQuantity().toString())
                        binding.counter.hint = binding.counter.context.getString(
                            R.string.grocery_enter_quantity,
                            getQuantity()
                        )
                    }
                } catch (e: Exception) {
                    binding.counter.setText(counterAmount)
                    binding.counter.hint = binding.counter.context.getString(
                        R.string.grocery_enter_quantity,
                        counterAmount.toInt()
                    )
                }
            } else {
                // The text is captured on focus so that a later button tap can tell the user
                // started editing.
                pendingInput = binding.counter.text.toString()
            }
            // Puts the caret after the last character.
            binding.counter.setSelection(
                if (binding.counter.text != null) {
                    binding.counter.text.toString().length
                } else {
                    0
                }
            )
        }

        // An empty field shows no hint; otherwise the hint follows the parsed value, so every
        // setText also refreshes it.
        binding.counter.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(
                charSequence: CharSequence, start: Int, before: Int, count: Int
            ) {
                if (charSequence.isEmpty()) {
                    binding.counter.hint = null
                } else {
                    binding.counter.hint = binding.counter.context.getString(
                        R.string.grocery_enter_quantity,
                        getQuantity()
                    )
                }
            }

        })
    }

    private fun setOnClickListener() {
        binding.addButton.setOnClickListener {
            // For example, with counterAmount 3, a user who focused the field and typed 10 and
            // then taps add gets 4, not 11.
            val quantity = if (pendingInput.isNotEmpty()) {
                pendingInput = ""
                counterAmount.toInt() + 1
            } else {
                getQuantity() + 1
            }
            // When the step would break a limit, the typed value goes through the regular commit
            // path instead.
            if (exceedsAncestorLimit(quantity) || exceedsMaximum(quantity)) {
                // Adding more is not allowed: commit the entered value instead of incrementing.
                commitQuantity()
                ViewUtils2.hideKeyboard(binding.counter)
            } else {
                binding.counter.setText(quantity.toString())
                binding.counter.hint = binding.counter.context.getString(
                    R.string.grocery_enter_quantity,
                    quantity
                )
                // Reaching the maximum disables only the add button through the overridden
                // setEnabled.
                if (quantity == maximumOrder) {
                    setEnabled(false)
                }
                if (::listener.isInitialized) {
                    listener.onQuantityChangedByUser(isIncrement = true, false, quantity)
                }
            }
        }
        binding.removeButton.setOnClickListener {
            decrement()
        }
    }

    /**
     * Any one condition counts: above maximumOrder, above stockAmount, above the ancestor
     * allowance, or, when stock is unavailable, no decrease from counterAmount. For example, with
     * stock unavailable and counterAmount 2, typing 5 is limited but typing 1 is not.
     */
    private fun exceedsLimits(): Boolean {
        return getQuantity() > maximumOrder
                || (!stockAvailable && counterAmount.toInt() <= getQuantity())
                || getQuantity() > stockAmount
                || exceedsAncestorLimit(getQuantity())
    }

    /**
     * True when the quantity is above an available stock below the maximum order, unless it is
     * over both the maximum order and the ancestor limit.
     */
    private fun isAtStockLimit(): Boolean {
        // For example, stock 3, maximum 10 and typed 5 gives true, and the field is capped to 3.
        return stockAmount < maximumOrder && getQuantity() > stockAmount &&
                (getQuantity() <= maximumOrder || !exceedsAncestorLimit(getQuantity()))
    }

    /**
     * For example, totalUnitCount 7, counterAmount 3, ancestor limit 8 and quantity 5 gives 4 + 5
     * = 9 > 8, so the result is true; with no ancestor limit it is always false.
     */
    private fun exceedsAncestorLimit(quantity: Int): Boolean {
        val otherVariantsCount = totalUnitCount - counterAmount.toInt()
        return hasAncestorLimit() && otherVariantsCount + quantity > ancestorMaximumOrderQuantity
    }

    /**
     * True when the quantity is above the maximum or the stock, or whenever stock is unavailable,
     * so the add button then always commits instead of stepping.
     */
    private fun exceedsMaximum(quantity: Int): Boolean {
        return !(quantity <= maximumOrder && quantity <= stockAmount && stockAvailable)
    }

    /**
     * Values below the minimum also count, so a commit raises them; for example, minimum 2 and
     * typed 1 commits 2.
     */
    private fun isAtMinimum(): Boolean {
        return getQuantity() <= minimumOrder
    }

    private fun commitQuantity() {
        // Only a positive value whose text differs from counterAmount is processed; empty, zero
        // and unchanged text fall through to restoring counterAmount without a listener call.
        // Every listener call here passes isSuccess true, and the third argument is true only on
        // the capped paths.
        if (getQuantity() > 0 && counterAmount != binding.counter.text.toString()) {
            if (exceedsLimits()) {
                when {
                    // Order matters: the stock cap is checked before the ancestor cap.
                    // isAtStockLimit leaves out a quantity over both maximumOrder and the
                    // ancestor limit, so it falls through to the ancestor branch.
                    isAtStockLimit() -> {
                        // Quantity exceeds the available stock: cap at the stock amount
                        if (::listener.isInitialized) {
                            listener.onQuantityUpdated(true, stockAmount, true, isAncestorLimited = false)
                        }
                        binding.counter.setText(stockAmount.toString())
                        binding.counter.hint = binding.counter.context.getString(
                            R.string.grocery_enter_quantity,
                            stockAmount
                        )
                    }
                    // The listener receives the smaller of the remaining ancestor allowance and
                    // maximumOrder, while the field shows the remaining allowance itself.
                    exceedsAncestorLimit(getQuantity()) -> {
                        // Ancestor limit reached: cap at what remains for this product.
                        val otherVariantsCount = totalUnitCount - counterAmount.toInt()
                        val ancestorAvailable = ancestorMaximumOrderQuantity - otherVariantsCount
                        if (::listener.isInitialized) {
                            listener.onQuantityUpdated(
                                true,
                                minOf(ancestorAvailable, maximumOrder),
                                true,
                                isAncestorLimited = otherVariantsCount + getQuantity() > ancestorMaximumOrderQuantity
                            )
                        }
                        binding.counter.setText(ancestorAvailable.toString())
                        binding.counter.hint = binding.counter.context.getString(
                            R.string.grocery_enter_quantity,
                            ancestorAvailable
                        )
                    }
                    else -> {
                        if (::listener.isInitialized) {
                            listener.onQuantityUpdated(true, maximumOrder, true, isAncestorLimited = false)
                        }
                        // Int.MAX_VALUE stands for no maximum, so the field returns to
                        // counterAmount rather than showing that number.
                        if (maximumOrder != Int.MAX_VALUE) {
                            binding.counter.setText(maximumOrder.toString())
                            binding.counter.hint = binding.counter.context.getString(
                                R.string.grocery_enter_quantity,
                                maximumOrder
                            )
                        } else {
                            binding.counter.setText(counterAmount)
                            binding.counter.hint = binding.counter.context.getString(
                                R.string.grocery_enter_quantity,
                                counterAmount.toInt()
                            )
                        }
                    }
                }

            } else if (exceedsAncestorLimit(getQuantity())) {
                // Cap at what remains of the ancestor limit for this product.
                val otherVariantsCount = totalUnitCount - counterAmount.toInt()
                val ancestorAvailable = ancestorMaximumOrderQuantity - otherVariantsCount
                if (::listener.isInitialized) {
                    listener.onQuantityUpdated(
                        true,
                        ancestorAvailable,
                        true,
                        isAncestorLimited = otherVariantsCount + getQuantity() > ancestorMaximumOrderQuantity
                    )
                }
                binding.counter.setText(ancestorAvailable.toString())
                binding.counter.hint = binding.counter.context.getString(
                    R.string.grocery_enter_quantity,
                    ancestorAvailable
                )
            } else if (isAtMinimum()) {
                if (::listener.isInitialized) {
                    listener.onQuantityUpdated(true, minimumOrder, false, isAncestorLimited = false)
                }
                binding.counter.setText(minimumOrder.toString())
                binding.counter.hint = binding.counter.context.getString(
                    R.string.grocery_enter_quantity,
                    minimumOrder
                )
            } else {
                // The value passed every check and is reported and shown as parsed.
                if (::listener.isInitialized) {
                    listener.onQuantityUpdated(true, getQuantity(), false, isAncestorLimited = false)
                }
                binding.counter.setText(getQuantity().toString())
                binding.counter.hint = binding.counter.context.getString(
                    R.string.grocery_enter_quantity,
                    getQuantity()
                )
            }

        } else {
            binding.counter.setText(counterAmount)
            binding.counter.hint = binding.counter.context.getString(
                R.string.grocery_enter_quantity,
                counterAmount.toInt()
            )
        }
    }

    /**
     * Also stores the value as the new fallback for invalid input. The remove button is hidden at
     * 0, shows the bin icon exactly at the minimum and the minus icon above it. A positive value
     * below the minimum leaves the icon as it was.
     */
    fun setCounterAmount(counterAmount: Int) {
        binding.counter.setText(counterAmount.toString())
        binding.counter.hint = binding.counter.context.getString(
            R.string.grocery_enter_quantity,
            counterAmount
        )
        this.counterAmount = counterAmount.toString()
        if (counterAmount > 0) {
            binding.removeButton.show()
        } else {
            binding.removeButton.hide()
        }
        if (counterAmount == minimumOrder) {
            binding.removeButton.setImageResource(R.drawable.icon_bin)
            binding.removeButton.setToggleText(true)
        } else if (counterAmount > minimumOrder) {
            binding.removeButton.setImageResource(R.drawable.icon_minus_green)
            binding.removeButton.setToggleText(false)
        }
    }

    /**
     * Changes only the text colour; whether the field accepts input is set separately by
     * setEditTextEnabled.
     */
    fun setCounterEnabled(enabled: Boolean) {
        binding.counter.setTextColor(
            ContextCompat.getColor(
                context,
                if (enabled) R.color.components_orange else R.color.grey_dark
            )
        )
    }

    /**
     * Removing focusability also stops the keyboard and the focus listener from running for the
     * field.
     */
    fun setEditTextEnabled(enabled: Boolean) {
        binding.counter.setEnabledState(enabled)
        binding.counter.isFocusable = enabled
        binding.counter.isFocusableInTouchMode = enabled
    }

    /**
     * Affects only the add button and does not call super, so the layout's own enabled state stays
     * unchanged; the status text is built from the current field value.
     */
    override fun setEnabled(enabled: Boolean) {
        binding.addButton.setStatusText(getQuantity(), enabled, binding.addButton.getText())
        binding.addButton.setEnabledState(enabled)
    }

    /**
     * Optional: each listener call is guarded by an isInitialized check, so without it changes are
     * only shown in the field.
     */
    fun setListener(listener: QuantityListener) {
        this.listener = listener
    }

    /**
     * These setters only store values; the current field text is not checked again until the next
     * tap or commit.
     */
    fun setMaximumOrder(maximumOrder: Int) {
        this.maximumOrder = maximumOrder
    }

    fun setMinimumOrder(minimumOrder: Int) {
        this.minimumOrder = minimumOrder
    }

    fun setStockAmount(stockAmount: Int) {
        this.stockAmount = stockAmount
    }

    fun setStockAvailable(stockAvailable: Boolean) {
        this.stockAvailable = stockAvailable
    }

    fun setTotalUnitCount(totalUnitCount: Int) {
        this.totalUnitCount = totalUnitCount
    }

    /**
     * Sets the maximum quantity allowed by the product's ancestor.
     */
    fun setAncestorMaximumOrderQuantity(maximumOrderQuantity: Int) {
        this.ancestorMaximumOrderQuantity = maximumOrderQuantity
    }

    /**
     * onQuantityUpdated comes from commitQuantity after typed input, and onQuantityChangedByUser
     * comes from the add and remove buttons.
     */
    interface QuantityListener {
        fun onQuantityUpdated(
            isSuccess: Boolean,
            quantity: Int,
            isStockNotAvailable: Boolean,
            isAncestorLimited: Boolean
        )

        fun onQuantityChangedByUser(
            isIncrement: Boolean, isUserChanged: Boolean, quantity: Int
        )
    }
}
