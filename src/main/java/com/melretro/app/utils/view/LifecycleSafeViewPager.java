package com.melretro.app.utils.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The base of the pagers that a screen starts and stops with its own lifecycle (SliderViewPager). */
public class LifecycleSafeViewPager extends ViewPager {

    public LifecycleSafeViewPager(Context context) {
        super(context);
    }

    public LifecycleSafeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
