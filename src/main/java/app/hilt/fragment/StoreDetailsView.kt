/*
 * Lists the screen operations StoreDetailsPresenter drives: binding and titling store details,
 * empty and loading states, the opening-times and favourite controls, and hand-offs for dialling,
 * sharing, directions and store search; it extends WishlistView.
 */
package app.hilt.fragment

import app.store.StoreDetails
import app.wishlist.view.WishlistView

interface StoreDetailsView : WishlistView {

    fun bindStoreDetails(storeDetails: StoreDetails)

    fun showEmptyState()

    fun showText(text: String)

    fun showFavoriteState(favorite: Boolean, delivery: Boolean)

    fun setOpeningTimesExpanded(checked: Boolean)

    fun setFavoriteEnabled(enabled: Boolean)

    fun setTitle(value: String)

    fun showNoResults()

    fun setContentVisible(isVisible: Boolean)

    fun showStoreOpening(surveyAvailable: Boolean, phoneNumber: String)

    fun dialPhoneNumber(phoneNumber: String)

    fun shareStore(storeName: String, storeAddress: String)

    fun showStoreLocation(lat: Double, lon: Double, name: String, address: String)

    fun openStoreSearch()

    fun showShareDialog()

}
