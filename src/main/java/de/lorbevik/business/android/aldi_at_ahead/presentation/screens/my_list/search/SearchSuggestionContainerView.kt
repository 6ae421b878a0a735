/*
 * Lets the user type a product search term into a text field and shows a suggestion list below it,
 * with a character counter, a done label and a clear icon. Setup happens in two stages:
 * construction inflates the layout and configures the counter, while setSearchListener later
 * builds the adapter, attaches the input listeners and creates the debounced search runnable. Each
 * text change goes through updateSuggestions, which puts one entry for the typed text into the
 * list and then asks SearchSuggestionViewListener to search, either after a delay or at once. The
 * host then replaces the list through setSuggestionListItems and reports selection changes back
 * through updateSuggestionItem or setSuggestionSelected. Focus changes, the back key and a
 * keyboard-height check based on global layout all hide the list once the input is empty.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search

import app.databinding.SuggestionsBaseBinding
import app.listeners.TextWatcherAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.SimpleItemAnimator
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionChecker
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.enable
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.setOnThrottledClickListener
import facet.FacetItem as MyListSuggestionViewModel

/**
 * Acts as its own adapter click listener and keyboard visibility listener, so setSearchListener
 * must be called before any input or method that touches the adapter, the host listener or the
 * runnable.
 */
class SearchSuggestionContainerView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs), MySuggestionAdapter.SuggestionClickListener, MySuggestionAdapter.SelectionListener {

    /**
     * Holds the last text passed to updateSuggestions without trimming, so the delayed runnable
     * reads the latest value when it fires.
     */
    var searchTerm: String = ""
        private set

    private lateinit var binding: SuggestionsBaseBinding
    private var textLength = 0
    /**
     * Replaced rather than mutated on each update, so positions refer to whichever list was
     * submitted last.
     */
    private var suggestionItems: List<MyListSuggestionViewModel> = ArrayList()

    private lateinit var myListSuggestionAdapter: MySuggestionAdapter
    private lateinit var searchSuggestionViewListener: SearchSuggestionViewListener
    /**
     * Records the position of the last clicked suggestion so the host can read it after
     * onSuggestionSelected.
     */
    var suggestionItemClickedPosition: Int = 0
        private set
    private lateinit var onKeyboardVisibilityListener: MySuggestionAdapter.SelectionListener
    /**
     * Assigned in setSearchListener. Typing cancels and reposts it, so only the last keystroke in
     * a burst starts a search.
     */
    private lateinit var postToSearchDelayRunnable: Runnable
    private val handler = Handler(Looper.getMainLooper())

    init {
        initViews()
    }

    private fun initViews() {
        // Inflates through a cloned inflater with a themed context, so the inflated views pick up
        // R.style.MyListTextStyle. The layout is attached directly to this LinearLayout.
        val wrapper = ContextThemeWrapper(context, R.style.MyListTextStyle)
        val localInflater = LayoutInflater.from(context).cloneInContext(wrapper)
        binding = DataBindingUtil.inflate(localInflater, R.layout.view_suggestion_list, this, true)

        val maxLetterCount = SEARCH_INPUT_MAX_LENGTH
        val inputFilters: Array<InputFilter> = arrayOf(InputFilter.LengthFilter(maxLetterCount))
        binding.textInput.hint = context.getString(R.string._product_search_hint)
        // The counter is split into two texts: the title shows the limit, for example "/60", and
        // the value shows the remaining count, which starts at 60 because textLength is 0 here.
        binding.suggestions.titleText.text = "/${maxLetterCount}"
        binding.suggestions.valueText.text =
            String.format("%s", maxLetterCount - textLength)
        ViewUtils.setContentDescription(
            binding.suggestions.titleText,
            String.format(
                "%s %s %s",
                " / ",
                maxLetterCount,
                binding.suggestions.titleText.context.resources.getString(R.string.unit_letters)
            )
        )

        // The LengthFilter stops the field from accepting more than SEARCH_INPUT_MAX_LENGTH
        // characters, so the remaining count does not drop below zero through typing.
        binding.textInput.filters = inputFilters
        binding.label.text = context.getString(R.string.search_done)
        binding.label.paintFlags = binding.label.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        ViewUtils.setContentDescription(binding.icon, context.getString(R.string._close))
    }

