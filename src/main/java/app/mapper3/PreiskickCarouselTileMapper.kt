/*
 * Turns a carousel item list into its view model by mapping each promo item through the injected
 * promo mapper and carrying the promo count across unchanged.
 */
package app.mapper3

import app.domain.model.PreiskickItemList
import app.viewmodel.carousel.PreiskickCarouselViewModel
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.PreiskickPromoItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import javax.inject.Inject

class PreiskickCarouselTileMapper @Inject constructor(
    private val preiskickPromoViewMapper: PreiskickPromoViewMapper
) : BaseMapper<PreiskickItemList, PreiskickCarouselViewModel>() {
    override fun map(
        preiskickCarouselTileModel: PreiskickItemList
    ): PreiskickCarouselViewModel {
        // A null items list becomes an empty list, which gives an empty carousel, while a null
        // element inside the list throws at the !! before it reaches the promo mapper.
        val preiskickPromoViewModelList =
            Stream.of(ValueUtils.firstNonNull(preiskickCarouselTileModel.items, emptyList())!!)
                .map { item: PreiskickPromoItem? -> preiskickPromoViewMapper.map(item!!) }
                .toList()
        val promoCount = preiskickCarouselTileModel.promoCount
        return PreiskickCarouselViewModel(promoCount, preiskickPromoViewModelList!!)
    }
}
