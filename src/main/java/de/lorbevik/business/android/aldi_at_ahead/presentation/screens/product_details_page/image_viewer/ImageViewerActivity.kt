/*
 * Shows a single image full screen from a URL passed through createIntent. onCreate inflates the
 * layout, reads the URL extra, colors the status bar and asks the injected presenter to load the
 * image. The presenter calls back showImage, which loads the image with Glide. Clicks close the
 * screen through the presenter, and each onStart asks the presenter to observe the network.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.databinding.ItemBinding2
import app.databinding.PhotoGalleryBinding
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageLoader
import javax.inject.Inject

class ImageViewerActivity : ImageViewerBase<ImageViewerPresenter>(), ImageViewerView {

    companion object {
        private const val EXTRA_IMAGE_URL = "EXTRA_IMAGE_URL"

        /**
         * [ImageViewerActivity] intent helper.
         *
         * @param context  the Context
         * @param imageUrl the url of the image.
         */
        @JvmStatic
        fun createIntent(context: Context, imageUrl: String) =
                Intent(context, ImageViewerActivity::class.java).apply {
                    putExtra(EXTRA_IMAGE_URL, imageUrl)
                }
    }

    @Inject
    lateinit var imageViewerPresenter: ImageViewerPresenter

    private lateinit var binding: PhotoGalleryBinding

    override fun getPresenter(): ImageViewerPresenter = imageViewerPresenter

    override fun getBinding(): ItemBinding2 = binding.offlineOnlineBanner

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.photo_gallery)
        // Yields null when there is no intent, no extras or no URL extra.
        val imageUrl = intent?.takeIf { intent.extras != null }?.getStringExtra(EXTRA_IMAGE_URL)
        setStatusBarColor(R.color.colorPrimaryDark)
        // Loading is skipped only if injection has not set the presenter; a null URL that reaches
        // loadImage throws.
        if (::imageViewerPresenter.isInitialized) {
            imageViewerPresenter.loadImage(imageUrl)
        }
        setupListeners()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first, after onCreate has set up the binding.
        imageViewerPresenter.observeNetwork()
    }

    private fun setupListeners() {
        // Clicks on the layout's imageView close the screen through the presenter, while the
        // picture itself is loaded into productImageViewer.
        binding.imageView.setOnClickListener {
            imageViewerPresenter.onCloseRequested()
        }
    }

    override fun close() = finish()

    override fun showImage(imageUrl: String) {
        // Shows ic_placeholder both while loading and when loading fails.
        Glide.with(this)
                .load(imageUrl)
                .apply(RequestOptions().placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder))
                .listener(ImageLoader.createLoadListener(binding.productImageViewer))
                .into(binding.productImageViewer)
    }
}
