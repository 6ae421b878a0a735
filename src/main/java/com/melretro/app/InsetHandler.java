package com.melretro.app;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/** Gives a view the height of the system bars at the bottom of the window (BaseActivity.getInsetHandler). */
public class InsetHandler {

    public void applyBottomInset(View view) {
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.getLayoutParams().height = insets.bottom;
            v.requestLayout();
            return windowInsets;
        });
    }
}
