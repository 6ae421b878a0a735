/*
 * Maps a StockStatus to an indicator label and a matching text color on a TextView, so each status
 * is shown through one string resource and one color resource chosen together.
 */
package adapter

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus

object StockBindings {

    @BindingAdapter("stockText")
    @JvmStatic
    fun TextView.bindStockText(status: StockStatus?) {
        // A null status leaves both the text and the color unchanged.
        if (status == null) return

        @StringRes val textRes: Int
        @ColorRes val colorRes: Int
        when (status) {
            StockStatus.AVAILABLE -> R.string.custom_stock_indicator_instock.let {
                textRes = it
                colorRes = R.color.green
            }
            StockStatus.SOLD_OUT -> R.string.custom_stock_indicator_outofstock.let {
                textRes = it
                colorRes = R.color.red600
            }
            StockStatus.LOW_STOCK -> R.string.custom_stock_indicator_lowstock.let {
                textRes = it
                colorRes = R.color.orange
            }
            // INVALID_STOCK and EMPTY share the discontinued label and the list-price color.
            StockStatus.INVALID_STOCK,
            StockStatus.EMPTY -> R.string.custom_stock_indicator_discontinued.let {
                textRes = it
                colorRes = R.color.listPrice
            }
            else -> {
                textRes = 0
                colorRes = 0
            }
        }
        // Loading a color state list rather than a single color lets the resource be a state
        // selector, so the color can change with the view's state.
        val colorStateList = ContextCompat.getColorStateList(context, colorRes)
        setTextColor(colorStateList)
        text = context.getString(textRes)
    }
}
