/*
 * Forwards the image list viewer's two events to its view: loading shows the list at a start
 * index, and a close request closes the screen.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import javax.inject.Inject

class ImageListViewerPresenter @Inject constructor(view: ImageListViewerView, interactor: ConfigurationInteractor)
    : BasePresenter<ImageListViewerView, ConfigurationInteractor>(view, interactor) {

    fun onCloseRequested() {
        // Does nothing if the view is no longer attached.
        view?.close()
    }

    fun loadImages(productImages: List<String>, position: Int) {
        // Goes through the base presenter's withView and passes the list and index on unchanged.
        withView { v -> v.showImages(productImages, position) }
    }
}
