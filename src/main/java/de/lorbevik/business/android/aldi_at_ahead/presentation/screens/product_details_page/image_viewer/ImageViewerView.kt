/*
 * Contract the single-image presenter drives: show one image URL or close the screen.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView

interface ImageViewerView : BaseView {

    fun showImage(imageUrl: String)

    fun close()
}
