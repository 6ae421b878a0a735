/*
 * Compound view that inflates a two-text layout into itself and shows a label with an optional
 * count. setText splits a "label/count" string between the two texts. setEnabled swaps the label
 * colour between the ids returned by the two getters.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button;

import app.databinding.TextPairLayoutBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class SeeOptionButton extends ConstraintLayout {

    private TextPairLayoutBinding binding;

    public SeeOptionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeeOptionButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        ContextThemeWrapper contextWrapper = new ContextThemeWrapper(getContext(), R.style.Theme_App);
        LayoutInflater localInflater = LayoutInflater.from(getContext()).cloneInContext(contextWrapper);

        // attachToRoot true places the inflated views inside this ConstraintLayout, so the
        // binding's texts are children of this view.
        binding = DataBindingUtil.inflate(
                localInflater,
                R.layout.text_pair_layout,
                SeeOptionButton.this,
                true
        );
    }


    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The disabled id is a plain colour; getColorStateList turns it into a single-colour state
        // list, so both branches can go through setTextColor the same way.
        int colorStates = enabled ? getEnabledTextColorStates() : getDisabledTextColorStates();
        binding.secondText.setTextColor(ContextCompat.getColorStateList(getContext(), colorStates));
    }

    int getEnabledTextColorStates() {
        return R.color.text_color_states_primary;
    }

    int getDisabledTextColorStates() {
        return R.color.grey800;
    }

    public void setText(@Nullable String text) {
        if (text != null) {
            // The text before the first slash becomes the label and the part after it the count.
            // "Lists/12" shows "Lists" with "12" on the rounded-rect background, "Lists/3" uses
            // the round background, and "Lists/0" hides the count.
            String[] textAndCount = text.split("/");
            String listCountText = textAndCount[0];
            // Without a slash the count view keeps its previous text and visibility. A null text
            // changes nothing.
            if (textAndCount.length > 1) {
                String countText = textAndCount[1];
                // A count that is not an integer makes parseInt throw NumberFormatException. A
                // negative count hides the count view like zero does.
                if (countText != null && Integer.parseInt(countText) >= 1) {
                    if (countText.length() >= 2) {
                        binding.firstText.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_rounded_rect_less_padding));
                    } else {
                        binding.firstText.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_round));
                    }
                    binding.firstText.setVisibility(VISIBLE);
                    binding.firstText.setText(countText);
                } else {
                    binding.firstText.setVisibility(GONE);
                }
            }
            binding.secondText.setText(listCountText);
        }
    }
}
