/*
 * ItemTouchHelper callback that lets rows be swiped but never dragged. On each frame of a swipe,
 * it draws the shared swipeView behind the row at the row's size and vertical position, before the
 * default drawing shifts the row by dX. getSwipeDirs turns swiping off for several holder types. A
 * finished swipe is passed to the listener along with the row's adapter position. Selection,
 * clearing and draw-over are delegated to the default UI helper on the whole itemView.
 */
package app.ui.widgets;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.ui.DropShipViewHolder;
import app.cart.ui.FenteVexViewHolder;
import app.mylist.holder.ProductViewHolder;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketItemViewHolder;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.ProductListAdapter;

public class SwipeCallback extends ItemTouchHelper.SimpleCallback
{
    private SwipeCallbackListener listener;
    private View swipeView;

    public interface SwipeCallbackListener
    {
        void onItemSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }

    public SwipeCallback(@NonNull SwipeCallbackListener listener, final int swipeDirs, @NonNull View swipeView)
    {
        // Zero drag directions plus the caller's swipe directions, for example
        // ItemTouchHelper.LEFT.
        super(0, swipeDirs);
        this.listener = listener;
        this.swipeView = swipeView;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target)
    {
        return true;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder)
    {
        final View foregroundView = viewHolder.itemView;
        getDefaultUIUtil().clearView(foregroundView);
    }

    @Override
    public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder)
    {
        // Swiping is off for FenteVexViewHolder, DropShipViewHolder,
        // ProductListAdapter.HeaderViewHolder and BasketItemViewHolder. It is also off for a
        // selected ProductListAdapter.ProductViewHolder and a pinned
        // app.mylist.holder.ProductViewHolder. The unqualified ProductViewHolder is that imported
        // class.
        if( (viewHolder instanceof FenteVexViewHolder) ||
            (viewHolder instanceof DropShipViewHolder) ||
            (viewHolder instanceof ProductListAdapter.HeaderViewHolder) ||
            (viewHolder instanceof ProductListAdapter.ProductViewHolder && ((ProductListAdapter.ProductViewHolder) viewHolder).isSelected() ) ||
                (viewHolder instanceof ProductViewHolder && ((ProductViewHolder) viewHolder).isPinned() ) ||
                viewHolder instanceof BasketItemViewHolder )
        {
            return 0;
        }
        return super.getSwipeDirs(recyclerView, viewHolder);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState)
    {
        // ItemTouchHelper passes null here when the interaction ends, hence the check.
        if (viewHolder != null)
        {
            final View foregroundView = viewHolder.itemView;

            getDefaultUIUtil().onSelected(foregroundView);
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX,
                            float dY, int actionState, boolean isCurrentlyActive)
    {


        // EXACTLY specs force swipeView to the row's measured size, for example 1080 by 200 px.
        // One background view thus fits rows of any height.
        swipeView.measure(View.MeasureSpec.makeMeasureSpec(viewHolder.itemView.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(viewHolder.itemView.getMeasuredHeight(), View.MeasureSpec.EXACTLY));
        swipeView.layout(0, 0, viewHolder.itemView.getMeasuredWidth(), viewHolder.itemView.getMeasuredHeight());

        c.save();
        // Only y is shifted and dX is never applied, so the background stays put while super
        // slides the row over it. Drawing it before super keeps it underneath.
        c.translate(0, viewHolder.itemView.getTop());
        swipeView.draw(c);
        c.restore();
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView,
                                RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive)
    {
        final View foregroundView = viewHolder.itemView;
        getDefaultUIUtil().onDrawOver(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);
    }


    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction)
    {
        // getBindingAdapterPosition returns RecyclerView.NO_POSITION, which is -1, when the row's
        // position is not yet known. The listener must handle that value.
        listener.onItemSwiped(viewHolder, direction, viewHolder.getBindingAdapterPosition());
    }
}