    private fun setupAdapter(suggestionClickListener: MySuggestionAdapter.SuggestionClickListener) {
        myListSuggestionAdapter = MySuggestionAdapter(suggestionClickListener)
        binding.priceLabel.suggestionRecycler.adapter = myListSuggestionAdapter
        // Turning off change animations stops notifyItemChanged, used for selection updates, from
        // cross-fading the row.
        if (binding.priceLabel.suggestionRecycler.itemAnimator != null) {
            (binding.priceLabel.suggestionRecycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        setupButtons()
        // Returns false so the RecyclerView still handles the touch for scrolling and clicks after
        // the keyboard is hidden.
        binding.priceLabel.suggestionRecycler.setOnTouchListener { _, _ ->
            KeyboardUtils.hideSoftInputWithFlags(context, binding.textInput)
            false
        }

        // When the user confirms on the keyboard, an empty field closes the list and a non-empty
        // one searches right away without the debounce.
        binding.textInput.setOnEditorActionListener { _, _, _ ->
            when {
                inputText.isEmpty() -> {
                    binding.priceLabel.root.visibility = View.GONE
                    hideSuggestions()
                }
                else -> {
                    updateSuggestions(inputText, false)
                    KeyboardUtils.hideSoftInputWithFlags(
                        context,
                        binding.textInput,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                }
            }
            false
        }

        // Runs for every edit, including setText("") from closeSearch and the clear icon, so those
        // calls also reset the list and the counter.
        binding.textInput.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                when {
                    editable.toString().isEmpty() -> {
                        binding.icon.visibility = View.GONE
                        binding.priceLabel.suggestionsContent.visibility = View.GONE
                    }
                    else -> {
                        binding.icon.visibility = View.VISIBLE
                        binding.suggestions.root.visibility = View.VISIBLE
                        binding.priceLabel.suggestionsContent.visibility = View.VISIBLE
                    }
                }
                updateSuggestions(editable.toString(), true)
            }
        })

        // The back key closes the list only while the field is empty. With text present, the event
        // is left alone.
        binding.textInput.setOnKeyPreIme { _, keyEvent ->
            if (keyEvent.keyCode == KeyEvent.KEYCODE_BACK && inputText.isEmpty()) {
                binding.priceLabel.root.visibility = View.GONE
                hideSuggestions()
            }
        }

        binding.textInput.onFocusChangeListener =
            View.OnFocusChangeListener { _: View?, isFocused: Boolean ->
                if (isFocused) {
                    registerKeyboardListener()
                    showSuggestionList()
                    showDoneButton()
                    binding.suggestions.root.visibility = View.VISIBLE
                    // The keyboard is shown after 100 ms rather than at once, so the request comes
                    // after the focus change has been handled.
                    binding.textInput.postDelayed({
                        KeyboardUtils.showSoftInputWithFlags(
                            context,
                            binding.textInput,
                            0
                        )
                    }, 100L)
                } else {
                    // On losing focus, an empty field closes the whole search. closeSearch also
                    // removes this listener, so it does not fire again.
                    if (inputText.isEmpty() && !binding.textInput.hasFocus()) {
                        binding.suggestions.root.visibility = View.GONE
                        closeSearch(false)
                    }
                }
            }
    }

    private fun showSuggestionList() {
        binding.priceLabel.root.visibility = View.VISIBLE
    }

    private fun hideSuggestions() {
        hideDoneButton()
        binding.suggestions.root.visibility = View.GONE
        binding.textInput.clearFocus()
    }

    private fun showDoneButton() {
        binding.label.visibility = View.VISIBLE
    }

    private fun hideDoneButton() {
        binding.label.visibility = View.GONE
    }

    /**
     * Falls back to an empty string when the field has no text.
     */
    private val inputText: String
        get() = binding.textInput.text?.toString() ?: ""

