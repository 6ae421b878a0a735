/*
 * Draws one header view above the item at adapter position 0 of a RecyclerView. The constructor
 * inflates and measures the header once, and setHeaderText changes its text and measures again.
 * getItemOffsets leaves a gap of the header's measured height above that item. onDraw lays the
 * header out across the list's width and paints it into that gap. The header therefore moves with
 * the first item and disappears once that item is detached.
 */
package app.ui.widgets;

import app.databinding.SingleTextBinding;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import de.lorbevik.business.android.aldi_at_ahead.R;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    private SingleTextBinding binding;

    public StickyHeaderDecoration(Context context, @NonNull RecyclerView recyclerView) {
        // Manually wrap context with required theme
        ContextThemeWrapper themedContext = new ContextThemeWrapper(
                context,
                R.style.ComponentsTheme
        );

        // Inflate using the themed context
        LayoutInflater inflater = LayoutInflater.from(context)
                .cloneInContext(themedContext);

        // attachToParent is false, so the header never joins the view hierarchy. It exists only to
        // be measured and then drawn onto the canvas by hand.
        binding = DataBindingUtil.inflate(inflater, R.layout.item_sticky_header, recyclerView, false);
        // Ensure proper measurement
        binding.getRoot().measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }

    public void setHeaderText(String headerText) {
        binding.textView.setText(headerText);
        binding.getRoot().measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }

    @Override
    public void getItemOffsets(
            @NonNull Rect outRect,
            @NonNull View view,
            @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
            // For a header measured at 48 px, item 0 gets a 48 px top inset and every other item
            // gets none.
            outRect.set(0, binding.getRoot().getMeasuredHeight(), 0, 0);
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(
            @NonNull Canvas canvas,
            @NonNull RecyclerView recyclerView,
            @NonNull RecyclerView.State state) {

        super.onDraw(canvas, recyclerView, state);
        binding.getRoot().layout(
                recyclerView.getLeft(),
                0,
                recyclerView.getRight(),
                binding.getRoot().getMeasuredHeight());

        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            if (recyclerView.getChildAdapterPosition(child) == 0) {
                canvas.save();
                int headerHeight = binding.getRoot().getMeasuredHeight();
                // With the first item's top at 48 and a 48 px header, the translation is 0, so the
                // header fills y 0 to 48 of the gap.
                canvas.translate(0, (float) child.getTop() - headerHeight);
                binding.getRoot().draw(canvas);
                canvas.restore();
                break;
            }
        }
    }
}
