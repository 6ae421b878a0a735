/*
 * A product quantity stepper. When collapsed it shows a text button; when expanded it shows a plus
 * button next to a minus or delete icon and an editable count. Plus and minus steps and typed
 * counts are checked against minimumOrder, maximumOrder, stockAmount and stockAvailable, and the
 * results go to a QuantityChangeListener. counterAmount holds the last count pushed in through
 * setCounterAmount and is the fallback when typed input is rejected. The limit setters,
 * setCounterAmount and setListener should run before the user interacts, since the step and
 * validation code reads all of them.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product;

import app.databinding.EditFieldBinding;

import app.listeners.TextWatcherAdapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.transition.ChangeBounds;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.AppStyleables;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils2;
import de.lorbevik.business.android.aldi_at_ahead.utils.ScreenNavigationResolver;
import de.lorbevik.business.android.aldi_at_ahead.utils.StatusTextHelper;

import timber.log.Timber;

public class BigBasketButton extends ConstraintLayout {
    private QuantityChangeListener listener;
    private int margin;
    private int guidelineEnd;
    private int guidelineBegin;
    /**
     * Both limits start at 1, so until the setters run, a plus step beyond 1 counts as out of
     * range.
     */
    private int maximumOrder = 1;
    private int minimumOrder = 1;
    /**
     * Stays false until setStockAvailable(true) is called, and while false every plus step is out
     * of range.
     */
    private boolean stockAvailable;
    private int stockAmount;
    /**
     * Text form of the last setCounterAmount value. The steps and validation parse it, so it has
     * to be set before they run.
     */
    private String counterAmount;
    /**
     * Field text captured when the field gains focus. While it is non-empty, the next plus or
     * minus step starts from counterAmount instead of the typed text, and every step resets it to
     * empty.
     */
    private String pendingInput = "";
    private final EditFieldBinding binding;

    public BigBasketButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BigBasketButton(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        Context localContext = new ContextThemeWrapper(getContext(), R.style.Theme_App);
        LayoutInflater localInflater = LayoutInflater.from(getContext()).cloneInContext(localContext);
        binding = DataBindingUtil.inflate(localInflater, R.layout.edit_field, this, true);
        initialize(attrs);
    }

    /**
     * Only the primary button changes state; super is not called, so this layout and its edit text
     * keep their own state.
     */
    @Override
    public void setEnabled(boolean enabled) {
        binding.primaryButton.setEnabled(enabled);
    }

    private void initialize(AttributeSet attrs) {
        final TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, AppStyleables.BIG_BASKET_BUTTON_ATTRS);
        // The indices are positions in AppStyleables.BIG_BASKET_BUTTON_ATTRS, and missing
        // dimensions become 0.
        margin = styledAttributes.getDimensionPixelSize(2, 0);
        guidelineEnd = styledAttributes.getDimensionPixelSize(4, 0);
        guidelineBegin = styledAttributes.getDimensionPixelSize(0, 0);
        styledAttributes.recycle();
        initViews();
        setListeners();
    }

    private void initViews() {
        binding.startGuideline.setGuidelineBegin(guidelineBegin);
        setEditTextEnabled(ScreenNavigationResolver.getInstance().isEnabled());
    }

    public void setEditTextEnabled(boolean enabled) {
        binding.editText.setEnabled(enabled);
        binding.editText.setFocusable(enabled);
        binding.editText.setFocusableInTouchMode(enabled);
    }

    private void setListeners() {
        binding.primaryButton.setOnClickListener(this::onPlusClicked);
        binding.imageView.setOnClickListener(this::onMinusClicked);
        binding.editText.setOnEditorActionListener(this::onEditorAction);
        binding.editText.setOnFocusChangeListener(this::onFocusChanged);
        binding.editText.addTextChangedListener(new TextWatcherAdapter() {
            // An empty field drops the hint; otherwise the hint shows the parsed count, or 0 when
            // the text is not a number.
            @Override
            public void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (s.toString().isEmpty()){
                    binding.editText.setHint(null);
                } else {
                    binding.editText.setHint(binding.editText.getContext().getString(R.string.add_master_data_string_pcs, getQuantity()));
                }
            }
        });
    }

    private void onMinusClicked(View view) {
        // With counterAmount "3", anything typed after the field gained focus is ignored and minus
        // gives 2. Without captured input, text "5" gives 4.
        int minus = !pendingInput.isEmpty() ? Integer.parseInt(counterAmount) - 1 : getQuantity() - 1;
        pendingInput = "";
        if (minus >= minimumOrder) {
            binding.editText.setText(String.valueOf(minus));
            binding.editText.setHint(binding.editText.getContext().getString(R.string.add_master_data_string_pcs, minus));
        }
        // The listener hears the count left in the field, so at the minimum the unchanged value is
        // reported (1 stays 1). fromUser is false here, unlike in the plus path.
        if (listener != null) listener.onQuantityChanged(false, getQuantity());
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            validateQuantity();
            ViewUtils2.INSTANCE.hideKeyboard(binding.editText);
        }
        // Returning false lets the editor's default Done handling run as well.
        return false;
    }

    private void onFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            // This snapshot feeds pendingInput, and the two backgrounds mark the focused and
            // unfocused field.
            pendingInput = binding.editText.getText().toString();
            binding.editText.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_inset_rectangle_with_bottom_line_stroke));
        } else {
            binding.editText.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_inset_rectangle_with_bottom_line));
        }
    }

    private void onPlusClicked(View view) {
        int plus = !pendingInput.isEmpty() ? Integer.parseInt(counterAmount) + 1 : getQuantity() + 1;
        pendingInput = "";
        // With text "4", maximumOrder 10, stockAmount 6 and stock available, plus gives 5: the
        // field and hint show 5, and the listener gets (true, 5). At 6 the next step, 7, exceeds
        // the stock, so it goes to validateQuantity instead.
        if (!isOutOfRange(plus)) {
            binding.editText.setText(String.valueOf(plus));
            binding.editText.setHint(binding.editText.getContext().getString(R.string.add_master_data_string_pcs, plus));
            if (listener != null) listener.onQuantityChanged(true, plus);
        } else {
            validateQuantity();
            ViewUtils2.INSTANCE.hideKeyboard(binding.editText);
        }
    }

    private boolean isOutOfRange(int quantity) {
        return quantity > maximumOrder
                || quantity > stockAmount
                || !stockAvailable;
    }

    public void setButtonState(@NonNull ButtonState buttonState) {
        if (buttonState == ButtonState.EXPANDED) {
            expandButton();
        } else if (buttonState == ButtonState.COLLAPSED) {
            collapseButton();
        }
    }

    public void setText(String text) {
        binding.primaryButton.setText(text);
        binding.primaryButton.setContentDescription(text);
    }

    /**
     * Cloning from the edit_field layout resource restores the XML constraints. That also resets
     * the guideline, so its begin offset is applied again afterwards.
     */
    private void collapseButton() {
        binding.editText.setText(null);
        binding.primaryButton.setIcon(0);
        binding.primaryButton.setTextVisible(true);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(getContext(), R.layout.edit_field);
        constraintSet.applyTo(binding.rootLayout);
        binding.startGuideline.setGuidelineBegin(guidelineBegin);
        StatusTextHelper.setStatusText(binding.primaryButton, 0, false, binding.primaryButton.getText().getText().toString());
    }

    private void expandButton() {
        binding.editText.setBackgroundResource(R.drawable.big_basket_input_background);
        binding.editText.setTextColor(ContextCompat.getColor(getContext(), R.color.textPrimaryColor));
        binding.primaryButton.setIcon(R.drawable.ic_plus);
        binding.primaryButton.setTextVisible(false);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.rootLayout);
        // The image loses its end link and the edit text loses both horizontal links. Then the
        // guideline moves to guidelineEnd from the end, and the edit text sits between the image
        // and the guideline with margin on both sides.
        constraintSet.clear(binding.imageView.getId(), ConstraintSet.END);
        constraintSet.clear(binding.editText.getId(), ConstraintSet.START);
        constraintSet.clear(binding.editText.getId(), ConstraintSet.END);
        constraintSet.setGuidelineEnd(binding.startGuideline.getId(), guidelineEnd);
        constraintSet.connect(binding.editText.getId(), ConstraintSet.START, binding.imageView.getId(), ConstraintSet.END, margin);
        constraintSet.connect(binding.editText.getId(), ConstraintSet.END, binding.startGuideline.getId(), ConstraintSet.START, margin);
        constraintSet.connect(binding.imageView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        new ChangeBounds().setResizeClip(true);
        constraintSet.applyTo(binding.rootLayout);
    }

    public void setCounterAmount(int value) {
        binding.editText.setText(String.valueOf(value));
        binding.editText.setHint(binding.editText.getContext().getString(R.string.add_master_data_string_pcs, value));
        counterAmount = String.valueOf(value);

        // The minus/delete icon shows only for a positive count. At exactly minimumOrder it
        // becomes a delete icon, above it a minus icon, and below it keeps its previous image.
        if (value > 0) {
            binding.imageView.setVisibility(View.VISIBLE);
        } else {
            binding.imageView.setVisibility(View.GONE);
        }

        if (value == minimumOrder) {
            binding.imageView.setImageResource(R.drawable.ic_delete);
            StatusTextHelper.setToggleText(binding.imageView, true);
        } else if (value > minimumOrder) {
            binding.imageView.setImageResource(R.drawable.ic_minus);
            StatusTextHelper.setToggleText(binding.imageView, false);
        }
        // getQuantity reads back the value written above, so the status text reflects value.
        StatusTextHelper.setStatusText(binding.primaryButton, getQuantity(), binding.primaryButton.isEnabled(), binding.primaryButton.getText().getText().toString());
    }

    public void setListener(@NonNull QuantityChangeListener listener) {
        this.listener = listener;
    }

    public interface QuantityChangeListener {
        void onQuantityChanged(boolean fromUser, int quantity);

        void onQuantityClamped(boolean fromUser, int quantity, boolean isUpper);
    }

    /**
     * Resolves typed input in this order. A count of 0 or less, unparsable text, or text equal to
     * counterAmount restores counterAmount. A count over a limit is clamped to the stock or the
     * maximum. A count at or below the minimum is raised to minimumOrder. Any other count is
     * reported unchanged. With maximumOrder 10, stockAmount 5 and counterAmount "3", typing 8
     * reports (true, 5, true) and shows 5; with stockAmount 20, typing 12 reports the maximum, 10.
     * The listener must already be set.
     */
    private void validateQuantity() {
        if (getQuantity() <= 0 || counterAmount.equals(String.valueOf(binding.editText.getText()))) {
            binding.editText.setText(counterAmount);
            binding.editText.setHint(binding.editText.getContext().getString(R.string.add_master_data_string_pcs, Integer.valueOf(counterAmount)));
        } else if (exceedsLimits()) {
            if (isStockLimited()) {
                listener.onQuantityClamped(true, stockAmount, true);
                binding.editText.setText(String.valueOf(stockAmount));
                binding.editText.setHint(binding.editText.getContext().getString(R.string.add_master_data_string_pcs, stockAmount));
            } else {
                listener.onQuantityClamped(true, maximumOrder, true);
                // When maximumOrder is Integer.MAX_VALUE the field falls back to counterAmount,
                // although the listener has already received the maximum.
                if (maximumOrder != Integer.MAX_VALUE) {
                    binding.editText.setText(String.valueOf(maximumOrder));
                    binding.editText.setHint(binding.editText.getContext().getString(R.string.add_master_data_string_pcs, maximumOrder));
                } else {
                    binding.editText.setText(counterAmount);
                    binding.editText.setHint(binding.editText.getContext().getString(R.string.add_master_data_string_pcs, Integer.valueOf(counterAmount)));
                }
            }
        } else if (isMinimumOrder()) {
            listener.onQuantityClamped(true, minimumOrder, false);
            binding.editText.setText(String.valueOf(minimumOrder));
            binding.editText.setHint(binding.editText.getContext().getString(R.string.add_master_data_string_pcs, minimumOrder));
        } else {
            listener.onQuantityClamped(true, getQuantity(), false);
        }
    }

    private boolean exceedsLimits() {
        // && binds tighter than ||, so this is true when the count is over the maximum, over the
        // stock, or stock is unavailable and the count is not below counterAmount.
        return getQuantity() > maximumOrder || !stockAvailable && Integer.parseInt(counterAmount) <= getQuantity() || getQuantity() > stockAmount;
    }

    private boolean isStockLimited() {
        // Stock is the binding limit only when it is below maximumOrder and the typed count goes
        // past it.
        return stockAmount < maximumOrder && getQuantity() > stockAmount;
    }

    private int getQuantity() {
        // Empty, non-numeric or int-overflowing text yields 0 and a debug log.
        try {
            return Integer.parseInt(String.valueOf(binding.editText.getText()));
        } catch (NumberFormatException e) {
            Timber.d(e);
            return 0;
        }
    }

    private boolean isMinimumOrder() {
        // Also true at exactly minimumOrder, so typing the minimum itself goes through the clamp
        // branch.
        return getQuantity() <= minimumOrder;
    }

    public void setMaximumOrder(int maximumOrder) {
        this.maximumOrder = maximumOrder;
    }

    public void setStockAvailable(boolean stockAvailable) {
        this.stockAvailable = stockAvailable;
    }

    public void setStockAmount(int stockAmount) {
        this.stockAmount = stockAmount;
    }

    public void setMinimumOrder(int minimumOrder) {
        this.minimumOrder = minimumOrder;
    }

    /**
     * COLLAPSED shows the text-only button; EXPANDED shows the plus, minus and count controls.
     */
    public enum ButtonState {
        COLLAPSED, EXPANDED
    }
}