    /**
     * Rebuilds the list from scratch. For example, "milk" (4 characters) submits one entry holding
     * "milk", schedules a search because the trimmed length is over 2, and sets the counter to 56.
     * "ab" submits the entry but requests no search. Three spaces trim to empty and fall into the
     * second branch, which submits an empty list and shows 57.
     */
    private fun updateSuggestions(inputText: String, delayed: Boolean) {
        textLength = inputText.length
        searchTerm = inputText
        suggestionItems = ArrayList()
        if (searchTerm.trim().isNotEmpty() && inputText.isNotEmpty()) {
            // Text longer than 60 characters leaves the list, the counter and any pending search
            // unchanged.
            if (textLength <= SEARCH_INPUT_MAX_LENGTH) {
                (suggestionItems as ArrayList<MyListSuggestionViewModel>).add(
                    0,
                    MyListSuggestionViewModel(
                        "%s".format(0),
                        searchTerm,
                        "",
                        "FREETEXT",
                        false,
                        -1
                    )
                )
                myListSuggestionAdapter.submitList(suggestionItems)
                // The trimmed length must be over 2 before any search is sent. The runnable later
                // checks the untrimmed searchTerm again.
                if (inputText.trim().length > 2) {
                    if (delayed) {
                        handler.removeCallbacks(postToSearchDelayRunnable)
                        handler.postDelayed(postToSearchDelayRunnable, SEARCH_DELAY)
                    } else {
                        handler.removeCallbacks(postToSearchDelayRunnable)
                        searchSuggestionViewListener.onSearchRequested(searchTerm)
                    }
                }
                binding.suggestions.valueText.text = String.format("%s", SEARCH_INPUT_MAX_LENGTH - textLength)
            }
        } else if (textLength > 0) {
            myListSuggestionAdapter.submitList(suggestionItems)
            binding.suggestions.valueText.text = String.format("%s", SEARCH_INPUT_MAX_LENGTH - textLength)
        } else {
            myListSuggestionAdapter.submitList(suggestionItems)
            binding.suggestions.valueText.text = String.format("%s", SEARCH_INPUT_MAX_LENGTH)
        }
    }

