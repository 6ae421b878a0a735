package app.stores

/**
 * Markers are addressed by name or store id strings, not by Marker objects.
 */
interface StoreMapListener {
    fun updateMarkerIcon(markerName: String, drawableResId: Int)

    fun showStoreMarker(storeId: String)

    fun clearMarkers()

    fun setMarkerVisible(markerName: String, visible: Boolean)

    fun selectMarker(markerName: String)

    fun showMessage(alpha: Int, text: String, button: String)
}
