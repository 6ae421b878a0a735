/*
 * Adds a 100dp bottom gap below the last adapter item of a vertical RecyclerView and leaves every
 * other item unchanged. It reuses CarouselItemDecoration only for its construction and its
 * orientation value.
 */
package decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.CarouselItemDecoration
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DisplayUtils

class LastItemSpacingDecoration(context: Context, orientation: Int, @DrawableRes divider: Int) : CarouselItemDecoration(context, orientation, divider) {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)

        // The check runs on every offset request, so a horizontal setup fails as soon as items are
        // laid out, not at construction.
        if (orientation != RecyclerView.VERTICAL) {
            throw IllegalArgumentException("This item decoration isnt meant for Horizontal LinearLayoutManager")
        }

        // A null adapter skips everything. Outside the last position, outRect keeps whatever
        // RecyclerView passed in, because super is not called.
        parent.adapter?.apply {
            // With 5 items only position 4 matches and gets a bottom offset of dpToPx(100f).
            if (position == itemCount - 1) {
                outRect.set(0, 0, 0, DisplayUtils.dpToPx(100f))
            }
        }
    }

}
