/*
 * Draws a centered horizontal row of dots, one per ViewPager page, and highlights the dot of the
 * current page. setPager registers this view as the pager's page-change listener. If the pager
 * already has an adapter, setPager also builds the dots from its page count and tints the current
 * page's dot. Each later page selection retints every dot: the primary color for the selected
 * index and the component color for all others. The dot list is only built from setPager, so the
 * pager should have its adapter before setPager is called.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionChecker;

import java.util.ArrayList;
import java.util.List;

public class PagerIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    private ViewPager pager;

    /**
     * Holds one TextView per page, in page order; each dot drawable sits in the view's left
     * compound slot.
     */
    private List<TextView> itemViews;

    public PagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        centerContent();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // pager indicator needs no information about the scrolled offset
    }

    @Override
    public void onPageSelected(int position) {
        // highlight the dot of the selected page
        for (int i = 0; i < itemViews.size(); i++) {
            TextView itemView = itemViews.get(i);
            Drawable[] drawables = itemView.getCompoundDrawables();
            if (i == position) {
                // Index 0 of getCompoundDrawables is the left drawable, which holds the dot set up
                // in setAmountOfItems.
                tintDrawable(drawables[0], R.color.primaryColor);
            } else {
                tintDrawable(drawables[0], R.color.uiComponentPrimaryColor);
            }
        }
    }

    private void centerContent() {
        setGravity(Gravity.CENTER);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // pager indicator needs no information about the scroll state
    }

    public void setPager(@NonNull ViewPager pager) {
        // react to page changes
        this.pager = pager;
        this.pager.addOnPageChangeListener(this);

        // attach to existing adapter
        if (this.pager.getAdapter() != null) {
            // The page count is read only once here, so no dots are added or removed if the
            // adapter's count changes later.
            setAmountOfItems(this.pager.getAdapter().getCount());
        }
    }

    private void setAmountOfItems(int count) {
        itemViews = new ArrayList<>();
        LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Both sides get the _6sdp margin, so neighbouring dots end up twice that distance apart.
        lp.setMargins(getResources().getDimensionPixelSize(R.dimen._6sdp), 0, getResources().getDimensionPixelSize(R.dimen._6sdp), 0);

        for (int i = 0; i < count; i++) {
            final TextView dot = new TextView(getContext());
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_dot);
            if (drawable != null) tintDrawable(drawable, R.color.uiComponentPrimaryColor);
            dot.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            itemViews.add(dot);
            addView(dot, lp);
        }
        // The current item must index an existing dot, so nothing is highlighted when there are no dots.
        if (count > 0) tintDrawable(itemViews.get(pager.getCurrentItem()).getCompoundDrawables()[0], R.color.primaryColor);
    }

    public void tintDrawable(Drawable drawable, int colorId) {
        // BlendModeColorFilter exists from API 29 on, and older versions use the PorterDuff
        // overload. SRC_ATOP in both cases keeps the dot's shape and alpha while replacing its
        // color.
        if (PermissionChecker.INSTANCE.isSdkAtLeast29()) {
            drawable.setColorFilter(new BlendModeColorFilter(ContextCompat.getColor(getContext(), colorId), BlendMode.SRC_ATOP));
        } else {
            drawable.setColorFilter(ContextCompat.getColor(getContext(), colorId), PorterDuff.Mode.SRC_ATOP);
        }
    }
}
