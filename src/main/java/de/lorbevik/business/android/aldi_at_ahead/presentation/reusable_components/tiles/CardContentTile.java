/*
 * Displays a content card described by a ContentTileViewModel. The constructor inflates a
 * data-bound layout under a fixed theme. setModel then fills the binding and its views with texts,
 * colors, button or divider visibility, and accessibility text. Clicks are wired afterwards
 * through the two listener setters, which target the root layout and the call-to-action button
 * rather than the tile itself.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles;

import app.databinding.CardBaseBinding;

import app.tiles.ContentTileViewModel;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.DrawableUtils;

public class CardContentTile extends ConstraintLayout {

    private CardBaseBinding binding;

    public CardContentTile(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardContentTile(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Cloning the inflater into the themed wrapper gives the inflated views that theme,
        // whatever theme the host context uses; attaching to this view (true) makes the inflated
        // layout its child.
        ContextThemeWrapper newContext = new ContextThemeWrapper(getContext(), R.style.AldiAppTheme);
        LayoutInflater inflater = LayoutInflater.from(getContext()).cloneInContext(newContext);
        binding = DataBindingUtil.inflate(inflater, R.layout.card_base, this, true);
    }

    public void setModel(@NonNull ContentTileViewModel item) {
        binding.setModel(item);
        DrawableUtils.setTextColorSafe(binding.titleText, item.getTileTitleColor(),
                ContextCompat.getColor(getContext(), R.color.aldi_white));
        DrawableUtils.setTextColorSafe(binding.bodyText,item.getTileTitleColor(),
                ContextCompat.getColor(getContext(), R.color.aldi_white));
        binding.bodyText.setText(item.getText());
        binding.titleText.setText(item.getTitle());
        binding.includedBinding.button.setText(item.getButtonText());
        // The visible button and the hidden divider are restored on every call, so a tile that is
        // bound again does not keep the hidden button of an earlier model.
        binding.includedBinding.button.setVisibility(VISIBLE);
        binding.divider.setVisibility(GONE);
        // Color.parseColor throws on strings it cannot parse, so it runs only after
        // isValidHexColor accepts the value; otherwise the dark blue-grey resource applies.
        binding.rootLayout.setBackgroundColor(DrawableUtils.isValidHexColor(item.getTileBackgroundColor()) ?
                Color.parseColor(item.getTileBackgroundColor()) : ContextCompat.getColor(getContext(), R.color.aldi_dark_blue_grey));
        binding.includedBinding.button
                .setTextColor(DrawableUtils.isValidHexColor(item.getTileCTAColor()) ?
                        Color.parseColor(item.getTileCTAColor()) : ContextCompat.getColor(getContext(), R.color.aldi_cta_color));
        if (DrawableUtils.isValidHexColor(item.getTileCTABackgroundColor())) {
            binding.includedBinding.button.setBackground(DrawableUtils
                    .createPressedSelector(Color.parseColor(item.getTileCTABackgroundColor())));
        } else {
            binding.includedBinding.button.setBackgroundResource(R.drawable.button_bg_no_background);
        }

        // TextUtils.isEmpty is true for null and for "", so a model with noLink set, or without
        // button text, shows the divider instead of the button.
        if (item.getNoLink() || TextUtils.isEmpty(item.getButtonText())) {
            binding.includedBinding.button.setVisibility(GONE);
            binding.divider.setVisibility(VISIBLE);
        }
        ViewUtils.setAccessibilityContent(binding.cardView, true, null,
                item.getAccessibilityLabel(), item.getAccessibilityHint());
        ViewUtils.setAccessibilityInfo(binding.includedBinding.button, true,
                ViewUtils.ButtonType.BUTTON.getValue(), item.getButtonText());
    }

    /**
     * The listener goes to the root layout and to the button, not to the tile view itself, so a
     * tap on either reaches it.
     */
    @Override
    public void setOnClickListener(@NonNull OnClickListener onClickListener) {
        binding.rootLayout.setOnClickListener(onClickListener);
        binding.includedBinding.button.setOnClickListener(onClickListener);
    }

    /**
     * Replaces only the button's listener; call it after setOnClickListener, because a later
     * setOnClickListener call overwrites it with the shared listener.
     */
    public void setOnClickListenerCtaButtonLayout(@NonNull OnClickListener onClickListener) {
        binding.includedBinding.button.setOnClickListener(onClickListener);
    }
}
