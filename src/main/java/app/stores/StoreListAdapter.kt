/*
 * Backs a RecyclerView of stores with one header row followed by one row per store. Position 0 is
 * always the header, and every later position p maps to stores[p - 1]. For that reason
 * getItemCount adds one and item clicks subtract one before reaching StoreClickListener. The
 * header shows the product only when stock info is enabled. Each store row shows open or closed
 * state, hours, name and address, a country- and type-specific image and, when needed, a closing
 * notice.
 */
package app.stores

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AccessibleBinding
import app.databinding.ContainerBinding
import app.store.StoreListItem
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.CountryResourceMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show

class StoreListAdapter(
    storesList: List<StoreListItem>, listener: StoreClickListener,
    showStockInfo: Boolean, productName: String, productImageUrl: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var stores: List<StoreListItem>
    private val listener: StoreClickListener
    private val showStockInfo: Boolean
    private var productName: String
    private val productImageUrl: String

    init {
        stores = storesList
        this.listener = listener
        this.showStockInfo = showStockInfo
        this.productName = productName
        this.productImageUrl = productImageUrl
    }

    fun setProductName(productName: String) {
        this.productName = productName
    }

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every row, header included, is
     * rebound.
     */
    fun setStores(storesList: List<StoreListItem>) {
        stores = storesList
        notifyDataSetChanged()
    }

    /**
     * An empty store list still gives a count of 1, so only the header is shown.
     */
    override fun getItemCount(): Int {
        // One extra row for the header
        return stores.size + 1
    }

    /**
     * Only position 0 gets TYPE_HEADER; with three stores, positions 1 to 3 are TYPE_ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPE_HEADER else TYPE_ITEM
    }

    /**
     * Dispatches on the holder's class; for example, an item holder at position 3 binds stores[2],
     * while the header binds without data.
     */
    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StoreItemViewHolder) {
            holder.bind(stores[position - 1])
        } else if (holder is StoreHeaderViewHolder) {
            holder.bind()
        }
    }

    /**
     * Both branches wrap parent.context in a ContextThemeWrapper with R.style.AppTheme and clone
     * the inflater with it, so rows are inflated under that theme whatever the parent's theme is.
     */
    public override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == TYPE_HEADER) {
            val contextThemeWrapper = ContextThemeWrapper(parent.context, R.style.AppTheme)
            val localInflater = LayoutInflater.from(parent.context).cloneInContext(
                contextThemeWrapper
            )
            val binding: ContainerBinding =
                DataBindingUtil.inflate<ContainerBinding>(localInflater, R.layout.container, parent, false)
            // The header holder receives the adapter's current showStockInfo, productName and
            // productImageUrl when it is created.
            viewHolder = StoreHeaderViewHolder(binding, showStockInfo, productName, productImageUrl)
        } else {
            val contextThemeWrapper = ContextThemeWrapper(parent.context, R.style.AppTheme)
            val localInflater = LayoutInflater.from(parent.context).cloneInContext(
                contextThemeWrapper
            )
            val binding: AccessibleBinding =
                DataBindingUtil.inflate<AccessibleBinding>(localInflater, R.layout.accessible, parent, false)
            // Item holders share the adapter's single listener and its showStockInfo flag.
            viewHolder = StoreItemViewHolder(binding, listener, showStockInfo)
        }
        return viewHolder
    }

    /**
     * One store row; its click listener is set once in init and reads the holder's adapter
     * position only at click time, so recycled holders report their current row.
     */
    class StoreItemViewHolder(
        private val binding: AccessibleBinding,
        listener: StoreClickListener,
        private val showStockInfo: Boolean
    ) :
        RecyclerView.ViewHolder(binding.getRoot()) {

        init {
            val view: View = binding.getRoot()
            // Every store row gets the same accessibility label, taken from
            // R.string.paragraph_two.
            val accessibleLabel: String = itemView.getContext().getString(R.string.paragraph_two)
            ViewUtils.setAccessibilityLabel(view, accessibleLabel)
            // Positions are shifted by one because of the header row
            view.setOnClickListener(View.OnClickListener { v: View? -> listener.onStoreSelected(getBindingAdapterPosition() - 1) })
        }

        /**
         * Fills a row from one StoreListItem, building the hours, name and address strings before
         * toggling the closing-notice views.
         */
        fun bind(viewModel: StoreListItem) {
            this.binding.setAccessibilityState(viewModel)
            this.binding.labelThree.contentDescription = itemView.getResources()
                .getString(R.string.distance, viewModel.storeDistance)
            val isOpen: Boolean = viewModel.isOpenNow
            val storeEntity = viewModel.storeEntity
            var line1 = ""
            var postalCode = ""
            var town = ""
            // Stays empty for closed stores without a time, which clears labelFive; the variable
            // is reused below for the name-and-address text.
            var storeTime: String? = ""
            // With a null storeEntity, line1, postalCode and town stay empty strings, and the
            // address lines are formatted from blanks.
            if (storeEntity != null) {
                line1 = storeEntity.line1
                postalCode = storeEntity.postalCode
                town = storeEntity.town
            }
            val openClosedTime: String
            if (isOpen) {
                openClosedTime = binding.labelSix.getResources().getString(R.string.open)
                storeTime = binding.labelSix.getResources()
                    .getString(R.string.store_open_time, viewModel.time)
            } else {
                openClosedTime = binding.labelSix.getResources().getString(R.string.closed)
                // Closed stores show hours only when time is non-empty, built as the store_open
                // string, a space, then time.
                if (PriceHtmlUtils.isNotNullOrEmpty(
                        viewModel.time
                    )
                ) storeTime = binding.labelSix.getResources()
                    .getString(R.string.store_open) + " " + viewModel.time
            }
            // The open or closed string is parsed as HTML in legacy mode, so markup in
            // R.string.open or R.string.closed is rendered.
            binding.labelSix.text = HtmlCompat.fromHtml(openClosedTime, HtmlCompat.FROM_HTML_MODE_LEGACY)
            this.binding.labelFive.text = storeTime
            // Favourite stores use the badge resource and all others the banner resource, both
            // chosen by isoCode and storeType.
            val backgroundImage = if (viewModel.isFavourite) CountryResourceMapper.getBadgeResId(
                viewModel.isoCode,
                viewModel.storeType
            ) else CountryResourceMapper.getBannerResId(viewModel.isoCode, viewModel.storeType)
            this.binding.rightImage.setImageResource(backgroundImage)
            // The store name is a string resource looked up by isoCode and storeType.
            val storeName = this.binding.labelFour.getResources().getString(
                CountryResourceMapper.getLabelResId(
                    viewModel.isoCode,
                    viewModel.storeType
                )
            )
            // labelFour gets store_address_format filled with the store name, then line1; labelOne
            // gets street_name_format filled with postalCode, then town.
            storeTime = String.format(
                binding.labelFour.getResources().getString(R.string.store_address_format),
                storeName, line1
            )
            val address = String.format(
                binding.labelFour.resources.getString(R.string.street_name_format), postalCode, town
            )
            this.binding.labelFour.text = storeTime
            this.binding.labelOne.text = address
            // These views are hidden first and shown again only when the condition below holds, so
            // a recycled holder does not keep the notice from a previous store.
            this.binding.accessibleGroup.hide()
            this.binding.dividerOne.hide()
            this.binding.dividerTwo.hide()
            this.binding.dividerThree.hide()
            this.binding.iconImage.hide()
            this.binding.labelThree.hide()
            // The notice needs the store to be closing soon or temporarily closed and closingDate
            // to be non-empty; for example, a temporarily closed store with an empty closingDate
            // keeps it hidden.
            if ((viewModel.isClosingSoon || viewModel.isTemporarilyClosed) && !TextUtils.isEmpty(
                    viewModel.closingDate
                )
            ) {
                this.binding.accessibleGroup.show()
                this.binding.dividerOne.show()
                this.binding.dividerTwo.show()
                this.binding.dividerThree.show()
                this.binding.iconImage.show()
                this.binding.labelThree.show()
            }
            // The rating block appears only when stock info is shown.
            this.binding.ratingInclude.root.setVisibility(if (this.showStockInfo) View.VISIBLE else View.GONE)
        }
    }

    /**
     * Header row; it copies the stock flag, product name and image URL at construction and binds
     * from those copies.
     */
    class StoreHeaderViewHolder(
        private val binding: ContainerBinding,
        private val showStockInfo: Boolean,
        private val productName: String,
        private val productImageUrl: String
    ) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        init {
            // The header root gets no click listener, unlike store rows.
            binding.getRoot().setOnClickListener(null)
        }

        /**
         * With stock info on, shows the stock view with the product name, image and
         * most_accurate_available text set as HTML, plus the top divider; otherwise hides both.
         */
        fun bind() {
            if (showStockInfo) {
                binding.stockView.root.show()
                binding.stockView.titleText.text = productName
                binding.stockView.setProductImage(productImageUrl)
                PriceHtmlUtils.setHtmlText(
                    binding.stockView.subtitleText,
                    itemView.resources.getString(R.string.most_accurate_available)
                )
                binding.topDivider.show()
            } else {
                binding.stockView.root.hide()
                binding.topDivider.hide()
            }
        }
    }

    /**
     * position is already shifted past the header, so 0 means the first store in the list.
     */
    interface StoreClickListener {
        fun onStoreSelected(position: Int)
    }

    /**
     * TYPE_HEADER is 0 and TYPE_ITEM is 1; these are the only two view types the adapter creates.
     */
    companion object {
        private const val TYPE_ITEM = 1
        private const val TYPE_HEADER = 0
    }
}
