/*
 * Compound bar with a filter button on the left layout and a sort button on the right, inflated
 * into itself with the app theme. XML attributes give each button's text and visibility, and
 * setButtons checks and applies them. Clicks on either side go to an optional SortFilterListener.
 * Callers can later change the filter text and its colour, the enabled look, and a filter count.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.sort_filter_bar;

import app.databinding.ProductCardBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.AppStyleables;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.UiUtils;

public class SortFilterBar extends ConstraintLayout {

    private ProductCardBinding binding;

    @Nullable
    private String filterButtonText;
    @Nullable
    private String sortButtonText;
    /**
     * Both flags stay false and both texts stay null when the bar is built without attributes.
     * setButtons then hides both buttons without throwing.
     */
    private boolean filterButtonVisible;
    private boolean sortButtonVisible;

    private SortFilterListener listener;

    public SortFilterBar(Context context) {
        this(context, null, 0);
    }

    public SortFilterBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SortFilterBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(attrs);
    }

    public interface SortFilterListener {
        void onFilterClicked();
        void onSortClicked();
    }

    /**
     * Taps that arrive before a listener is set are ignored.
     */
    private void onFilterButtonClicked() {
        if (listener != null) {
            listener.onFilterClicked();
        }
    }

    private void onSortButtonClicked() {
        if (listener != null) {
            listener.onSortClicked();
        }
    }

    private void initialize(AttributeSet attrs) {
        ContextThemeWrapper themeWrapper = new ContextThemeWrapper(getContext(), R.style.Theme_App);
        LayoutInflater inflater = LayoutInflater.from (getContext()).cloneInContext(themeWrapper);
        binding = DataBindingUtil.inflate(inflater, R.layout.product_card, this, true);

        if (attrs != null) {
            // Indexes follow AppStyleables.SORT_FILTER_BAR: 0 filter text, 1 filter visible, 2
            // sort visible, 3 sort text. Both buttons default to visible, so an XML use that omits
            // either text makes setButtons throw during inflation.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, AppStyleables.SORT_FILTER_BAR);

            sortButtonVisible = typedArray.getBoolean(2, true);
            filterButtonVisible = typedArray.getBoolean(1, true);
            filterButtonText = typedArray.getString(0);
            sortButtonText = typedArray.getString(3);

            // The values are already copied into fields, so the TypedArray can be returned here.
            typedArray.recycle();
        }
        setButtons(sortButtonText, filterButtonText, filterButtonVisible, sortButtonVisible);

        setListeners();
    }

    private void setListeners() {
        UiUtils.setClickAction(binding.leftLayout, this::onFilterButtonClicked);
        UiUtils.setClickAction(binding.rightLayout, this::onSortButtonClicked);
    }

    /**
     * Mind the argument order: sort text comes before filter text, but filter visibility comes
     * before sort visibility. A visible button without text is rejected with
     * IllegalArgumentException before any view changes.
     */
    public void setButtons(String sortButtonText, String filterButtonText, boolean filterButtonVisible, boolean sortButtonVisible) {
        if (filterButtonVisible && filterButtonText == null) {
            throw new IllegalArgumentException("If Filter button is visible attribute filterButtonText must be set");
        }

        if (sortButtonVisible && sortButtonText == null) {
            throw new IllegalArgumentException("If Sort button is visible attribute sortButtonText must be set");
        }

        binding.subtitleText.setText(filterButtonText);
        binding.valueText.setText(sortButtonText);
        binding.leftLayout.setVisibility(filterButtonVisible ? VISIBLE: GONE);
        binding.rightLayout.setVisibility(sortButtonVisible ? VISIBLE: GONE);
        // The sort side's content description joins its text with the localized sort-by string,
        // for example "Price Sort by".
        binding.rightLayout.setContentDescription(String.format("%s %s", sortButtonText, binding.getRoot().getContext().getString(R.string.sort_by)));
    }

    public void resetFilterTextColor() {
        binding.subtitleText.setTextColor(ContextCompat.getColor(getContext(), R.color.grey800));
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Disabling paints the root white and greys the filter text. Enabling only restores the
        // filter text's state-list colour.
        if (!enabled) {
            binding.rootLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            binding.subtitleText.setTextColor(ContextCompat.getColor(getContext(), R.color.grey800));
        } else {
            binding.subtitleText.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.text_color_states_primary));
        }
    }

    public void setFilterButtonText(String text) {
        binding.subtitleText.setText(text);
    }

    public void setFilterCount(int filterCount) {
        binding.titleText.setText(String.valueOf(filterCount));
        // A count of zero hides the count text. Any other value, negative included, is shown as
        // its digits.
        binding.titleText.setVisibility(filterCount == 0 ? GONE : VISIBLE);
    }

    public void setSortFilterListener(SortFilterListener listener) {
        this.listener = listener;
    }
}
