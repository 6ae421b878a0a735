/*
 * Lists on-sale dates and then coming-soon dates in a RecyclerView, with a header above each
 * section, an optional call-to-action tile and a closing footer row. Both sections share one list,
 * dates, with on-sale entries first, and onSaleCount and comingSoonCount mark the split.
 * getItemCount, getItemViewType, onBindViewHolder and the date click handler all turn adapter
 * positions into list indexes from these counts. The list stays empty until setDates supplies at
 * least one date, and date and tile clicks reach AvailabilityListener with indexes counted from 0
 * within each section.
 */
package app.availability

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.cart.ui.FenteVexViewHolder
import databinding.FenteVexItemBinding
import app.databinding.CardTileBinding
import app.databinding.ComingSoonBinding
import app.databinding.ItemHeaderBinding
import app.listener2.IndexListener
import app.fentevex.model.FenteVexDateViewModel
import app.tiles.ContentTileViewModel
import de.lorbevik.business.android.aldi_at_ahead.R

class AvailabilityAdapter(
    private val listener: AvailabilityListener,
    private val availabilityListeners: IndexListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Number of on-sale entries at the front of dates; coming-soon entries start at this index.
     */
    private var onSaleCount = 0
    private var comingSoonCount = 0
    private var showCta = false
    private var dates = mutableListOf<FenteVexDateViewModel>()

    /**
     * For example, 2 on-sale dates, 1 coming-soon date and showCta true give 3 dates plus two
     * headers, the tile and the footer, which makes 7 rows.
     */
    override fun getItemCount(): Int {
        return if (comingSoonCount > 0 || onSaleCount > 0) {
            // the dates plus headers, call to action and footer
            if (showCta && comingSoonCount > 0) {
                dates.size + 4
            } else if (!showCta && comingSoonCount <= 0) {
                dates.size + 2
            } else {
                dates.size + 3
            }
        } else {
            0
        }
    }

    /**
     * Row layout: 0 is the on-sale header, 1..onSaleCount are on-sale dates, and onSaleCount+1 is
     * the coming-soon header (only when coming-soon dates exist). Then come the coming-soon dates,
     * the tile if shown, and the footer. With 2 on-sale, 1 coming-soon and the tile, 3 is the
     * header, 4 a date, 5 the tile and 6 the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> {
                VIEW_TYPE_ON_SALE_HEADER
            }
            comingSoonCount > 0 && position == onSaleCount + 1 -> {
                VIEW_TYPE_COMING_SOON_HEADER
            }
            isCtaPosition(position) -> {
                VIEW_TYPE_CTA
            }
            isFooterPosition(position) -> {
                VIEW_TYPE_FOOTER
            }
            else -> {
                VIEW_TYPE_DATE
            }
        }
    }

    /**
     * The tile follows the last date: with both headers present it sits at dates.size + 2,
     * otherwise at dates.size + 1.
     */
    private fun isCtaPosition(position: Int): Boolean {
        return comingSoonCount > 0 && showCta && position == dates.size + 2 ||
            comingSoonCount <= 0 && showCta && position == dates.size + 1
    }

    /**
     * The footer is always the last row, one past the tile when the tile is shown, matching
     * getItemCount minus one.
     */
    private fun isFooterPosition(position: Int): Boolean {
        return comingSoonCount > 0 && !showCta && position == dates.size + 2 ||
            comingSoonCount > 0 && showCta && position == dates.size + 3 ||
            comingSoonCount <= 0 && !showCta && position == dates.size + 1 ||
            comingSoonCount <= 0 && showCta && position == dates.size + 2
    }

    fun setDates(
        onSaleDates: List<FenteVexDateViewModel>,
        comingSoon: List<FenteVexDateViewModel>,
        showCta: Boolean,
        reset: Boolean,
    ) {
        // showCta is replaced on every call, even without reset.
        this.showCta = showCta

        // Without reset, the new dates are added to the end of their own sections and the counts
        // grow with them.
        if (reset) {
            dates = mutableListOf()
            this.onSaleCount = 0
            this.comingSoonCount = 0
        }

        // Inserting at the old onSaleCount puts new on-sale dates after earlier ones but before
        // the coming-soon block. The counts must be raised only after both inserts, or this index
        // would be wrong.
        dates.addAll(onSaleCount, onSaleDates)
        dates.addAll(comingSoon)
        this.onSaleCount += onSaleDates.size
        this.comingSoonCount += comingSoon.size

        // A full refresh is used because every later position shifts when on-sale dates are
        // inserted.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ON_SALE_HEADER -> {
                // Each row type inflates with a clone of the inflater under a fixed app theme, so
                // its styling does not depend on the parent's theme.
                val inflater = LayoutInflater
                    .from(parent.context)
                    .cloneInContext(ContextThemeWrapper(parent.context, R.style.Theme_ALDISUD))

                PlainViewHolder(inflater.inflate(R.layout.item_on_sale_header, parent, false))
            }
            VIEW_TYPE_COMING_SOON_HEADER -> {
                val inflater = LayoutInflater
                    .from(parent.context)
                    .cloneInContext(ContextThemeWrapper(parent.context, R.style.Theme_ALDISUD))

                ComingSoonHeaderViewHolder(
                    DataBindingUtil.inflate<ItemHeaderBinding>(inflater, R.layout.item_header, parent, false)
                )
            }
            VIEW_TYPE_DATE -> {
                val inflater = LayoutInflater
                    .from(parent.context)
                    .cloneInContext(ContextThemeWrapper(parent.context, R.style.Theme_ALDISUD))

                    AvailabilityDateViewHolder(
                        DataBindingUtil.inflate<ComingSoonBinding>(inflater, R.layout.coming_soon, parent, false)
                    )
            }
            VIEW_TYPE_CTA -> {
                val inflater = LayoutInflater
                    .from(parent.context)
                    .cloneInContext(ContextThemeWrapper(parent.context, R.style.Theme_ALDISUD))

                CtaViewHolder(
                    DataBindingUtil.inflate<CardTileBinding>(inflater, R.layout.card_tile, parent, false)
                )
            }
            VIEW_TYPE_FOOTER -> {
                val inflater = LayoutInflater
                    .from(parent.context)
                    .cloneInContext(ContextThemeWrapper(parent.context, R.style.Theme_ALDISUD))

                FenteVexViewHolder(
                    DataBindingUtil.inflate<FenteVexItemBinding>(inflater, R.layout.aldi_link, parent, false),
                    parent.context, availabilityListeners
                )
            }
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The on-sale header has no branch here; its layout needs no binding.
        when (getItemViewType(position)) {
            VIEW_TYPE_COMING_SOON_HEADER -> {
                (holder as ComingSoonHeaderViewHolder).updateVisibility()
            }
            VIEW_TYPE_CTA -> {
                (holder as CtaViewHolder).updateVisibility()
            }
            VIEW_TYPE_DATE -> {
                // Subtract one header before the coming-soon header and two after it. For example,
                // position 4 with onSaleCount 2 maps to dates[2], the first coming-soon date.
                val indexAdjustment = if (position <= onSaleCount) 1 else 2
                val datePosition = position - indexAdjustment
                (holder as AvailabilityDateViewHolder).bind(dates[datePosition], datePosition)
            }
            VIEW_TYPE_FOOTER -> {
                (holder as FenteVexViewHolder).bindFenteVex()
            }
        }
    }

    inner class PlainViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class ComingSoonHeaderViewHolder(private val binding: ItemHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun updateVisibility() {
            // visible if we have any coming soon offers
            binding.labelView.visibility = if (comingSoonCount > 0) View.VISIBLE else View.GONE
        }
    }

    inner class AvailabilityDateViewHolder(
        private val binding: ComingSoonBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // Uses the same offsets as onBindViewHolder, made relative to each section.
                // On-sale position 1 reports 0, and with onSaleCount 2, position 4 reports 4 - (2
                // + 2) = 0.
                if (bindingAdapterPosition <= onSaleCount) {
                    listener.onSaleDateClicked(bindingAdapterPosition - 1)
                } else {
                    listener.comingSoonDateClicked(bindingAdapterPosition - (onSaleCount + 2))
                }
            }
        }

        @ColorRes
        private fun rowColor(index: Int): Int {
            // The colour alternates by index into the combined list, so the stripes carry on
            // across the coming-soon header rather than restarting.
            return if (index % 2 == 0) {
                R.color.cool_grey_light
            } else {
                R.color.marine_10
            }
        }

        fun bind(model: FenteVexDateViewModel, index: Int) {
            binding.card.bindCard(model, rowColor(index), true)
        }
    }

    inner class CtaViewHolder(private val binding: CardTileBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.cardTile.setOnClickListenerCtaButtonLayout {
                listener.ctaClicked()
            }

            // The tile's content comes only from three string resources and does not depend on
            // position, so it is built once per holder; the other arguments are left empty, null
            // or fixed flags.
            val model = ContentTileViewModel(
                itemView.context.getString(R.string.availability_cta_title),
                itemView.context.getString(R.string.availability_cta_button),
                itemView.context.getString(R.string.availability_cta_description),
                "",
                "",
                "",
                true,
                ContentTileViewModel.TileType.StandardType,
                false,
                "",
                "",
                "",
                "",
                null,
                "",
                "",
                "",
                "",
                "",
            )

            binding.cardTile.setModel(model)
        }

        fun updateVisibility() {
            binding.cardTile.visibility = if (showCta) View.VISIBLE else View.GONE
        }
    }

    interface AvailabilityListener {
        /**
         * Both date callbacks take indexes from 0 within their own section, not adapter positions.
         */
        fun onSaleDateClicked(position: Int)
        fun comingSoonDateClicked(position: Int)
        fun ctaClicked()
    }

    /**
     * The ids only need to be distinct; getItemViewType returns them, and onCreateViewHolder and
     * onBindViewHolder switch on them.
     */
    companion object {
        private const val VIEW_TYPE_ON_SALE_HEADER = 1
        private const val VIEW_TYPE_COMING_SOON_HEADER = 2
        private const val VIEW_TYPE_DATE = 3
        private const val VIEW_TYPE_CTA = 4
        private const val VIEW_TYPE_FOOTER = 5
    }
}
