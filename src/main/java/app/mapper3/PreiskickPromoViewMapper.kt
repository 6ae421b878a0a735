/*
 * Maps one promo item to its view model by replacing every absent text field with an empty string
 * and mapping each sub-type label through the listing item mapper.
 */
package app.mapper3

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ItemLabel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.PreiskickPromoItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ParcelableStringPair
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.PromoTypeViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import javax.inject.Inject

class PreiskickPromoViewMapper @Inject constructor(
    preiskickPromoSubTypeViewMapper: ListingItemMapper
) : BaseMapper<PreiskickPromoItem, PromoTypeViewModel>() {
    private val subTypeViewMapper: ListingItemMapper = preiskickPromoSubTypeViewMapper

    override fun map(promoItem: PreiskickPromoItem): PromoTypeViewModel {

        // A mutable list is filled here so it can be handed on as an ArrayList, and the cast in
        // the constructor call relies on mutableListOf producing an ArrayList.
        val promoSubTypeViewModelList = mutableListOf<ParcelableStringPair?>()
        // null entries stay in the list as null view models
        promoSubTypeViewModelList.addAll (
            Stream.of(ValueUtils.firstNonNull(promoItem.promoSubTypeModels, emptyList()))
            .map { itemLabel: ItemLabel? -> itemLabel?.let { subTypeViewMapper.map(it) } }
            .toList())

        // Each field falls back to an empty string through firstNonNull, so no text field of the
        // view model is null, and the title is taken from preiskickLabel rather than from a title
        // field.
        return PromoTypeViewModel(
            altText = ValueUtils.firstNonNull(promoItem.altText, ""),
            preiskickImageUrl = ValueUtils.firstNonNull(promoItem.preiskickImageUrl, ""),
            preiskickHybrisId = ValueUtils.firstNonNull(promoItem.preiskickHybrisId, ""),
            preiskickImageLink = ValueUtils.firstNonNull(promoItem.preiskickImageLink, ""),
            preiskickTitle = ValueUtils.firstNonNull(promoItem.preiskickLabel, ""),
            resourceType = ValueUtils.firstNonNull(promoItem.resourceType, ""),
            lastModified = ValueUtils.firstNonNull(promoItem.lastModified, ""),
            promoSubTypeViewModels = promoSubTypeViewModelList as ArrayList<ParcelableStringPair>,
        )
    }
}
