/*
 * Card that shows a date's subcategories text above a nested calendar tile, inflated under the
 * components theme. bindCard fills in both in one call.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.cards;

import app.databinding.CalendarItemBinding2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import app.fentevex.model.FenteVexDateViewModel;
import de.lorbevik.business.android.aldi_at_ahead.R;

public class ComingSoonCard extends ConstraintLayout {

    private CalendarItemBinding2 binding;

    public ComingSoonCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComingSoonCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    private void inflateLayout() {
        // Inflate the layout with a themed context
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getContext(), R.style.ComponentsTheme);
        // The cloned, themed inflater applies ComponentsTheme to the card's views and attaches
        // them as children of this layout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()).cloneInContext(contextThemeWrapper), R.layout.view_coming_soon_card, this, true);
    }

    public void bindCard(@NonNull FenteVexDateViewModel date, @ColorRes int color, boolean isActive) {
        binding.dateText.setText(date.getSubcategories());
        // The tile's labels and its active or inactive styling come from CalendarItem.bindTile,
        // which receives the same colour resource and flag unchanged.
        binding.calendarItem.bindTile(date, color, isActive);
    }

}
