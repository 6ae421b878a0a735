/*
 * Renders a content tile as a row. setModel writes the title and body text, applies hex colors
 * with resource fallbacks, styles the call-to-action button and shows either that button or a
 * divider. Unlike CardContentTile it sets no accessibility text, and its setOnClickListener routes
 * one listener to both the row and the button.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles;

import app.databinding.DetailRowBinding;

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
import de.lorbevik.business.android.aldi_at_ahead.utils.DrawableUtils;

public class HomeContentTile extends ConstraintLayout {

    private DetailRowBinding binding;

    public HomeContentTile(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeContentTile(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ContextThemeWrapper newContext = new ContextThemeWrapper(getContext(), R.style.AldiAppTheme);
        LayoutInflater inflater = LayoutInflater.from(getContext()).cloneInContext(newContext);
        binding = DataBindingUtil.inflate(inflater, R.layout.detail_row, this, true);
    }

    public void setModel(@NonNull ContentTileViewModel item) {
        // Titles longer than 60 characters get end ellipsizing: a 61-character title sets
        // TruncateAt.END, while a 60-character one leaves the view unchanged. getTitle() and
        // getText() must be non-null, because their lengths are read.
        int headerMaxLength = 60;

        if (item.getTitle().length() > headerMaxLength) {
            binding.valueText.setEllipsize(TextUtils.TruncateAt.END);
        }
        // The title goes into the view named valueText and the body text into the view named
        // title; both views share the model's title color, with a white fallback.
        binding.valueText.setText(item.getTitle());
        DrawableUtils.setTextColorSafe(binding.valueText, item.getTileTitleColor(),
                ContextCompat.getColor(getContext(), R.color.aldi_white));
        DrawableUtils.setTextColorSafe(binding.title, item.getTileTitleColor(),
                ContextCompat.getColor(getContext(), R.color.aldi_white));
        // The same rule applies to the body text with a limit of 67, so a 68-character text turns
        // on end ellipsizing for the view named title.
        int bodyTextMaxLength = 67;
        if (item.getText().length() > bodyTextMaxLength) {
            binding.title.setEllipsize(TextUtils.TruncateAt.END);
        }
        binding.title.setText(item.getText());

        binding.row.setBackgroundColor(DrawableUtils.isValidHexColor(item.getTileBackgroundColor())
                ? Color.parseColor(item.getTileBackgroundColor())
                : ContextCompat.getColor(getContext(), R.color.aldi_dark_blue_grey));
        binding.productInfo.button.setText(item.getButtonText());
        binding.productInfo.button
                .setTextColor(DrawableUtils.isValidHexColor(item.getTileCTAColor())
                        ? Color.parseColor(item.getTileCTAColor())
                        : ContextCompat
                                .getColor(getContext(), R.color.aldi_cta_color));
        if (DrawableUtils.isValidHexColor(item.getTileCTABackgroundColor())) {
            binding.productInfo.button.setBackground(DrawableUtils
                    .createPressedSelector(Color.parseColor(item.getTileCTABackgroundColor())));
        } else {
            binding.productInfo.button.setBackgroundResource(R.drawable.button_bg_no_background);
        }
        // The defaults are reset on each call. The check below then hides the button and shows the
        // divider when noLink is set or the button text is null or empty.
        binding.productInfo.button.setVisibility(VISIBLE);
        binding.divider.setVisibility(GONE);
        if (item.getNoLink() || TextUtils.isEmpty(item.getButtonText())) {
            binding.productInfo.button.setVisibility(GONE);
            binding.divider.setVisibility(VISIBLE);
        }
    }

    @Override
    public void setOnClickListener(@NonNull OnClickListener onClickListener) {
        binding.row.setOnClickListener(onClickListener);
        binding.productInfo.button.setOnClickListener(onClickListener);
    }
}