    private val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        object : ViewTreeObserver.OnGlobalLayoutListener {
            // Keeps the last reported state so the listener is called only when visibility flips,
            // not on every layout pass.
            private var keyboardVisible = false
            private val visibleFrame = Rect()
            override fun onGlobalLayout() {
                // The keyboard counts as visible when it hides at least 148dp of the window
                val keyboardRatio: Float = 148F
                val threshold = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    keyboardRatio,
                    binding.textInput.resources.displayMetrics
                ).toInt()
                binding.textInput.getWindowVisibleDisplayFrame(visibleFrame)
                // The hidden height is the root view height minus the visible frame height. For
                // example, a root of 2400 px with a visible frame from 0 to 1500 gives 900, and at
                // a density of 2.75 the threshold is 407, so the keyboard counts as visible.
                val diff =
                    binding.textInput.rootView.height - (visibleFrame.bottom - visibleFrame.top)
                val isVisible = diff >= threshold
                if (isVisible == keyboardVisible) {
                    return
                }
                keyboardVisible = isVisible
                onKeyboardVisibilityListener.onKeyboardVisibilityChanged(isVisible)
            }
        }

    private fun setKeyboardVisibilityListener(keyboardVisibilityListener: MySuggestionAdapter.SelectionListener) {
        this.onKeyboardVisibilityListener = keyboardVisibilityListener
        // Removing before adding keeps a single registration, since this runs every time the input
        // gains focus.
        binding.textInput.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        binding.textInput.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    private fun registerKeyboardListener() {
        // Keyboard tracking through global layout is set up only when
        // PermissionChecker.isSdkAtLeast33() is true.
        if (PermissionChecker.isSdkAtLeast33()) {
            setKeyboardVisibilityListener(this)
        }
    }

    override fun onSuggestionClick(position: Int, item: MyListSuggestionViewModel) {
        suggestionItemClickedPosition = position
        // Toggles the flag on the item object itself, then reports the new state. The host can
        // confirm or revert it through updateSuggestionItem.
        item.isSelected = !item.isSelected
        searchSuggestionViewListener.onSuggestionSelected(position, item.isSelected, item)
    }

    fun notifySuggestionChanged(position: Int, updatedItem: MyListSuggestionViewModel) {
        // Passes the item as a change payload, which the adapter receives as the payload of a
        // partial rebind.
        myListSuggestionAdapter.notifyItemChanged(position, updatedItem)
    }

    fun updateSuggestionItem(position: Int, updatedItem: MyListSuggestionViewModel) {
        // Ignores positions outside the current list, which can happen after the list has been
        // replaced.
        if (suggestionItems.size > position) {
            suggestionItems[position].isSelected = updatedItem.isSelected
            notifySuggestionChanged(position, updatedItem)
        }
    }

    fun focusTextInput() {
        binding.textInput.enable()
        binding.textInput.requestFocus()
        // Puts the cursor at the end of the existing text.
        binding.textInput.setSelection(inputText.length)
    }

    fun restoreFocus() {
        if (binding.textInput.isFocused) {
            // Reopens the keyboard after 500 ms, and only if the field still has focus when this
            // is called.
            Handler(Looper.getMainLooper()).postDelayed({
                KeyboardUtils.showSoftInputWithFlags(context, binding.textInput)
            }, 500L)
        }
    }

    fun setSuggestionSelected(position: Int, selected: Boolean) {
        KeyboardUtils.hideSoftInputWithFlags(context, binding.textInput)
        // Has no bounds check, so position must index the current suggestionItems.
        suggestionItems[position].isSelected = selected
        notifySuggestionChanged(position, suggestionItems[position])
    }

    fun showAddedMessage(position: Int, added: Boolean, itemCount: Int, maxItemCount: Int) {
        (binding.priceLabel.suggestionRecycler.findViewHolderForAdapterPosition(position) as MySuggestionAdapter.SuggestionViewHolder?)?.apply {
            showAddedMessage({
                (this@SearchSuggestionContainerView.binding.priceLabel.suggestionRecycler.findViewHolderForAdapterPosition(
                    position
                ) as MySuggestionAdapter.SuggestionViewHolder?)?.apply {
                    showAddedText()
                }
            }, added, itemCount.toString(), maxItemCount.toString())
        }
    }

    private fun setupButtons() {
        binding.label.setOnThrottledClickListener {
            KeyboardUtils.hideSoftInputWithFlags(context, binding.textInput)
            closeSearch(false)
        }
        binding.icon.setOnThrottledClickListener {
            // Clearing the text goes through the text watcher, which hides the icon and empties
            // the list, while focus and the keyboard stay on the field.
            binding.textInput.setText("")
            binding.textInput.requestFocus()
            KeyboardUtils.showSoftInputWithFlags(
                context,
                binding.textInput,
                0
            )
        }
    }

    fun closeSearch(fromAdapterClick: Boolean) {
        binding.priceLabel.root.visibility = View.GONE
        binding.textInput.setText("")
        // Removing the focus listener stops the cleared, unfocused field from calling closeSearch
        // a second time.
        binding.textInput.onFocusChangeListener = null
        KeyboardUtils.hideSoftInputWithFlags(context, binding.textInput)
        searchSuggestionViewListener.onSearchDismissed(fromAdapterClick)
    }

    /**
     * The keyboard visibility callback: false means the keyboard was hidden.
     */
    override fun onKeyboardVisibilityChanged(selected: Boolean) {
        // Only an empty field closes the list here. The layout listener is removed as well, and
        // the next focus gain registers it again.
        if (!selected) {
            when {
                inputText.isEmpty() -> {
                    binding.priceLabel.root.visibility = View.GONE
                    hideSuggestions()
                    binding.textInput.viewTreeObserver.removeOnGlobalLayoutListener(
                        globalLayoutListener
                    )
                }
            }
        }
    }

    fun setSearchListener(searchSuggestionViewListener: SearchSuggestionViewListener) {
        this.searchSuggestionViewListener = searchSuggestionViewListener
        // Order matters: the adapter and listeners must exist before the runnable is created and
        // before the posted focus request fires the focus listener.
        setupAdapter(this)
        setupListeners()
        postToSearchDelayRunnable = Runnable {
            if (searchTerm.length > 2) {
                this.searchSuggestionViewListener.onSearchRequested(searchTerm)
            }
        }
        // Focus is requested on a later main-thread pass, after this setup call returns.
        Handler(Looper.getMainLooper()).post {
            binding.textInput.requestFocus()
        }
    }

    fun setSuggestionListItems(suggestionItems: List<MyListSuggestionViewModel>) {
        // Replaces the list that holds the typed-text entry, so later position updates index the
        // host's list.
        this.suggestionItems = suggestionItems
        myListSuggestionAdapter.submitList(suggestionItems)
        showSuggestionList()
    }

    /**
     * Implemented by the host, which receives search requests, selection toggles and dismissal.
     */
    interface SearchSuggestionViewListener {
        fun onSearchRequested(term: String)
        fun onSuggestionSelected(position: Int, selected: Boolean, suggestionItem: MyListSuggestionViewModel)
        fun onSearchDismissed(fromAdapterClick: Boolean)
    }

    companion object {
        /**
         * Caps the input length and sets the counter total. SEARCH_DELAY is the debounce time in
         * milliseconds before a typed search is sent.
         */
        private const val SEARCH_INPUT_MAX_LENGTH = 60
        private const val SEARCH_DELAY = 1000L
    }
}
