/*
 * Contract the image list presenter drives: show a list of image URLs at a start index, or close
 * the screen.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView

interface ImageListViewerView : BaseView {

    fun close()

    fun showImages(productImages: List<String>, position: Int)
}
