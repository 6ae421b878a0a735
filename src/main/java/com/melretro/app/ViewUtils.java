package com.melretro.app;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/** Gives a view the room of the system bars at the bottom of the window (BaseActivity.getViewUtils). */
public class ViewUtils {

    public void applyBottomInset(View view) {
        applyBottomInset(view, true);
    }

    /** As the view's height (a spacer), or else as its bottom padding. */
    public void applyBottomInset(View view, boolean asHeight) {
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            if (asHeight) {
                v.getLayoutParams().height = insets.bottom;
                v.requestLayout();
            } else {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), insets.bottom);
            }
            return windowInsets;
        });
    }

    /** Fades a list item in as it is bound. */
    public void bindItem(boolean isLastItem, View itemView, boolean animate) {
        itemView.animate().cancel();
        if (animate) {
            itemView.setAlpha(0f);
            itemView.animate().alpha(1f).start();
        } else {
            itemView.setAlpha(1f);
        }
    }

    /** Ends the animation of a list item that is recycled. */
    public void clearItem(View itemView) {
        itemView.animate().cancel();
        itemView.setAlpha(1f);
    }
}
