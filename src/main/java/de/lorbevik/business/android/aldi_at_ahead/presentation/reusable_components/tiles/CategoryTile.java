/*
 * Shows a selectable category tile and reports taps on its card. setModel stores the model and
 * writes the title, selection divider, colors, image and accessibility text. The card's click
 * handler hands the stored model to the listener set through setListener, and clicks that arrive
 * before a listener is set are dropped.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles;

import app.databinding.TileLayoutBinding;

import app.tiles.CategoryTileViewModel;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageLoader;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.DrawableUtils;

public class CategoryTile extends ConstraintLayout {

    private TileLayoutBinding binding;
    private CategoryClickListener listener;
    private CategoryTileViewModel model;

    public interface CategoryClickListener {
        void onCategoryClicked(@NonNull CategoryTileViewModel model);
    }

    public CategoryTile(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryTile(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ContextThemeWrapper newContext = new ContextThemeWrapper(getContext(), R.style.AldiAppTheme);
        LayoutInflater inflater = LayoutInflater.from(getContext()).cloneInContext(newContext);
        binding = DataBindingUtil.inflate(inflater, R.layout.tile_layout, this, true);
        // The handler reads the listener and model fields at tap time, so setListener and setModel
        // may be called after construction in either order.
        this.binding.cardView.setOnClickListener(view -> onTileClicked(view));
    }

    private void onTileClicked(View view) {
        if (listener != null) {
            listener.onCategoryClicked(model);
        }
    }

    public void setListener(@NonNull CategoryClickListener listener) {
        this.listener = listener;
    }

    public void setModel(@NonNull CategoryTileViewModel model) {
        this.model = model;
        binding.titleView.setText(model.getTitle());
        // The divider serves as the selection marker and is shown only while the model reports
        // itself selected.
        binding.divider.setVisibility(model.isSelected() ? VISIBLE : GONE);
        DrawableUtils.setTextColorSafe(binding.titleView, model.getTileTextColor(),
                ContextCompat.getColor(getContext(), R.color.aldi_blue));
        // Hex background colors are parsed only after isValidHexColor accepts them, since
        // Color.parseColor throws on bad input; otherwise the card falls back to the white
        // resource.
        binding.cardView.setCardBackgroundColor(DrawableUtils.isValidHexColor(model.getTileBackgroundColor())
                ? Color.parseColor(model.getTileBackgroundColor()) : ContextCompat.getColor(getContext(), R.color.aldi_white));
        ImageLoader.loadImage(binding.imageView, model.getImage());
        ViewUtils.setAccessibilityContent(binding.constraintLayout, true, null,
                model.getAccessibilityLabel(), model.getAccessibilityHint());
    }
}
