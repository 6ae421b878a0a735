/*
 * Defines how a wishlist screen renders the presenter's screen states.
 */
package app.wishlist.view

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView

interface WishlistView : BaseView {
    fun showState(state: BasePresenter.ScreenState)

    /**
     * The body is empty by default, so implementations override it only when they use the input
     * mode and the retry count.
     */
    fun renderState(
        state: BasePresenter.ScreenState,
        isSingleInput: Boolean,
        retryCount: Int
    ) {
    }
}
