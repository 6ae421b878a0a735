/*
 * A message row that inflates text_item_layout under AldiDefaultStyle and configures itself from
 * XML. The app_text attribute becomes the label, and should_show_icon decides whether the icon is
 * shown. After construction only the text can be changed, through setText.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components;

import app.databinding.TextItemLayoutBindingBase;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.AppStyleables;
import de.lorbevik.business.android.aldi_at_ahead.R;

public class ErrorMessageView extends RelativeLayout {

    private TextItemLayoutBindingBase binding;
    /**
     * Stays true unless the XML sets should_show_icon, so the icon is shown by default.
     */
    private boolean visible = true;

    public ErrorMessageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ErrorMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ContextThemeWrapper ctw = new ContextThemeWrapper(context, R.style.AldiDefaultStyle);
        LayoutInflater localInflater = LayoutInflater.from(context).cloneInContext(ctw);
        binding = DataBindingUtil.inflate(localInflater, R.layout.text_item_layout, this, true);
        // Attributes are read after inflation because they are applied to the bound views.
        readAttributes(attrs);
    }

    public void setText(@NonNull CharSequence text) {
        binding.labelText.setText(text);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().getTheme()
                .obtainStyledAttributes(attrs, AppStyleables.ErrorMessageView, 0, 0);
        String text = "";
        try {
            if (typedArray.hasValue(R.styleable.ErrorMessageView_should_show_icon)) {
                visible = typedArray.getBoolean(R.styleable.ErrorMessageView_should_show_icon, true);
            }
            text = typedArray.getString(R.styleable.ErrorMessageView_app_text);
            // A missing app_text becomes an empty label instead of null.
            text = text == null ? "" : text;
        } finally {
            // Recycled in finally so the array is released even when reading fails.
            typedArray.recycle();
        }
        setText(text);
        if (visible) {
            binding.iconImage.setVisibility(VISIBLE);
        } else {
            binding.iconImage.setVisibility(GONE);
        }
    }
}
