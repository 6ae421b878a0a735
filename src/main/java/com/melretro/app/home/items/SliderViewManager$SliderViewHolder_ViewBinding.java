/*
 * Finds the page indicator and the SliderViewPager by id under a slider row's view and assigns
 * them to the holder's fields. unbind nulls both fields and the target, so calling it twice throws
 * IllegalStateException.
 */
package com.melretro.app.home.items;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretro.app.utils.view.CirclePageIndicator;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class SliderViewManager$SliderViewHolder_ViewBinding implements Unbinder {
    private SliderViewManager.SliderViewHolder target;

    public SliderViewManager$SliderViewHolder_ViewBinding(SliderViewManager.SliderViewHolder target, View source) {
        this.target = target;

        // Both views are required. A row layout that lacks either id, or holds a view of the wrong
        // type, makes this constructor throw.
        target.indicator = Utils.findRequiredViewAsType(source, R.id.A3_product_page_indicator, "field 'indicator'", CirclePageIndicator.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.slider, "field 'pager'", SliderViewPager.class);
    }

    @Override
    public void unbind() {
        SliderViewManager.SliderViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.indicator = null;
        target.pager = null;
    }
}
