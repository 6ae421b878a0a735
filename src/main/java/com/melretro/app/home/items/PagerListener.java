package com.melretro.app.home.items;

import androidx.viewpager.widget.ViewPager;

/** Tracks each swipe of the slider and remembers the page it went to. */
class PagerListener extends ViewPager.SimpleOnPageChangeListener {

    private final SliderViewPager pager;

    PagerListener(SliderViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageSelected(int position) {
        pager.trackSwipe();
        pager.lastPage = position;
    }
}
