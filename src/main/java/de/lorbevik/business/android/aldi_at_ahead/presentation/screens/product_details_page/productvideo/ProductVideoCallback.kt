package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo

/**
 * Same four events as ProductVideoListener; each names its video by id.
 */
interface ProductVideoCallback {

    fun onVideoSizeChanged(id: String, width: Double, height: Double)

    fun onVideoLoaded(id: String)

    fun onVideoProgress(id: String, value: Double)

    fun onVideoTimeChanged(id: String, currentTime: Double)
}
