/*
 * Holds one store's map-marker data and lets bound views react when its favourite flag changes.
 */
package app.store

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import de.lorbevik.business.android.aldi_at_ahead.BR

data class MarkerStoreViewModel(
    val id: String,
    @get:Bindable
    var isFavourite: Boolean,
    val listPosition: String,
    val lat: Double,
    val lon: Double,
    val isoCode: String,
    val storeType: String
) : BaseObservable() {

    fun updateFavourite(isFavourite: Boolean) {
        this.isFavourite = isFavourite
        notifyPropertyChanged(BR.favourite)
    }
}
