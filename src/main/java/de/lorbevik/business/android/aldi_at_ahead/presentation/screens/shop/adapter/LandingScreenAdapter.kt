/*
 * Renders the landing screen's tile list. ListAdapter diffs BaseTileViewModel items through
 * ShopItemDiffCallback.itemCallback, getItemViewType maps each tile class to an integer type,
 * onCreateViewHolder inflates a layout and holder for that type, and onBindViewHolder hands the
 * tile to the holder. Clicks coming out of the holders are passed to the AdapterListener given at
 * construction, mostly as onItemClick(position), so the listener resolves the position against the
 * current list. The adapter also acts as the DatesListener for the dates holder. The type
 * constants tie the three methods together, so a tile class, its type and its holder must agree in
 * all of them.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.adapter

import de.lorbevik.business.android.aldi_at_ahead.R

import app.databinding.CardContentTileBindingBase
import app.databinding.CarouselBinding
import app.databinding.TileBinding
import app.databinding.FeatureTileBinding
import app.databinding.GenericMobileTileBinding
import databinding.FenteVexItemBinding
import app.databinding.AccessibleIconsBinding
import app.databinding.HeroTileBinding
import app.databinding.HomeTileBinding
import app.databinding.HeroSliderBinding
import app.databinding.AbstractShimmerLoadingBinding
import app.databinding.CarouselBinding2
import app.databinding.PlainBinding
import app.databinding.LinkTextBinding2

import app.domain.model.SpacerTile
import app.domain.model.EmptyTileModel

import app.tiles.BaseTileViewModel
import app.tiles.CategoryTileViewModel
import app.tiles.ContentTileViewModel
import app.tiles.FeatureTileViewModel
import app.tiles.GenericMobileTileViewModel
import app.tiles.GreetingTileViewModel
import app.tiles.HeroTileViewModel
import app.tiles.HomeHighlightedTileViewModel
import app.tiles.MBoxTileViewModel

import app.listener2.IndexListener

import app.cart.ui.ActionViewHolder
import app.cart.ui.ListenerViewHolder
import app.cart.ui.DropShipViewHolder
import app.cart.ui.SearchViewHolder
import app.cart.ui.TileViewHolder
import app.cart.ui.BrochureViewHolder
import app.cart.ui.HeroTileViewHolder
import app.cart.ui.LinkViewHolder
import app.cart.ui.DatesViewHolder
import app.cart.ui.PlaceholderViewHolder
import app.cart.ui.FenteVexViewHolder
import app.cart.ui.BindingViewHolder

import app.carousel.CarouselViewHolder
import app.carousel2.CarouselViewHolder as PreiskickCarouselViewHolder

import app.viewmodel.carousel.CarouselViewModel
import app.viewmodel.carousel.PreiskickCarouselViewModel

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter for the tiles of the landing screen.
 *
 */
