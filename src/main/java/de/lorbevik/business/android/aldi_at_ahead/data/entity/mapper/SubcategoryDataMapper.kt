/*
 * Maps a tree of SubcategoryEntity into SubcategoryModel. Map calls mapList on each node's
 * children and mapList calls map per entry, so the whole tree is converted depth-first.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper

import app.catalog.SubcategoryModel
import app.catalog2.SubcategoryEntity
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils

import javax.inject.Inject

class SubcategoryDataMapper @Inject constructor() :
        BaseDataMapper<SubcategoryEntity, SubcategoryModel>() {

    override fun mapList(collection: Collection<SubcategoryEntity>?): List<SubcategoryModel> {
        return when (collection) {
            // A null collection gives an empty list; entries with a null id are dropped together
            // with their children.
            null -> emptyList()
            else -> Stream.of(collection)
                    .filter { it.id != null }
                    .map { map(it) }
                    .toList()
        }
    }

    override fun map(entity: SubcategoryEntity): SubcategoryModel {
        with(entity) {
            return SubcategoryModel(
                    id = id,
                    name = ValueUtils.firstNonNull(name, id),
                    subcategories = mapList(entity.subcategories)
            )
        }
    }
}
