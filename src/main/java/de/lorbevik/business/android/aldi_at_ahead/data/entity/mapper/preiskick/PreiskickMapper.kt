/*
 * Builds a PreiskickPromoItem from a PromoTypeEntity. The header fields are copied straight
 * across, and each promo sub type entry is converted by the injected StoreItemMapper, so the item
 * list depends on that mapper.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.preiskick

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.PreiskickPromoItem
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import app.data.response.PreiskickItemEntity
import app.data.response.PromoTypeEntity
import javax.inject.Inject

/**
 * Pre iskick  mapper{Pre iskick  entity to  Pre iskick  promo item}.
 */
class PreiskickMapper @Inject constructor(private val preiskickSubTypeItemDataMapper: StoreItemMapper) :
    BaseDataMapper<PromoTypeEntity, PreiskickPromoItem>() {

    override fun map(promoTypeEntity: PromoTypeEntity): PreiskickPromoItem {
        // A null promoSubTypes becomes an empty list, which gives an item with no entries rather
        // than a failure, and the mapped entries keep their source order.
        val preiskickItems = Stream.of(ValueUtils.firstNonNull(promoTypeEntity.promoSubTypes, emptyList()))
            .map { item: PreiskickItemEntity ->
                preiskickSubTypeItemDataMapper.map(
                    item,
                )
            }
            .toList()
        // The arguments are positional, so their order must match the PreiskickPromoItem
        // constructor.
        return PreiskickPromoItem(
            promoTypeEntity.altText,
            promoTypeEntity.preikickImageUrl,
            promoTypeEntity.preikickTitle,
            promoTypeEntity.preikickImageLink,
            promoTypeEntity.preikickHybrisId,
            promoTypeEntity.resourceType,
            promoTypeEntity.lastModified,
            preiskickItems,
        )
    }
}
