/*
 * Inflates the tooltip layout into this ConstraintLayout under the app theme, hides itself, and
 * configures itself from XML attributes: an optional title, an arrow side and an arrow margin. The
 * side and margin become a horizontal bias and a start or end margin on the icon view, applied
 * through a ConstraintSet cloned from the inflated root. setText can later replace the title.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components;

import databinding.ViewTooltipBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.AppStyleables;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils;

public class TooltipView extends ConstraintLayout {

    private ViewTooltipBinding binding;

    public TooltipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TooltipView(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        // Wrapping the context in Theme_App makes the inflated children resolve theme attributes
        // from the app theme, whatever theme the host uses.
        Context contextThemeWrapper = new ContextThemeWrapper(getContext(), R.style.Theme_App);
        LayoutInflater localInflater = LayoutInflater.from(getContext()).cloneInContext(contextThemeWrapper);
        binding = DataBindingUtil.inflate(localInflater, R.layout.view_tooltip, this, true);

        // The tooltip starts hidden, and showing it is left to the caller.
        setVisibility(View.GONE);

        TypedArray attributes = getContext().getTheme().obtainStyledAttributes(
                attrs,
                AppStyleables.TOOLTIP_VIEW_ATTRS,
                0,
                0
        );

        int arrowPos = 0;
        int arrowMarginRight = 0;
        String titleText;
        try {
            // The indices are positions in AppStyleables.TOOLTIP_VIEW_ATTRS: 0 is the title, 1 the
            // arrow margin, 2 the arrow position. Absent values give 0 or a null title.
            arrowPos = attributes.getInt(2, 0);
            titleText = attributes.getString(0);
            arrowMarginRight = attributes.getDimensionPixelSize(1, 0);
        } finally {
            attributes.recycle();
        }

        // A null or empty title keeps whatever text the layout defines.
        if (PriceHtmlUtils.isNotNullOrEmpty(titleText)) {
            binding.titleText.setText(titleText);
        }

        applyArrowPosition(arrowPos, arrowMarginRight);
    }

    private void applyArrowPosition(int arrowPos, int arrowMarginRight) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone((ConstraintLayout) binding.getRoot());
        // Position 0 pins the icon to the start with bias 0 and puts the margin on its start side.
        // Any other value pins it to the end, so position 1 with 12px places the icon 12px from
        // the end edge.
        if (arrowPos == 0) {
            constraintSet.setHorizontalBias(binding.iconView.getId(), 0f);
            constraintSet.setMargin(binding.iconView.getId(), ConstraintSet.START, arrowMarginRight);
        } else {
            constraintSet.setHorizontalBias(binding.iconView.getId(), 1f);
            constraintSet.setMargin(binding.iconView.getId(), ConstraintSet.END, arrowMarginRight);
        }
        constraintSet.applyTo((ConstraintLayout) binding.getRoot());
    }

    public void setText(String text) {
        if (PriceHtmlUtils.isNotNullOrEmpty(text) && binding.titleText != null) {
            binding.titleText.setText(text);
        }
    }
}
