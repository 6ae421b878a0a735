/*
 * Declares what a store map screen must offer its caller. This covers markers and camera, store
 * details and opening times, the store list, filters and toolbar state, plus actions such as
 * dialing, directions and sharing. It extends WishlistView, so an implementer must satisfy that
 * interface as well. Marker methods take isoCode and storeType next to their coordinates.
 */
package app.stores

import androidx.annotation.DimenRes
import app.store.StoreDetails
import app.store.StoreListItem
import app.wishlist.view.WishlistView
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.SelectionFacet

interface StoreMapView : WishlistView {
    fun showProgress()

    fun hideProgress()

    fun hideOpeningTimes()

    fun showOpeningTimes()

    fun addDetailsMarker(addLogo: Boolean, lat: Double, lng: Double, isoCode: String, storeType: String)

    /**
     * listPosition is passed as a String, as number is in showStoreMarkerWithNumber.
     */
    fun updateStoreMarkerIcon(storeId: String, listPosition: String, isValid: Boolean, isoCode: String, storeType: String)

    fun showFavouriteStoreMessage(isFavourite: Boolean)

    /**
     * storeName is typed Int while address is a String.
     */
    fun openDirections(lat: Double, lng: Double, storeName: Int, address: String)

    fun setGesturesEnabled(enabled: Boolean)

    fun clearMap()

    fun showStoreDetails(storeDetails: StoreDetails)

    fun animateDetailsMarker()

    fun updateFavouriteButton(isFavourite: Boolean, isDeliveryAvailable: Boolean)

    fun setFavouriteVisible(visible: Boolean)

    fun setButtons(fromSearch: Boolean, anySelected: Boolean)

    fun showPhoneNumber(visible: Boolean, phoneNumber: String)

    fun setArrowRotation(rotation: Float)

    fun shareStore(storeDetails: StoreDetails, address: String)

    /**
     * The signature differs from showStoreMarker only by the extra number argument.
     */
    fun showStoreMarkerWithNumber(id: String, number: String, lat: Double, lng: Double, isoCode: String, storeType: String)

    fun showStoreMarker(id: String, lat: Double, lng: Double, isoCode: String, storeType: String)

    fun updateDetailsMarkerIcon(addLogo: Boolean, isoCode: String, storeType: String)

    fun showComment(comment: String)

    fun setToolbarTitle(screenTitle: String)

    fun hideComments()

    fun setToolbarBackVisible(visible: Boolean)

    fun setToolbarRightIconVisible(visible: Boolean)

    fun setLoadingTitle(loading: Boolean)

    fun showStoreComment(comment: String)

    fun dialPhone(phoneNumber: String)

    fun showStoreDetailsSheet(storeDetails: StoreDetails)

    fun moveCamera(lat: Double, lng: Double, zoom: Float)

    fun resetSheets()

    fun setStoreListVisible(visible: Boolean)

    fun setFilterButtonVisible(visible: Boolean)

    fun setFilterVisible(visible: Boolean)

    fun fadeMarkers(visible: Boolean)

    fun animateMapPadding(@DimenRes start: Int, @DimenRes end: Int, @DimenRes top: Int)

    fun setFilterCount(count: Int)

    fun showProductDialog(productId: String)

    fun openStoreFilter(filter: SelectionFacet)

    fun setFilterLoading(loading: Boolean)

    fun showStores(stores: List<StoreListItem>)

    fun openSubfilter(filter: SelectionFacet)

    fun zoomToStores(lat: Double, lng: Double)

    fun focusAccessibilityHeader()

    fun setMyLocationEnabled(enable: Boolean)

    fun setupStoresList()

    fun reloadContent()
}
