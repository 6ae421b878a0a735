/*
 * A text view drawn as a link. It themes its context with AldiLinkStyle, sets the link color and
 * underline, and applies padding chosen by an XML attribute. A touch listener takes over click
 * handling, hiding the underline while pressed and restoring it on release. setEnabled switches
 * the color and underline to match the enabled state.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import de.lorbevik.business.android.aldi_at_ahead.AppStyleables;
import de.lorbevik.business.android.aldi_at_ahead.R;

public class AldiLink extends AppCompatTextView {

    public AldiLink(Context context, @Nullable AttributeSet attrs) {
        // The two-argument constructor passes no default style attribute.
        this(context, attrs, 0);
    }

    public AldiLink(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // The view is built on a themed wrapper of the caller's context, so getContext() below
        // returns that wrapper.
        super(new ContextThemeWrapper(context, R.style.AldiLinkStyle), attrs, 0);

        setTextColor(ContextCompat.getColor(getContext(), R.color.colorLink));
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // The attribute array is recycled in finally so it goes back to the pool even if reading
        // fails. An absent attribute reads as 0.
        TypedArray typedArray = getContext().getTheme()
                .obtainStyledAttributes(attrs, AppStyleables.AldiLink, 0, 0);

        int paddingType = 0;
        try {
            paddingType = typedArray.getInt(0, 0);
        } finally {
            typedArray.recycle();
        }

        applyPadding(paddingType);
        setOnTouchListener((view, motionEvent) -> handleTouch(view, motionEvent));
    }

    private void applyPadding(int paddingType) {
        final int paddingSize = getResources().getDimensionPixelSize(R.dimen.margin_30);
        // 0 gives top and bottom padding only, 1 gives padding on all four sides, and any other
        // value leaves the padding unchanged.
        switch (paddingType) {
            case 0:
                setPadding(0, paddingSize, 0, paddingSize);
                break;
            case 1:
                setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
                break;
        }
    }

    private boolean handleTouch(View view, MotionEvent event) {
        // Returning true consumes every event, so the view's own touch click detection never runs
        // and performClick below is the only click produced by touch. Android calls this listener
        // only while the view is enabled.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            setPaintFlags(getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        } else if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                || event.getActionMasked() == MotionEvent.ACTION_OUTSIDE) {
            setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            performClick();
        }
        return true;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The disabled look drops the underline; enabling again restores the link color and the
        // underline.
        super.setEnabled(enabled);

        int color =
                enabled
                        ? ContextCompat.getColor(getContext(), R.color.colorLink)
                        : ContextCompat.getColor(getContext(), R.color.colorLinkDisabled);
        setTextColor(color);
        setPaintFlags(enabled ? getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG : getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
    }
}
