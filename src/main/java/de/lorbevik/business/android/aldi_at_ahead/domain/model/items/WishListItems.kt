/*
 * Keeps a mutable list of wish-list entries, product or free-text, whose position numbers are
 * meant to match list order. Remove methods delete entries, then renumber them from zero. Add
 * methods append an entry whose position is the current count. sortAndGetEntries reorders the
 * shared list in place and runs before each append.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.items

import app.mylist.model.ProductEntryModel
import app.mylist.model.ProductItem
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.OpeningHoursDateHelper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem

class WishListItems {

    val entries = mutableListOf<ProductEntryModel>()

    /**
     * Drops the free-text entry with the highest position, plus any entry sharing that number,
     * then renumbers. For example, positions 0, 2, 5 with FREETEXT at 5 leave 0, 2, which become
     * 0, 1.
     */
    fun normalizeOrder() {
        Stream.of(
            entries
        ).sorted(
            compareByDescending { it.entry }
        ).filter {
            it.getType().equals("FREETEXT", true)
        }.findFirst().stream().forEach {
            entries.removeIf { product -> product.entry == it.entry }
        }
        entries.sortWith(compareBy { it.entry })
        // Positions are renumbered to match the list order
        Stream.of(entries).forEachIndexed { idx, _ ->
            entries[idx].entry = idx
        }
    }

    /**
     * No sort precedes the renumbering, so new numbers follow the current list order, which may be
     * grouped by type after sortAndGetEntries.
     */
    fun removeModelsAndReindex(models: List<ProductItem>) {
        Stream.of(models).forEach {
            entries.removeIf { product -> product.entry == it.position }
        }
        // Renumbering runs only after all removals, so every position is matched against the
        // old numbering.
        Stream.of(entries).forEachIndexed {
            idx, _ -> entries[idx].entry = idx
        }
    }

    fun removeByPosition(position: Int) {
        // Sorting first keeps the relative order: 0, 1, 2, 3 with 1 removed become 0, 1, 2.
        entries.sortWith(compareBy { it.entry })
        entries.removeIf { i -> i.entry == position }
        Stream.of(entries).forEachIndexed { idx, _ ->
            entries[idx].entry = idx
        }
    }

    fun removeByProductCode(code: String?) {
        entries.sortWith(compareBy { it.entry })
        // Free-text entries never match. A null code matches products whose product or code is
        // null.
        entries.removeIf { i -> i.getType() == "PRODUCT" && i.product?.code == code }
        Stream.of(entries).forEachIndexed { idx, _ ->
            entries[idx].entry = idx
        }
    }

    fun sortAndGetEntries(): List<ProductEntryModel> {
        // sortWith is stable, so the second sort groups entries by type name while keeping
        // descending positions inside each group. The live list is returned.
        entries.sortWith(compareByDescending { it.entry })
        entries.sortWith(compareBy { it.getType() })
        return entries
    }

    fun addProduct(itemModel: ProductListingItem) {
        // The stream is lazy: entries are only updated while the match below is searched
        val itemList = Stream.of(entries).filter {
            it.getType() == "PRODUCT" && it.product != null && it.product?.code == itemModel.code
        }.map {
            it.isCrossedOut = false
            it.uniqueEntryId = OpeningHoursDateHelper.getCurrentTimestamp()
            it
        }

        // anyMatch stops at the first match, so only that entry is reset and restamped. Without a
        // match, a new entry is appended.
        if (!itemList.anyMatch { it.product?.code == itemModel.code }) {
            val singleItem = ProductEntryModel(
                sortAndGetEntries().size,
                false,
                itemModel,
                OpeningHoursDateHelper.getCurrentTimestamp()
            )
            entries.add(singleItem)
        }
    }

    fun addEntry(itemModel: ProductEntryModel) {
        itemModel.entry = sortAndGetEntries().size
        entries.add(itemModel)
    }

    fun replaceEntries(list: List<ProductEntryModel>?) {
        this.entries.clear()
        // A null list leaves entries empty.
        this.entries.addAll(list ?: arrayListOf())
    }

    fun updateModelEntries(model: ProductItem) {
        entries.filter { it.entry == model.position }.forEach {
            it.code = model.label
            it.uniqueEntryId = OpeningHoursDateHelper.getCurrentTimestamp()
        }
    }

    fun updateFlag(position: Int, flag: Boolean) {
        entries.filter { it.entry == position }.forEach {
            it.isCrossedOut = flag
            it.uniqueEntryId = OpeningHoursDateHelper.getCurrentTimestamp()
        }
    }

    fun addFreeTextEntries(list: List<String>) {
        // Entries are appended in input order. Two strings added to three entries get positions 3
        // and 4.
        Stream.of(list).forEach { item ->
            val entry = ProductEntryModel(
                item,
                sortAndGetEntries().size,
                null,
                false,
                OpeningHoursDateHelper.getCurrentTimestamp(),
                "FREETEXT"
            )
            addEntry(entry)
        }
    }

}
