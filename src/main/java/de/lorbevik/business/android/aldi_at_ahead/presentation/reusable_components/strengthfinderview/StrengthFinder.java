/*
 * Caption view with one text that switches between two looks. Highlighted is white text on the
 * highlighted-strength background with a pop-in animation; otherwise it is grey text on a grey
 * background. The starting state comes from the first STRENGTH_FINDER attribute and defaults to
 * not highlighted. After that, callers drive the view with setHighlighted and setDisplayedMessage.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.strengthfinderview;

import app.databinding.CaptionBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.AppStyleables;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations;

public class StrengthFinder extends ConstraintLayout {

    /**
     * Holds only the value read from XML; setHighlighted does not update it.
     */
    private boolean highlighted = false;
    @NonNull
    private CaptionBinding binding;

    public StrengthFinder(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrengthFinder(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        ContextThemeWrapper contextWrapper = new ContextThemeWrapper(getContext(), R.style.Theme_App);
        LayoutInflater localInflater = LayoutInflater.from(getContext()).cloneInContext(contextWrapper);

        this.binding = DataBindingUtil.inflate(
                localInflater,
                R.layout.caption,
                StrengthFinder.this,
                true
        );

        // Reading through the theme also resolves theme attribute references in the XML values.
        // The try/finally recycles the TypedArray even if reading throws.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(
                attrs,
                AppStyleables.STRENGTH_FINDER,
                0,
                0);

        try {
            highlighted = typedArray.getBoolean(0, false);
        } finally {
            typedArray.recycle();
        }

        setHighlighted(highlighted);
    }

    public void setHighlighted(boolean highlighted) {

        if (highlighted) {
            this.binding.captionText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            this.binding.captionText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_rounded_rect_highlighted_strength));
            // The animation runs on every call with true, including repeated calls while already
            // highlighted and the first call from the constructor.
            ViewAnimations.popIn(this.binding.captionText);
        } else {
            this.binding.captionText.setTextColor(ContextCompat.getColor(getContext(), R.color.grey500));
            this.binding.captionText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_rounded_rect_bg500));
        }
    }

    public void setDisplayedMessage(@NonNull String displayedMessage) {
        this.binding.captionText.setText(displayedMessage);
    }

}
