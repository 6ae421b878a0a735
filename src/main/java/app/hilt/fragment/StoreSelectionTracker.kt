/*
 * Receives each favourite change the presenter commits, keyed by store id.
 */
package app.hilt.fragment

interface StoreSelectionTracker {
    fun trackFavoriteChange(storeId: String, isFavorite: Boolean)

}
