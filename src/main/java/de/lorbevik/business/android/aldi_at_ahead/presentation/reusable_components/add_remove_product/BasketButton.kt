/*
 * A compound basket control that starts as a single add button and expands into a remove button,
 * an editable quantity field and a plus button, reporting each change to a QuantityListener. The
 * init block inflates the layout, reads two margins from styled attributes and wires click,
 * editor, text and focus listeners. The layout state is driven by a BasketButtonViewModel:
 * setViewModel and the countdown timer's finish both run executeViewModelAnimations, which turns
 * toState and fromState into a collapse or an expand. setViewModel must run before the timer
 * fires, because viewModel is lateinit.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView.OnEditorActionListener
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.InputFormBinding
import de.lorbevik.business.android.aldi_at_ahead.AppStyleables
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.setEnabledState
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import de.lorbevik.business.android.aldi_at_ahead.utils.ScreenNavigationResolver
import de.lorbevik.business.android.aldi_at_ahead.utils.setStatusText
import de.lorbevik.business.android.aldi_at_ahead.utils.setToggleText
import app.listeners.TextWatcherAdapter
import timber.log.Timber
import app.basket.BasketButtonViewModel

class BasketButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * This holds the pending countdown so that a new start or a stop can cancel it first, which
     * keeps at most one timer live.
     */
    private var actionTimer: CountDownTimer? = null
    private val binding: InputFormBinding
    /**
     * This pixel offset for the start guideline is restored whenever the button collapses.
     */
    private var addStartMargin = 0
    /**
     * This pixel gap is placed on both sides of the counter when expandButton chains the three
     * children.
     */
    private var counterCollapsedMargins = 0
    private var hasStock = false
    private var listener: QuantityListener? = null
    private lateinit var viewModel: BasketButtonViewModel
    /**
     * This is the last committed quantity as text; the editor puts it back when an entry is
     * rejected, and the plus and minus buttons count from it after a manual entry.
     */
    private var quantity = ""
    /**
     * This holds the field text captured when the field gained focus; while it is non-empty, the
     * next plus or minus press counts from quantity rather than the field and then clears it.
     */
    private var quantityManualEntry = ""
    /**
     * Both limits keep these defaults until their setters run; with maximumOrder at 0, an add
     * press that yields a positive quantity fails the newQuantity <= maximumOrder check.
     */
    private var minimumOrder = 1
    private var maximumOrder = 0

    /**
     * The constraints are reset to those in R.layout.input_form; the guideline offset is then set
     * again after applyTo so that the runtime margin is the one in effect.
     */
    private fun collapseButton() {
        binding.counter.setText(null)
        binding.addButton.setIcon(0)
        binding.addButton.setTextVisible(true)
        val constraintSet = ConstraintSet()
        constraintSet.clone(context, R.layout.input_form)
        constraintSet.applyTo(binding.formLayout)
        binding.startGuideline.setGuidelineBegin(addStartMargin)
    }

    /**
     * Example: when the timer finishes, toState becomes COUNTEREXPANDED, so fromState is recorded
     * as COUNTEREXPANDED, toState moves to START_TIMER and the view expands. A later call with
     * START_TIMER only expands and leaves both states unchanged. EXPANDED also starts the timer,
     * so after 3000 ms the view goes through the COUNTEREXPANDED branch.
     */
    private fun executeViewModelAnimations() {
        viewModel.toState?.let {
            when {
                ButtonState.EXPANDED == viewModel.toState -> {
                    viewModel.fromState = ButtonState.EXPANDED
                    viewModel.toState = null
                    expandButton()
                    startCounter()
                }
                ButtonState.COLLAPSED == viewModel.toState -> {
                    viewModel.fromState = ButtonState.COLLAPSED
                    viewModel.toState = null
                    collapseButton()
                }
                ButtonState.COUNTEREXPANDED == viewModel.toState -> {
                    viewModel.fromState = ButtonState.COUNTEREXPANDED
                    viewModel.toState = ButtonState.START_TIMER
                    expandButton()
                }
                ButtonState.START_TIMER == viewModel.toState -> {
                    expandButton()
                }
            }
        }
            ?: run {
                // With no pending target, the last state is replayed: COLLAPSED stays collapsed,
                // and any other state expands and is recorded as COUNTEREXPANDED.
                if (ButtonState.COLLAPSED == viewModel.fromState) {
                    collapseButton()
                } else {
                    expandButton()
                    viewModel.fromState = ButtonState.COUNTEREXPANDED
                }
            }
    }

    private fun expandButton() {
        // When the first item has just been added through an accessibility-focused add button,
        // focus moves to the remove button, which takes the add button's place at the start.
        if (binding.addButton.isAccessibilityFocused && quantity == minimumOrder.toString()) {
            ViewUtils.requestAccessibilityFocus(binding.removeButton)
        }
        binding.counter.visibility = View.VISIBLE
        binding.counter.setBackgroundResource(R.drawable.basket_input_field_border)
        binding.counter.setTextColor(
            ContextCompat.getColor(
                context, R.color.colorAccentSecondary
            )
        )
        binding.addButton.setIcon(R.drawable.ic_plus)
        binding.addButton.setTextVisible(false)

        // In the expanded state the add button shrinks to its plus icon and fills the height.
        binding.addButton.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT
        )

        val constraintSet = ConstraintSet()
        // The clone comes from the current layout, and the old horizontal links are cleared before
        // the children are chained remove, counter, add across the parent.
        constraintSet.clone(binding.formLayout)
        constraintSet.setVisibility(binding.addButton.id, View.VISIBLE)
        constraintSet.setVisibility(binding.removeButton.id, View.VISIBLE)
        constraintSet.clear(binding.removeButton.id, ConstraintSet.END)
        constraintSet.clear(binding.counter.id, ConstraintSet.START)
        constraintSet.clear(binding.counter.id, ConstraintSet.END)
        constraintSet.clear(binding.addButton.id, ConstraintSet.END)
        constraintSet.connect(
            binding.counter.id, ConstraintSet.START, binding.removeButton.id,
            ConstraintSet.END, counterCollapsedMargins
        )
        constraintSet.connect(
            binding.counter.id, ConstraintSet.END, binding.addButton.id,
            ConstraintSet.START, counterCollapsedMargins
        )
        constraintSet.connect(binding.removeButton.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraintSet.connect(
            binding.addButton.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END
        )
        constraintSet.applyTo(binding.formLayout)
    }

    // Parses the counter text; 0 if it is not a number.
    private fun getQuantity(): Int = try {
        binding.counter.text.toString().toInt()
    } catch (e: NumberFormatException) {
        Timber.d(e)
        0
    }

    private fun initViews() {
        binding.startGuideline.setGuidelineBegin(addStartMargin)
        // The field is editable only while ScreenNavigationResolver reports enabled;
        // setEditTextEnabled also sets focusability so that a disabled field cannot take focus.
        setEditTextEnabled(ScreenNavigationResolver.getInstance().isEnabled)
    }

    private fun initialize(attrs: AttributeSet?) {
        // Values are read by index from the styleable, and the TypedArray is recycled once both
        // are read, as Android requires.
        val attributes = context.obtainStyledAttributes(attrs, AppStyleables.BasketButton)
        counterCollapsedMargins = attributes.getDimensionPixelSize(2, 0)
        addStartMargin = attributes.getDimensionPixelSize(0, 0)
        attributes.recycle()
        initViews()
        setListeners()
    }

    private val isMaximumOrder: Boolean
        /**
         * This counts only while hasStock is true, so without stock onEditorActionDone never takes
         * the maximum branch.
         */
        private get() = getQuantity() >= maximumOrder && hasStock
    private val isMinimumOrder: Boolean
        private get() = getQuantity() <= minimumOrder

    /**
     * Example with min 1, max 10 and stock: typing 15 reports limit 10 and sets the field to 10;
     * typing 1 reports the minimum and keeps 1; typing 4 reports 4. A maximum of Int.MAX_VALUE
     * leaves the typed text as the quantity.
     */
    private fun onEditorActionDone() {
        if (isMaximumOrder) {
            listener?.onOrderLimitReached(true, maximumOrder, true)
            if (maximumOrder != Int.MAX_VALUE) {
                quantity = maximumOrder.toString()
            }
            binding.counter.setText(quantity)
            binding.counter.hint = binding.counter.context.getString(R.string.item_in_basket, quantity.toInt())
        } else if (isMinimumOrder) {
            quantity = minimumOrder.toString()
            listener?.onOrderLimitReached(true, minimumOrder, false)
            binding.counter.setText(quantity)
            binding.counter.hint = binding.counter.context.getString(R.string.item_in_basket, quantity.toInt())
        } else {
            listener?.onOrderLimitReached(true, getQuantity(), false)
        }
    }

    private fun setEditTextEnabled(enabled: Boolean) {
        binding.counter.setEnabledState(enabled)
        binding.counter.isFocusable = enabled
    }

    private fun setListeners() {
        setOnClickListener()
        binding.counter.setOnEditorActionListener(OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // An entry is committed only if it parses to a positive number that differs from
                // the committed text; otherwise the committed quantity is written back.
                if (getQuantity() > 0 && quantity != binding.counter.text.toString()) {
                    quantity = binding.counter.text.toString()
                    onEditorActionDone()
                } else {
                    binding.counter.setText(quantity)
                    binding.counter.hint =
                        binding.counter.context.getString(R.string.item_in_basket, quantity.toInt())
                }
                // In both cases the keyboard is hidden and focus is cleared, which fires the focus
                // listener and restarts the timer; returning false lets default Done handling
                // continue.
                val imm = binding.counter.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(windowToken, 0)
                binding.counter.clearFocus()
            }
            false
        })
        binding.counter.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The hint follows the typed number as the user edits and is cleared for empty
                // text.
                if (s.isEmpty()) {
                    binding.counter.hint = null
                } else {
                    val quantity = s.toString().toInt()
                    binding.counter.hint =
                        binding.counter.context
                            .getString(R.string.item_in_basket, quantity)
                }
            }
        })
        binding.counter.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                quantityManualEntry = binding.counter.text.toString()
                binding.counter.setSelection(binding.counter.text.toString().length)
            }
            listener?.onFocusChanged(hasFocus)
            if (hasFocus) {
                // The timer is paused while the user types so the layout does not change
                // underneath them, and it restarts when focus leaves.
                stopCounter()
                binding.counter.background = ContextCompat.getDrawable(
                    context, R.drawable.basket_input_field_border_focus
                )
            } else {
                startCounter()
                binding.counter.background = ContextCompat.getDrawable(
                    context, R.drawable.basket_input_field_border_unfocus
                )
            }
        }
    }

    private fun setOnClickListener() {
        binding.addButton.setOnClickListener {
            stopCounter()
            // Example: with quantity "3" after a manual entry the result is 4 whatever the field
            // shows; otherwise a field showing 3 also gives 4.
            val newQuantity = if (quantityManualEntry.isNotEmpty()) {
                val manualQuantity = quantity.toInt() + 1
                quantityManualEntry = ""
                manualQuantity
            } else {
                getQuantity() + 1
            }
            // The field is updated only within the limit and with stock; reaching the maximum
            // exactly disables the add button. The listener receives newQuantity even when the
            // update was skipped.
            if (newQuantity <= maximumOrder && hasStock) {
                binding.counter.setText(newQuantity.toString())
                binding.counter.hint = binding.counter.context.getString(R.string.item_in_basket, newQuantity)
                if (newQuantity == maximumOrder) {
                    setEnabled(false)
                }
            }
            listener?.onQuantityChanged(true, newQuantity)
            KeyboardUtils.hideSoftInputWithFlags(context, binding.counter)
        }
        binding.removeButton.setOnClickListener {
            stopCounter()
            val newQuantity = if (quantityManualEntry.isNotEmpty()) {
                val manualQuantity = quantity.toInt() - 1
                quantityManualEntry = ""
                manualQuantity
            } else {
                getQuantity() - 1
            }
            // The check reads the field before any update, so a field already at the minimum is
            // not lowered. The listener gets the value read after the update, for example 2 when
            // stepping from 3, or 1 unchanged at a minimum of 1.
            if (getQuantity() > minimumOrder) {
                binding.counter.setText(newQuantity.toString())
                binding.counter.hint = binding.counter.context.getString(R.string.item_in_basket, newQuantity)
            }
            listener?.onQuantityChanged(false, getQuantity())
        }
    }

    // Re-applies the counter state once the timer runs out without interaction.
    private fun startCounter() {
        actionTimer?.cancel()
        // The timer is one-shot: ticks every 300 ms do nothing, and only the finish after 3000 ms
        // acts.
        actionTimer = object : CountDownTimer(TIMER_DURATION.toLong(), TIMER_CHECK.toLong()) {
            override fun onTick(millisUntilFinished: Long) = Unit

            override fun onFinish() {
                viewModel.toState = ButtonState.COUNTEREXPANDED
                executeViewModelAnimations()
            }
        }.also { it.start() }
    }

    private fun stopCounter() {
        actionTimer?.cancel()
    }

    fun setCounterAmount(amount: Int) {
        quantity = amount.toString()
        if (amount > 0) {
            // Collapsing first resets the constraints from the layout file before expandButton
            // builds the expanded chain.
            collapseButton()
            expandButton()
            startCounter()
            binding.counter.setText(amount.toString())
            binding.counter.hint = binding.counter.context.getString(R.string.item_in_basket, amount)
            binding.removeButton.show()
        } else {
            collapseButton()
            binding.removeButton.hide()
        }
        // At the minimum the remove button shows the trash icon, and above it the minus icon; an
        // amount between 1 and the minimum leaves the icon as it was.
        if (amount == minimumOrder) {
            binding.removeButton.setImageResource(R.drawable.ic_trash)
            binding.removeButton.setToggleText(true)
        } else if (amount > minimumOrder) {
            binding.removeButton.setImageResource(R.drawable.ic_minus)
            binding.removeButton.setToggleText(false)
        }
    }

    override fun setEnabled(isEnabled: Boolean) {
        // Only the add button is affected, and its status text gets the current field quantity;
        // the container's own enabled state is not changed.
        binding.addButton.setStatusText(getQuantity(), isEnabled, binding.addButton.getText())
        binding.addButton.setEnabledState(isEnabled)
    }

    fun setListener(listener: QuantityListener) {
        this.listener = listener
    }

    fun setMaximumOrder(maximumOrder: Int) {
        this.maximumOrder = maximumOrder
    }

    fun setMinimumOrder(minimumOrder: Int) {
        this.minimumOrder = minimumOrder
    }

    fun setStockAvailable(hasStock: Boolean) {
        this.hasStock = hasStock
    }

    fun setText(buttonText: String) {
        binding.addButton.setText(buttonText)
        binding.addButton.contentDescription = buttonText
    }

    fun setViewModel(model: BasketButtonViewModel) {
        this.viewModel = model
        // A running timer is cancelled before the new model's state is applied, so it cannot fire
        // against the new model.
        stopCounter()
        executeViewModelAnimations()
    }

    /**
     * isIncrementing is true for add presses and editor commits and false for remove presses.
     */
    interface QuantityListener {
        fun onQuantityChanged(isIncrementing: Boolean, currentAmount: Int)
        fun onFocusChanged(hasFocus: Boolean)
        fun onOrderLimitReached(isIncrementing: Boolean, orderLimit: Int, isMaximumAmountReached: Boolean)
    }

    enum class ButtonState {
        COLLAPSED, EXPANDED, COUNTEREXPANDED, START_TIMER
    }

    companion object {
        private const val TIMER_CHECK = 300
        /**
         * Durations are in milliseconds as passed to CountDownTimer.
         */
        private const val TIMER_DURATION = 3000
    }

    init {
        // Children are inflated through a cloned inflater wrapped in R.style.CustomButton, so they
        // take that theme; binding has to exist before initialize reads and wires the views.
        val contextThemeWrapper = ContextThemeWrapper(context, R.style.CustomButton)
        val layoutInflater = LayoutInflater.from(context).cloneInContext(contextThemeWrapper)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.input_form, this, true)
        initialize(attrs)
    }
}