class LandingScreenAdapter(
    private val landingScreenAdapterListener: AdapterListener,
    private val availabilityListeners: IndexListener,
) : ListAdapter<BaseTileViewModel, RecyclerView.ViewHolder>(ShopItemDiffCallback.itemCallback),
    DatesViewHolder.DatesListener {

    /**
     * Callback surface for the hosting screen. It extends CarouselViewHolder.CarouselListener, so
     * carousel-only callbacks such as onTertiaryClick come from there. onHeroSlideChanged has a
     * default body, so implementers may ignore slide changes.
     */
    interface AdapterListener : CarouselViewHolder.CarouselListener {
        fun onItemClick(position: Int)
        fun onBrochureClick(position: Int)
        fun onHeroSlideChanged(position: Int, sliderSize: Int) = Unit
    }

    /**
     * Called by a DatesViewHolder, which gets this adapter as its listener, and passed on
     * unchanged with the slide position and slider size.
     */
    override fun onHeroSlideChanged(position: Int, sliderSize: Int) {
        landingScreenAdapterListener.onHeroSlideChanged(position, sliderSize)
    }

    /**
     * A tile click inside the dates holder is reported like any other tile click, as onItemClick
     * with the position.
     */
    override fun onTileClicked(position: Int) {
        landingScreenAdapterListener.onItemClick(position)
    }

    /**
     * A negative position or dateIndex is dropped here rather than passed on.
     * RecyclerView.NO_POSITION is -1, for example. Only when both are zero or more does the
     * listener see onTertiaryClick(position, dateIndex).
     */
    override fun onCarouselDateSelected(position: Int, dateIndex: Int) {
        if (dateIndex >= 0 && position >= 0) {
            landingScreenAdapterListener.onTertiaryClick(position, dateIndex)
        }
    }

    /**
     * Checks run top to bottom and the first match wins, so a tile that is an instance of more
     * than one listed class gets the type of the earliest check. Reordering the checks changes
     * which holder such a tile gets. An unmatched item returns -1, which onCreateViewHolder turns
     * into a plain BindingViewHolder and onBindViewHolder leaves unbound.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            getItem(position) is CategoryTileViewModel -> CATEGORY_TYPE
            getItem(position) is FeatureTileViewModel -> FEATURE_TYPE
            getItem(position) is CarouselViewModel -> CAROUSEL_TYPE
            getItem(position) is PreiskickCarouselViewModel -> PREISKICK_CAROUSEL_TYPE
            getItem(position) is HeroTileViewModel -> HERO_TYPE
            getItem(position) is GreetingTileViewModel -> GREETING_TYPE
            getItem(position) is HomeHighlightedTileViewModel -> HIGHLIGHTED_TYPE
            getItem(position) is GenericMobileTileViewModel -> TILE_TYPE
            getItem(position) is ContentTileViewModel -> {
                // Example: a ContentTileViewModel whose type is SpecialType yields LINK_TYPE (4)
                // and a LinkViewHolder. Any other type yields ACTION_TYPE (3) and an
                // ActionViewHolder. Both holders bind the same ContentTileViewModel.
                val tile: ContentTileViewModel = getItem(position) as ContentTileViewModel
                // special content tiles use the link layout
                if (tile.type == ContentTileViewModel.TileType.SpecialType) LINK_TYPE else ACTION_TYPE
            }

            // MBox tiles always get the shimmer placeholder; whether it animates is decided at
            // bind time from mboxName.
            getItem(position) is MBoxTileViewModel -> PLACEHOLDER_TYPE
            // SpacerTile and EmptyTileModel only choose a holder; their bind branches read nothing
            // from the item.
            getItem(position) is SpacerTile -> SPECIAL_BUY_TYPE
            getItem(position) is EmptyTileModel -> DROP_SHIP_TYPE
            else -> -1
        }
    }

    /**
     * RecyclerView passes only types that getItemViewType returned, and it pools holders per type.
     * Each type must therefore always produce the same holder class, or the casts in
     * onBindViewHolder fail.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CATEGORY_TYPE -> createListenerViewHolder(parent)
            FEATURE_TYPE -> createSearchViewHolder(parent)
            CAROUSEL_TYPE -> createCarouselViewHolder(parent)
            PREISKICK_CAROUSEL_TYPE -> createPreiskickCarouselViewHolder(parent)
            ACTION_TYPE -> createActionViewHolder(parent)
            TILE_TYPE -> createTileViewHolder(parent)
            GREETING_TYPE -> createBrochureViewHolder(parent)
            HERO_TYPE -> createHeroTileViewHolder(parent)
            LINK_TYPE -> createLinkViewHolder(parent)
            HIGHLIGHTED_TYPE -> createDatesViewHolder(parent)
            PLACEHOLDER_TYPE -> createPlaceholderViewHolder(parent)
            SPECIAL_BUY_TYPE -> createFenteVexViewHolder(parent)
            DROP_SHIP_TYPE -> createDropShipViewHolder(parent)
            else -> createBindingViewHolder(parent)
        }
    }

    /**
     * The type is recomputed from the current item, and it matches the one the holder was created
     * for. The holder casts depend on onCreateViewHolder keeping the same mapping. The is checks
     * inside apply only smart-cast the item; if one fails, nothing is bound and the holder keeps
     * its old content.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            CATEGORY_TYPE -> {
                getItem(position).apply {
                    if (this is CategoryTileViewModel) {
                        (holder as ListenerViewHolder).bind(this)
                    }
                }
            }

            // Bound without the item. The holder has only what it got at creation: the parent's
            // context and availabilityListeners.
            SPECIAL_BUY_TYPE -> {
                (holder as FenteVexViewHolder).bindFenteVex()
            }

            // Like the special-buy branch, binds without reading the tile.
            DROP_SHIP_TYPE -> {
                (holder as DropShipViewHolder).bind()
            }

            // Here CarouselViewHolder is the app.carousel class. The aliased
            // PreiskickCarouselViewHolder is app.carousel2.CarouselViewHolder, a different class
            // with the same simple name.
            CAROUSEL_TYPE -> {
                getItem(position).apply {
                    if (this is CarouselViewModel) {
                        (holder as CarouselViewHolder).bindCarousel(this)
                    }
                }
            }

            // Uses the aliased app.carousel2 holder, which is kept apart from the carousel branch
            // above only by the import alias.
            PREISKICK_CAROUSEL_TYPE -> {
                getItem(position).apply {
                    if (this is PreiskickCarouselViewModel) {
                        (holder as PreiskickCarouselViewHolder).bind(this)
                    }
                }
            }

            FEATURE_TYPE -> {
                getItem(position).apply {
                    if (this is FeatureTileViewModel) {
                        (holder as SearchViewHolder).bind(this)
                    }
                }
            }

            ACTION_TYPE -> {
                getItem(position).apply {
                    if (this is ContentTileViewModel) {
                        (holder as ActionViewHolder).bind(this)
                    }
                }
            }

            LINK_TYPE -> {
                getItem(position).apply {
                    if (this is ContentTileViewModel) {
                        (holder as LinkViewHolder).bind(this)
                    }
                }
            }

            // HIGHLIGHTED_TYPE tiles go to DatesViewHolder, whose callbacks come back to this
            // adapter's DatesListener methods.
            HIGHLIGHTED_TYPE -> {
                getItem(position).apply {
                    if (this is HomeHighlightedTileViewModel) {
                        (holder as DatesViewHolder).bind(this)
                    }
                }
            }

            // GREETING_TYPE tiles go to BrochureViewHolder, which reports both item and brochure
            // clicks.
            GREETING_TYPE -> {
                getItem(position).apply {
                    if (this is GreetingTileViewModel) {
                        (holder as BrochureViewHolder).bind(this)
                    }
                }
            }

            HERO_TYPE -> {
                getItem(position).apply {
                    if (this is HeroTileViewModel) {
                        (holder as HeroTileViewHolder).bind(this)
                    }
                }
            }

            TILE_TYPE -> {
                getItem(position).apply {
                    if (this is GenericMobileTileViewModel) {
                        (holder as TileViewHolder).bind(this)
                    }
                }
            }

            PLACEHOLDER_TYPE -> {
                getItem(position).apply {
                    if (this is MBoxTileViewModel) {
                        // An empty mboxName stops the shimmer and any other value starts it. Both
                        // calls pass getDisplayType(), resolved against the tile inside apply, so
                        // a recycled holder switches state whenever the tile's name changes.
                        if (this.mboxName.isEmpty()) {
                            (holder as PlaceholderViewHolder).stopShimmer(getDisplayType())
                        } else {
                            (holder as PlaceholderViewHolder).startShimmer(getDisplayType())
                        }
                    }
                }
            }

            else -> {
            }
        }
    }

    /* ***********************************************************************
     *
     * Private methods
     *
     *********************************************************************** */
    private fun createListenerViewHolder(viewGroup: ViewGroup): ListenerViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // passed only so its layout params apply to the inflated root. The other create methods
        // follow the same pattern.
        val binding: TileBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.category_tile,
            viewGroup,
            false
        )
        // Passes the holder's click position straight to onItemClick, as the feature, action,
        // tile, hero and link holders also do.
        return ListenerViewHolder(
            binding,
            object : ListenerViewHolder.OnItemListener {
                override fun onItemClick(position: Int) {
                    landingScreenAdapterListener.onItemClick(position)
                }
            })
    }

    private fun createSearchViewHolder(viewGroup: ViewGroup): SearchViewHolder {
        val binding: FeatureTileBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.feature_tile,
            viewGroup,
            false
        )
        return SearchViewHolder(
            binding,
            object : SearchViewHolder.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    landingScreenAdapterListener.onItemClick(position)
                }
            })
    }

    private fun createActionViewHolder(viewGroup: ViewGroup): ActionViewHolder {
        val binding: CardContentTileBindingBase = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.card_content_tile,
            viewGroup,
            false
        )
        return ActionViewHolder(
            binding,
            object : ActionViewHolder.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    landingScreenAdapterListener.onItemClick(position)
                }
            })
    }

    private fun createCarouselViewHolder(viewGroup: ViewGroup): CarouselViewHolder {
        val binding: CarouselBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.carousel,
            viewGroup,
            false
        )
        // Hands over the AdapterListener itself as the carousel's listener, so carousel callbacks
        // reach the screen without a wrapper.
        return CarouselViewHolder(binding, landingScreenAdapterListener)
    }

    private fun createPreiskickCarouselViewHolder(viewGroup: ViewGroup): PreiskickCarouselViewHolder {
        val binding: CarouselBinding2 = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.carousel2,
            viewGroup,
            false
        )
        // The carousel2 holder also receives the AdapterListener directly.
        return PreiskickCarouselViewHolder(binding, landingScreenAdapterListener)
    }

    private fun createTileViewHolder(viewGroup: ViewGroup): TileViewHolder {
        val binding: GenericMobileTileBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.generic_mobile_tile,
            viewGroup,
            false
        )
        return TileViewHolder(binding, object : TileViewHolder.OnItemClickListener {
            override fun onItemClick(position: Int) {
                landingScreenAdapterListener.onItemClick(position)
            }
        })
    }

    /**
     * GREETING_TYPE uses the home_highlighted_tile layout with an AccessibleIconsBinding.
     */
    private fun createBrochureViewHolder(viewGroup: ViewGroup): BrochureViewHolder {
        val binding: AccessibleIconsBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.home_highlighted_tile,
            viewGroup,
            false
        )
        // Takes two listeners: the first forwards to onItemClick, the second to onBrochureClick,
        // and both pass the position unchanged.
        return BrochureViewHolder(binding, object : BrochureViewHolder.OnListClickListener {
            override fun onItemClick(position: Int) {
                landingScreenAdapterListener.onItemClick(position)
            }
        }, object : BrochureViewHolder.OnBrochureClickListener {
            override fun onItemClick(position: Int) {
                landingScreenAdapterListener.onBrochureClick(position)
            }
        })
    }

    private fun createHeroTileViewHolder(viewGroup: ViewGroup): HeroTileViewHolder {
        val binding: HeroTileBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.hero_tile,
            viewGroup,
            false
        )
        return HeroTileViewHolder(binding, object : HeroTileViewHolder.OnItemClickListener {
            override fun onItemClick(position: Int) {
                landingScreenAdapterListener.onItemClick(position)
            }
        })
    }

    private fun createLinkViewHolder(viewGroup: ViewGroup): LinkViewHolder {
        val binding: HomeTileBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.home_tile,
            viewGroup,
            false
        )
        return LinkViewHolder(binding, object : LinkViewHolder.OnItemClickListener {
            override fun onItemClick(position: Int) {
                landingScreenAdapterListener.onItemClick(position)
            }
        })
    }

    /**
     * HIGHLIGHTED_TYPE uses the hero_slider layout.
     */
    private fun createDatesViewHolder(viewGroup: ViewGroup): DatesViewHolder {
        val binding: HeroSliderBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.hero_slider,
            viewGroup,
            false
        )
        // The adapter itself is the DatesListener; see onHeroSlideChanged, onTileClicked and
        // onCarouselDateSelected.
        return DatesViewHolder(binding, this)
    }

    /**
     * Gets no listener; this holder only starts and stops its shimmer from onBindViewHolder.
     */
    private fun createPlaceholderViewHolder(viewGroup: ViewGroup): PlaceholderViewHolder {
        val binding: AbstractShimmerLoadingBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.placeholders,
            viewGroup,
            false
        )
        return PlaceholderViewHolder(binding)
    }

    /**
     * Fallback for type -1 or any other unknown type. onBindViewHolder never binds it, so it shows
     * the recycler_view_content layout as inflated.
     */
    private fun createBindingViewHolder(viewGroup: ViewGroup): BindingViewHolder {
        val binding: PlainBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.recycler_view_content,
            viewGroup,
            false
        )
        return BindingViewHolder(binding)
    }

    private fun createFenteVexViewHolder(viewGroup: ViewGroup): FenteVexViewHolder {
        val binding: FenteVexItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.aldi_link,
            viewGroup,
            false
        )
        // The special-buy holder gets the parent's context and the shared availabilityListeners,
        // the only IndexListener this adapter holds.
        return FenteVexViewHolder(
            binding,
            viewGroup.context,
            availabilityListeners
        )
    }

    private fun createDropShipViewHolder(viewGroup: ViewGroup): DropShipViewHolder {
        val binding: LinkTextBinding2 = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.link_text2,
            viewGroup,
            false
        )
        // The drop-ship holder receives the same context and availabilityListeners as the
        // special-buy holder.
        return DropShipViewHolder(
            binding,
            viewGroup.context,
            availabilityListeners
        )
    }

    /**
     * View types 1 to 13. Each value must stay distinct and must not be -1, since -1 marks an
     * unmatched item and RecyclerView pools holders by these values. Declaration order doesn't
     * matter: HERO_TYPE is listed first with the value 6.
     */
    companion object {
        private const val HERO_TYPE = 6
        private const val CATEGORY_TYPE = 1
        private const val FEATURE_TYPE = 2
        private const val ACTION_TYPE = 3
        private const val LINK_TYPE = 4
        private const val TILE_TYPE = 5
        private const val GREETING_TYPE = 7
        private const val HIGHLIGHTED_TYPE = 8
        private const val CAROUSEL_TYPE = 9
        private const val PREISKICK_CAROUSEL_TYPE = 10
        private const val PLACEHOLDER_TYPE = 11
        private const val SPECIAL_BUY_TYPE = 12
        private const val DROP_SHIP_TYPE = 13
    }
}
