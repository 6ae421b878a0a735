/*
 * Item decoration for a linearly laid out RecyclerView that reserves space after each item and
 * paints a drawable divider into that space. getItemOffsets sizes the gap by position and
 * orientation, and onDraw draws the divider after every visible child along the same axis. The
 * constructor goes through setOrientation, which rejects any value other than HORIZONTAL or
 * VERTICAL.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DisplayUtils;

public class CarouselItemDecoration extends RecyclerView.ItemDecoration {


    private Drawable divider;

    public CarouselItemDecoration(@NonNull Context context, int orientation, @DrawableRes int dividerRes) {

        divider = ContextCompat.getDrawable(context, dividerRes);
        // Any value other than LinearLayoutManager.HORIZONTAL or VERTICAL makes construction throw
        // IllegalArgumentException.
        setOrientation(orientation);
    }

    protected int orientation;

    private void drawHorizontal(@NonNull Canvas c, @NonNull RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                .getLayoutParams();

            // The divider starts right after the child's margin and is as wide as the drawable.
            // For example, a child ending at 300 px with an 8 px right margin and a 16 px wide
            // divider gets bounds from 308 to 324, spanning the parent's padded height.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);

        }
    }

    private void drawVertical(@NonNull Canvas c, @NonNull RecyclerView parent) {

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                .getLayoutParams();

            // Vertical counterpart: the divider sits below the child's bottom margin and spans the
            // padded width.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        final int position = parent.getChildAdapterPosition(view);
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Assumes an adapter is attached. The last item gets 100 dp of bottom space instead of
            // a divider gap.
            if (position == parent.getAdapter().getItemCount() - 1) {
                //it's last item
                outRect.set(0, 0, 0, DisplayUtils.dpToPx(100.0F));
            } else {
                outRect.set(0, 0, 0, divider.getIntrinsicHeight());
            }
        } else {
            // The first-item test runs before the last-item test, so a single-item list gets the
            // divider width on the right rather than the 20 dp end gap.
            if (position == 0) {
                //it's first item
                outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
            } else if (position == parent.getAdapter().getItemCount() - 1) {
                //it's last item
                outRect.set(0, 0, DisplayUtils.dpToPx(20.0F), 0);
            } else {
                outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // Any orientation other than VERTICAL draws horizontal dividers.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }

    }

    public void setOrientation(int orientation) {
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }
}
