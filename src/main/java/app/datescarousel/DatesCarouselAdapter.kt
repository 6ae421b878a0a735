/*
 * Shows one calendar tile per ProductItem in the given list and tells the listener which position
 * was tapped. getItemCount and binding both read the same list by index.
 */
package app.datescarousel

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dto.ProductItem
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.calendar_item.CalendarItem

/**
 * One CalendarItem day tile per date; a tap reports the date's index.
 */
class DatesCarouselAdapter(
    private val dates: List<ProductItem>,
    private val listener: DatesCarouselListener
) : RecyclerView.Adapter<DatesCarouselAdapter.DateViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder =
        DateViewHolder(CalendarItem(parent.context, null))

    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        holder.calendarItem.bindDay(dates[position], R.color.brand_blue_color)
        // The position is read at tap time rather than captured at bind time, so a tile moved
        // after binding still reports its current index.
        holder.calendarItem.setOnClickListener { listener.onDateSelected(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = dates.size

    class DateViewHolder(val calendarItem: CalendarItem) : RecyclerView.ViewHolder(calendarItem)

    interface DatesCarouselListener {
        fun onDateSelected(dateIndex: Int)
    }
}
