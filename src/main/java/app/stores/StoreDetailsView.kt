package app.stores

import androidx.annotation.DimenRes
import app.store.StoreDetails
import app.store.StoreListItem
import app.wishlist.view.WishlistView
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.SelectionFacet

/**
 * Extends WishlistView, so implementers must also provide its members.
 */
interface StoreDetailsView : WishlistView {
    fun showProgress()

    fun hideProgress()

    fun hideOpeningTimes()

    fun showOpeningTimes()

    fun addDetailsMarker(visible: Boolean, latitude: Double, longitude: Double, title: String, description: String)

    fun updateStoreMarkerIcon(markerName: String, text: String, gravity: Boolean, tag: String, iconName: String)

    fun setProgressVisible2(visible: Boolean)

    fun showFavouriteMessage(favourite: Boolean)

    fun openDirections(latitude: Double, longitude: Double, flags: Int, tag: String)

    fun setGesturesEnabled(enabled: Boolean)

    fun clearMap()

    fun showStoreDetails(store: StoreDetails)

    fun animateDetailsMarker()

    fun updateFavouriteButton(favourite: Boolean, enabled: Boolean)

    fun setLoading2(loading: Boolean)

    fun setFavouriteVisible(visive: Boolean)

    fun setButtons(showGetDirection: Boolean, showFavourite: Boolean)

    fun showPhoneNumber(visible: Boolean, phone: String)

    fun setArrowRotation(rotation: Float)

    fun shareStore(item: StoreDetails, siteId: String)

    fun showStoreMarkerWithNumber(storeMarker: String, arrowVisibility: String, latitude: Double, longitude: Double, storeMarker1: String, storeMarker2: String)

    /**
     * Unlike showStoreMarkerWithNumber, latitude and longitude are Strings here and the other
     * values are Doubles.
     */
    fun showStoreMarker(storeMarker: String, storeStatus: Double, arrowVisibility: Double, latitude: String, longitude: String)

    fun updateDetailsMarkerIcon(visible: Boolean, rating: String, branchName: String)

    fun showComment(comment: String)

    fun setToolbarTitle(title: String)

    fun hideComments()

    fun setToolbarBackVisible(visible: Boolean)

    fun setLoadingTitle(loading: Boolean)

    fun showStoreComment(responseMessage: String)

    fun dialPhone(phoneNumber: String)

    fun showStoreDetailsSheet(item: StoreDetails)

    fun moveCamera(latitude: Double, longitude: Double, y: Float)

    fun resetSheets()

    fun setStoreListVisible(visible: Boolean)

    fun setFilterButtonVisible(visible: Boolean)

    fun setFilterVisible(visible: Boolean)

    fun animateMarkersAlpha(transitElements: Boolean)

    /**
     * All three arguments are dimension resource ids, not pixel values.
     */
    fun animateMapPadding(@DimenRes pager: Int, @DimenRes dividerHorizontal: Int, @DimenRes addressText: Int)

    fun setFilterCount(oldCount: Int)

    /**
     * productName may be null.
     */
    fun showProductDialog(productName: String?)

    fun openFilter(facet: SelectionFacet)

    fun setFilterLoading(loading: Boolean)

    /**
     * Both the list and each of its elements may be null.
     */
    fun showStores(msg: List<StoreListItem?>?)

    fun openSubfilter(facet: SelectionFacet)

    fun fitMapToStores(includeUserLocation: Double, min: Double)

    fun focusAccessibilityHeader()

    fun setMyLocationEnabled(enabled: Boolean)
}
