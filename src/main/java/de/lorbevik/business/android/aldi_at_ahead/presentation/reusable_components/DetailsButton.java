/*
 * A row view that inflates the icon_row layout into itself through data binding and lets callers
 * set its label text and show or hide its divider.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components;

import app.databinding.IconRowBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class DetailsButton extends ConstraintLayout {

    private IconRowBinding binding;

    public DetailsButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailsButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding();
    }

    private void inflateBinding() {
        // Inflating through a clone bound to AldiDefaultStyle gives the row that theme whatever
        // the host's theme is. Attaching to this makes the layout part of this view, and the
        // binding is set before either setter can be called.
        ContextThemeWrapper ctw = new ContextThemeWrapper(getContext(), R.style.AldiDefaultStyle);
        LayoutInflater localInflater = LayoutInflater.from(getContext()).cloneInContext(ctw);
        binding = DataBindingUtil.inflate(localInflater, R.layout.icon_row, this, true);
    }

    public void setDividerVisibility(boolean visible) {
        // GONE also frees the divider's space, unlike INVISIBLE.
        binding.divider.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setText(String labelText) {
        binding.label.setText(labelText);
    }
}
