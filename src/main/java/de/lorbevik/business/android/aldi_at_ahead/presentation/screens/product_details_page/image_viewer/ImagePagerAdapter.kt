/*
 * Pages full-screen zoomable images for a ViewPager, with one PhotoView per URL. setImages swaps
 * the list and notifies the pager. Because getItemPosition always answers POSITION_NONE, every
 * live page is rebuilt on each change or refresh. Each page loads a small thumbnail first and then
 * the full image through Glide.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.github.chrisbanes.photoview.PhotoView
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageLoader

class ImagePagerAdapter : PagerAdapter() {

    companion object {
        /**
         * The thumbnail request loads at 0.1 of the target size, so a 1000-pixel-wide view gets a
         * 100-pixel preview until the full image arrives.
         */
        private const val THUMBNAIL_SIZE = 0.1f
    }

    /**
     * Starts empty, so getCount is 0 until setImages is called.
     */
    private var imageUrls: List<String> = arrayListOf()

    fun refresh() = notifyDataSetChanged()

    fun setImages(assets: List<String>) {
        // Keeps the caller's list reference as it is.
        imageUrls = assets
        notifyDataSetChanged()
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // obj is the PhotoView that instantiateItem returned, so it can be removed from the
        // container directly.
        container.removeView(obj as View)
    }

    override fun getCount(): Int = imageUrls.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The pager supplies a position from 0 up to getCount minus one.
        val image = imageUrls[position]
        val imageView = PhotoView(container.context)

        val thumbnailRequest: RequestBuilder<Drawable> = Glide.with(container.context)
                .asDrawable()
                .load(image)
                .sizeMultiplier(THUMBNAIL_SIZE)
        // The placeholder covers both loading and failure, and ImageLoader's listener is tied to
        // this page's view.
        Glide.with(container.context)
                .load(image)
                .thumbnail(thumbnailRequest)
                .apply(RequestOptions().placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder))
                .listener(ImageLoader.createLoadListener(imageView))
                .into(imageView)

        // Pinch zoom stops at 3.5x, and a double tap steps to 2x before reaching the maximum.
        imageView.maximumScale = 3.5f
        imageView.mediumScale = 2f

        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return imageView
    }

    /**
     * The identity check works because instantiateItem returns the page view itself as its key.
     */
    override fun isViewFromObject(view: View, o: Any): Boolean = view === o

    // Forces every page to be recreated when the data set changes.
    override fun getItemPosition(obj: Any): Int = PagerAdapter.POSITION_NONE
}
