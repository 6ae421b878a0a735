/*
 * Data-binding adapters for store rows: a favourite button label, an opening-time line, and an
 * open or closed status label. The two status adapters share the storeDetails attribute and pick
 * the same strings, but only bindOpenStatus also colors the text green or red.
 */
package adapter

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils

object StoreBindings {

    @BindingAdapter("favouriteButton")
    @JvmStatic
    fun SecondaryButton.bindFavouriteButton(isFavourite: Boolean) {
        // The button label follows the flag alone, so a bind with the same value sets the same
        // text again.
        setText(if (isFavourite) {
            resources.getString(R.string.stores_without_search_cell_favourite_filled_button)
        } else resources.getString(R.string.stores_without_search_cell_favourite_unfilled_button))
    }

    @SuppressLint("SetTextI18n")
    @BindingAdapter("isStoreOpen", "storeTime")
    @JvmStatic
    fun TextView.bindStoreTime(isStoreOpen: Boolean, storeTime: String?) {
        // Open stores format storeTime into the time string. Closed stores show the closed prefix,
        // a space and the time, for example the prefix plus " 08:00". Closed stores with no time
        // get empty text. In each case storeTime is passed to ValueUtils.firstNonNull with "" as
        // the fallback.
        text = if (isStoreOpen) {
            resources.getString(
                    R.string.stores_row_filtered_time,
                    ValueUtils.firstNonNull(storeTime, "")
            )
        } else if (PriceHtmlUtils.isNotNullOrEmpty(storeTime)) {
            resources.getString(R.string.stores_row_filtered_time_closed_prefix) +
                    " " + ValueUtils.firstNonNull(storeTime, "")
        } else {
            ""
        }
    }

    /**
     * With requireAll = false, a layout may set only openStatus; data binding then passes false
     * for storeDetails, so an open store shows the plain open string rather than the multiple
     * variant.
     */
    @BindingAdapter("openStatus", "storeDetails", requireAll = false)
    @JvmStatic
    fun TextView.bindOpenStatus(isOpen: Boolean, hasStoreDetails: Boolean) {

        val storeStatus: String
        @ColorRes
        val colorInt: Int
        if (isOpen) {
            colorInt = R.color.green600
            storeStatus = if (hasStoreDetails) {
                resources.getString(R.string.stores_row_filtered_status_open_multiple)
            } else {
                resources.getString(R.string.stores_row_filtered_status_open)
            }
        } else {
            storeStatus = resources.getString(R.string.stores_row_filtered_status_closed)
            colorInt = R.color.red600
        }

        setTextColor(ContextCompat.getColor(context, colorInt))
        text = storeStatus
    }

    /**
     * Chooses the same strings as bindOpenStatus but leaves the text color as the layout set it.
     */
    @BindingAdapter("storeStatus", "storeDetails", requireAll = false)
    @JvmStatic
    fun TextView.bindStoreStatus(isOpen: Boolean, hasStoreDetails: Boolean) {

        val storeStatus: String = if (isOpen) {
            if (hasStoreDetails) {
                resources.getString(R.string.stores_row_filtered_status_open_multiple)
            } else {
                resources.getString(R.string.stores_row_filtered_status_open)
            }
        } else {
            resources.getString(R.string.stores_row_filtered_status_closed)
        }

        text = storeStatus
    }
}
