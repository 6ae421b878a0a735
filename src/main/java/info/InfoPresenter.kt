/*
 * Loads the content for the info screen. It either fetches the content by page URL and maps it
 * with a mapper chosen by page type, or shows the given title and text directly.
 */
package info

import app.contract.InfoInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter.ScreenState
import de.lorbevik.business.android.aldi_at_ahead.utils.LegalCategory
import mapping.ViewMapperFactory
import javax.inject.Inject

class InfoPresenter @Inject constructor(
    view: InfoView,
    interactor: InfoInteractor,
    private val viewMapperFactory: ViewMapperFactory
) : BasePresenter<InfoView, InfoInteractor>(view, interactor) {

    private fun loadInfo(pageUrl: String, pageType: LegalCategory) {
        withView { view -> view.showState(ScreenState.LOADING) }
        // The mapper depends on the page type.
        interactor.fetchInfo(pageUrl, { texts -> viewMapperFactory.create(pageType).map(texts) }, { data ->
            withView {
                it.setAccessibilityText(data.text)
                it.showMessage(data.title)
                it.showState(ScreenState.CONTENT)
            }
        }, { withView { it.showState(ScreenState.EMPTY) } })
    }

    fun loadPageInfo(pageUrl: String?, title: String?, text: String?, pageType: LegalCategory?) {
        // Both values are needed to fetch; otherwise no screen state is set.
        if (pageUrl != null && pageType != null) {
            loadInfo(pageUrl, pageType)
        } else {
            withView {
                it.setAccessibilityText(text)
                it.showMessage(title)
            }
        }
    }
}
