/*
 * Date tile with three labels, inflated under the components theme. Each bind method writes the
 * labels and then picks the styling. The active case only sets the second label's background to
 * the caller's colour resource. The inactive case greys that background and recolours all three
 * texts.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.calendar_item;

import app.databinding.CardTextsBinding;

import app.dto.ProductItem;

import app.fentevex.model.FenteVexDateViewModel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import de.lorbevik.business.android.aldi_at_ahead.R;

/**
 * Three-label date tile. It can be bound from a ProductItem or from a FenteVexDateViewModel, and
 * both take the same active and inactive styling.
 */
public class CalendarItem extends ConstraintLayout {

    private CardTextsBinding binding;

    public CalendarItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    private void inflateLayout() {
        // Inflate the layout with a themed context
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getContext(), R.style.ComponentsTheme);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()).cloneInContext(contextThemeWrapper), R.layout.view_calendar_item, this, true);
    }

    public void bindDay(@NonNull ProductItem productItem, @ColorRes int color) {
        // Maps product fields onto the tile: the image URL goes to the first label, the name to
        // the second and the unit to the third.
        binding.firstLabel.setText(productItem.getImageUrl());
        binding.thirdLabel.setText(productItem.getUnit());
        binding.secondLabel.setText(productItem.getName());
        // The spoken description joins price, image URL and currency with single spaces. A null
        // value is formatted as the text null.
        binding.cardView.setContentDescription(String.format("%s %s %s", productItem.getPrice(), productItem.getImageUrl(), productItem.getCurrency()));
        // A saved product counts as active.
        boolean isActive = productItem.isSaved();
        if (isActive) {
            // Only the background changes here; the three text colours are left as they currently
            // are.
            binding.secondLabel.setBackgroundResource(color);
        } else {
            binding.secondLabel.setBackgroundResource(R.color.grey_inactive);
            binding.firstLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_inactive));
            binding.secondLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.white_text));
            binding.thirdLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_inactive));
        }

    }

    /**
     * Uses the same styling as bindDay, but the activity flag comes from the caller and the labels
     * take the formatted date, day of week and month. color is a resource id, because it is passed
     * to setBackgroundResource.
     */
    public void bindTile(@NonNull FenteVexDateViewModel date, int color, boolean isActive) {
        binding.firstLabel.setText(date.getFormattedDate());
        binding.thirdLabel.setText(date.getFormattedMonth());
        binding.secondLabel.setText(date.getFormattedDayOfWeek());
        if (isActive) {
            binding.secondLabel.setBackgroundResource(color);
        } else {
            binding.secondLabel.setBackgroundResource(R.color.grey_inactive);
            binding.firstLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_inactive));
            binding.secondLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.white_text));
            binding.thirdLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_inactive));
        }

    }
}
