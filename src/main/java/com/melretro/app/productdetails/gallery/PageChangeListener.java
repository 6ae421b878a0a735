package com.melretro.app.productdetails.gallery;

import androidx.viewpager.widget.ViewPager;

/** Keeps the gallery's current position up to date as the user swipes. */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final GalleryActivity activity;

    PageChangeListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.position = position;
    }
}
