/*
 * Shows a swipeable full-screen gallery of image URLs, opened through createIntent with the list
 * and a start index. onCreate inflates the layout, reads both extras, attaches the pager adapter
 * and listeners, and then hands the list to the injected presenter. The presenter calls back into
 * showImages, which fills the adapter and jumps to the index. The close button also goes through
 * the presenter, which calls close to finish the activity.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.ImageListViewerBinding
import app.databinding.ItemBinding2
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.setAccessibilityContentDescription
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.setClickAction
import javax.inject.Inject
import app.listeners.PageChangeListener

class ImageListViewerActivity : ImageListViewerBase<ImageListViewerPresenter>(), ImageListViewerView {

    companion object ImageListIntentFactory {
        /**
         * Both keys must match between createIntent and onCreate, or the extras read back as
         * absent.
         */
        private const val EXTRA_IMAGE_ARRAY = "IMAGE_ARRAY"
        private const val EXTRA_IMAGE_POSITION = "IMAGE_POSITION"

        /**
         * image list viewer screen helper.
         *
         * @param imageUrlList The image url list
         * @return The intent to navigate to image list viewer page.
         */
        @JvmStatic
        fun createIntent(context: Context, imageUrlList: List<String>, position: Int): Intent =
                Intent(context, ImageListViewerActivity::class.java).also {
                    it.putCharSequenceArrayListExtra(EXTRA_IMAGE_ARRAY, ArrayList(imageUrlList))
                    // The index travels as a string and onCreate parses it back with toInt, so 2
                    // is stored as "2".
                    it.putExtra(EXTRA_IMAGE_POSITION, position.toString())
                }
    }

    @Inject
    lateinit var imageListViewerPresenter: ImageListViewerPresenter

    private lateinit var binding: ImageListViewerBinding

    private val adapter by lazy { ImagePagerAdapter() }

    override fun getPresenter(): ImageListViewerPresenter = imageListViewerPresenter

    /**
     * Hands the offline/online banner's binding to the base class.
     */
    override fun getBinding(): ItemBinding2 = binding.offlineOnlineBanner

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.image_list_viewer)

        var images = arrayListOf<String>()
        var imagePosition = ""
        if (intent != null && intent.extras != null) {
            images = intent.getStringArrayListExtra(EXTRA_IMAGE_ARRAY) ?: arrayListOf()
            // A missing index extra becomes "-1". showImages passes it to the pager's
            // setCurrentItem, and ViewPager clamps a negative item to the first page.
            imagePosition = intent.getStringExtra(EXTRA_IMAGE_POSITION) ?: "-1"
        }
        // Views and listeners are set up before loadImages, so the adapter is already attached to
        // the pager when showImages sets the data and the current item.
        setupViews()
        setupListeners()
        imageListViewerPresenter.loadImages(images, imagePosition.toInt())
    }

    fun setupListeners() {
        binding.viewPager.addOnPageChangeListener(object : PageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The adapter answers POSITION_NONE, so this refresh makes the pager destroy and
                // rebuild its live pages on each page selection.
                adapter.refresh()
            }
        })
        binding.closeButton.setClickAction { imageListViewerPresenter.onCloseRequested() }
    }

    override fun close() = finish()

    override fun showImages(productImages: List<String>, position: Int) {
        // The dots appear only for two or more images; a single image or an empty list hides them.
        if (productImages.size > 1) {
            binding.dots.setupWithViewPager(binding.viewPager, true)
        } else {
            binding.dots.hide()
        }

        adapter.setImages(productImages)
        // Passing false jumps straight to the page without a scroll animation.
        binding.viewPager.setCurrentItem(position, false)
    }

    fun setupViews() {
        setStatusBarColor(R.color.colorPrimaryDark)
        binding.closeButton.setAccessibilityContentDescription(getString(R.string.search_close_icon))
        binding.viewPager.adapter = adapter
    }
}
