package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The scroll container of the form and detail layouts; screens scroll it with smoothScrollTo.
 */
public class AldiNestedScrollView extends NestedScrollView {

    public AldiNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
