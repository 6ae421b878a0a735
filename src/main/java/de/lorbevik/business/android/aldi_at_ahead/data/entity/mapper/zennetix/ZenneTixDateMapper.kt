/*
 * Converts one FenteVexCategory into a ZenneTixDateModel that holds its id, its name, its date and
 * one text made of its subcategory names.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.zennetix

import com.annimon.stream.Collectors
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import org.threeten.bp.LocalDateTime
import app.dto2.FenteVexCategory
import zennetix.ZenneTixDateModel
import javax.inject.Inject

/**
 * Special buys date mapper {FenteVexCategory dto to ZenneTixDateModel}.
 */
class ZenneTixDateMapper @Inject constructor() :
    BaseDataMapper<FenteVexCategory, ZenneTixDateModel>() {

    override fun map(category: FenteVexCategory): ZenneTixDateModel {
        // The subcategory names are joined with comma and space, so children named A and B give
        // "A, B". A child with a null name adds an empty entry, and no children give an empty
        // string.
        val categoryNames: String = if (CollectionUtils.isNotEmpty(category.subcategories)) {
            // The !! relies on the emptiness check above to rule out a null list.
            Stream.of<FenteVexCategory>(category.subcategories!!)
                .map { fenteVexCategoryEntity: FenteVexCategory -> ValueUtils.firstNonNull(fenteVexCategoryEntity.name, "") }
                .collect(Collectors.joining(", "))!!
        } else {
            ""
        }
        // A null name falls back to "", and a null fentevexDate falls back to LocalDateTime.now().
        return ZenneTixDateModel(
            category.id, ValueUtils.firstNonNull(category.name, ""), ValueUtils.firstNonNull(category.fentevexDate, LocalDateTime.now()),
            categoryNames
        )
    }
}
