/*
 * Shows a list of photos as a grid inside a custom ConstraintLayout. Each call to setPhotos
 * inflates the grid layout with a themed inflater and picks the column count from the photo count.
 * It then adds spacing between cells and hands the photos, listener and position to PhotosAdapter.
 * An empty list gets the inflated layout but no grid setup.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating

import B4.PhotosGridBinding
import S5.GridSpacingItemDecoration
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import de.lorbevik.business.android.aldi_at_ahead.R
import l4.Photo
import r6.PhotoActionListener

class PhotosGridView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
  private lateinit var binding: PhotosGridBinding

  fun setPhotos(photosList: List<Photo>, listener: PhotoActionListener, position: Int) {
    // Wrapping the context in the FeaturedPurchasesMaterial3 style makes the inflated views
    // resolve their attributes from that theme rather than the host's theme.
    val contextWrapper = ContextThemeWrapper(context, R.style.FeaturedPurchasesMaterial3)
    val themedInflater = LayoutInflater.from(context).cloneInContext(contextWrapper)
    // Passing this with attachToRoot true adds the inflated layout as a child of this view.
    binding = DataBindingUtil.inflate(themedInflater, R.layout.photos_grid, this, true)

    // Returns after inflation, so the recycler view gets no layout manager, decoration or adapter.
    if (photosList.isEmpty()) {
      return
    }

    // Columns follow the count: 1 photo gives 1 column, 2 or 4 photos give 2 columns (one row of 2
    // or a 2x2 block), and any other count uses 3 columns, so 5 photos fill rows of 3 and 2.
    val gridLayoutManager: GridLayoutManager = when {
      photosList.size == 1 -> GridLayoutManager(context, 1) // To make the 1st image full width
      (photosList.size == 2 || photosList.size == 4) -> GridLayoutManager(context, 2)
      else -> GridLayoutManager(context, 3)
    }

    binding.recyclerView.layoutManager = gridLayoutManager

    // Get the dimension for the item spacing
    val spacingInPixels = resources.getDimensionPixelSize(R.dimen.spacing_1dp)

    // Add the ItemDecoration to the RecyclerView
    binding.recyclerView.addItemDecoration(
      GridSpacingItemDecoration(spacingInPixels)
    )

    binding.recyclerView.adapter = PhotosAdapter(photosList as MutableList<Photo>, listener, position)
  }
}
