/*
 * Passes the single-image viewer's load and close events on to its view, and rejects a missing URL
 * before anything is shown.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import javax.inject.Inject

class ImageViewerPresenter @Inject constructor(view: ImageViewerView, interactor: ConfigurationInteractor)
    : BasePresenter<ImageViewerView, ConfigurationInteractor>(view, interactor) {

    fun onCloseRequested() {
        view?.close()
    }

    fun loadImage(imageUrl: String?) {
        // Throws IllegalArgumentException with this message for null; after this check, imageUrl
        // is smart-cast to String.
        require(imageUrl != null) {
            "imageUrl cannot be null"
        }

        // Nothing happens if the view is detached.
        view?.showImage(imageUrl)
    }
}
