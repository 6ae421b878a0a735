/*
 * Builds a PreiskickItemList by passing promos through unchanged and mapping each promoTypes entry
 * with PreiskickMapper.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles

import app.data.response.PromoTypeEntity
import app.domain.model.PreiskickItemList
import app.landing.LandingItemEntity
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.preiskick.PreiskickMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import javax.inject.Inject

/**
 * This class is not a BaseDataMapper, so callers use mapItems directly.
 */
class PreiskickItemListMapper @Inject constructor(private val preiskickItemDataMapper: PreiskickMapper) {
    /**
     * A null promoTypes list is treated as empty, which gives an empty item list.
     */
    fun mapItems(landingItemEntity: LandingItemEntity): PreiskickItemList =
        PreiskickItemList(landingItemEntity.promos,
            Stream.of<PromoTypeEntity>(ValueUtils.firstNonNull(landingItemEntity.promoTypes, listOf<PromoTypeEntity>())!!)
                .map { promoTypeEntity: PromoTypeEntity? ->
                    promoTypeEntity?.let {
                        // Null entries stay null instead of being dropped, so size and order are
                        // kept, e.g. [a, null, b] gives [map(a), null, map(b)].
                        preiskickItemDataMapper.map(
                            it
                        )
                    }
                }
                .toList()
        )
}
