/*
 * Subclasses ViewPager without adding any behaviour; both constructors only forward to the
 * superclass.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * The ViewPager of the image viewer layouts.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(@NonNull Context context) {
        super(context);
    }

    /**
     * Inflation from a layout file calls this two-argument form and passes the XML attributes.
     */
    public CustomViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
