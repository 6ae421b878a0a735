/*
 * Shows an image feature tile and reports taps with the tile's product category id. The tile is
 * itself the card's click listener, and onClick forwards the id saved by the last setModel call to
 * the optional FeatureClickListener.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles;

import app.databinding.CardImageBinding;

import app.tiles.FeatureTileViewModel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageLoader;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils;

public class FeatureTile extends ConstraintLayout implements View.OnClickListener {

    private CardImageBinding binding;
    @Nullable
    private FeatureClickListener listener;
    private String tileId;

    public interface FeatureClickListener {
        void onFeatureClicked(@NonNull String productCategoryId);
    }

    public FeatureTile(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeatureTile(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding();
    }

    private void inflateBinding() {
        ContextThemeWrapper newContext = new ContextThemeWrapper(getContext(), R.style.AldiAppTheme);
        LayoutInflater inflater = LayoutInflater.from(getContext()).cloneInContext(newContext);
        binding = DataBindingUtil.inflate(inflater, R.layout.card_image, this, true);
        binding.cardView.setOnClickListener(this);
    }

    /**
     * Does nothing until setListener has been called, because the listener field starts out null.
     */
    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onFeatureClicked(tileId);
        }
    }

    public void setListener(@NonNull FeatureClickListener listener) {
        this.listener = listener;
    }

    /**
     * Untyped entry point: the cast throws ClassCastException unless the object is a
     * FeatureTileViewModel, and otherwise delegates to the typed overload. Callers whose static
     * type is already FeatureTileViewModel reach the typed overload directly.
     */
    public void setModel(@NonNull Object model) {
        setModel((FeatureTileViewModel) model);
    }

    public void setModel(@NonNull FeatureTileViewModel model) {
        // Only the id is kept in a field; the image and the accessibility text go straight to the
        // views and are not stored.
        tileId = model.getProductCategoryId();
        ImageLoader.loadImageWithPlaceholder(binding.imageView, binding.badgeImage, model.getImage());
        ViewUtils.setAccessibilityContent(binding.cardView, true, null,
                model.getGetAccessibilityLabel(), model.getGetAccessibilityHint());
    }

}
