/*
 * Checks the helpers that the offline my-list sync uses. Filters pick free-text items by their
 * pending-change flags, and setters change the text together with one flag. An error fallback
 * yields an empty section. A use case can leave out checked entries. Each helper is run on items
 * that differ only in id and flags.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import app.mylist.model.FreeTextEntryModel
import app.mylist.model.FreeTextEntryStore
import app.mylist.model.MyListFreeTextItemModel
import app.mylist.model.MyListFreeTextSection
import app.wishlist.data.WishlistRepository
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules by which the offline my-list sync picks and marks free-text items. */
class FreeTextSyncRulesTest {

    /**
     * Only the id and the four flags (added, updated, deleted, valueUpdated) vary; text and order
     * stay fixed.
     */
    private fun item(
        id: String? = "id", added: Boolean = false, updated: Boolean = false,
        deleted: Boolean = false, valueUpdated: Boolean = false
    ) = MyListFreeTextItemModel("2024-01-01", "milk", 0, false, id, added, updated, deleted, valueUpdated)

    @Test
    fun pendingChangeFiltersPickTheItemsToSync() {
        val untouched = item()
        val added = item(added = true)
        val addedWithoutId = item(id = "", added = true)
        val deleted = item(deleted = true)
        val valueUpdated = item(valueUpdated = true)
        val all = listOf(untouched, added, addedWithoutId, deleted, valueUpdated)

        // The flagged filter keeps any item that is added, deleted or valueUpdated, and drops the
        // untouched one.
        assertEquals(listOf(added, addedWithoutId, deleted, valueUpdated), all.filter(FreeTextFlaggedFilter()))
        // The empty filter keeps only an added item whose id is empty, and, as the next line
        // shows, also one whose id is null.
        assertEquals(listOf(addedWithoutId), all.filter(FreeTextEmptyFilter()))
        assertTrue(FreeTextEmptyFilter()(item(id = null, added = true)))
        // Of these items, the unavailable filter keeps only the valueUpdated one.
        assertEquals(listOf(valueUpdated), all.filter(UnavailableFreeTextFilter))
        // The accessor reads isUpdated and not isValueUpdated.
        assertFalse(FreeTextUpdatedFlagAccessor()(valueUpdated))
        assertTrue(FreeTextUpdatedFlagAccessor()(item(updated = true)))
    }

    @Test
    fun savingAndRenamingSetOnlyTheirOwnFlag() {
        // FreeTextMarkSaved sets the text and only isValueUpdated.
        val saved = item().also(FreeTextMarkSaved("bread"))
        assertEquals("bread", saved.freeText)
        assertTrue(saved.isValueUpdated)
        assertFalse(saved.isUpdated)
        assertFalse(saved.isAdded)

        // FreeTextSetNameAndFlag sets the text and isAdded, and leaves isValueUpdated false.
        val renamed = item().also(FreeTextSetNameAndFlag("eggs"))
        assertEquals("eggs", renamed.freeText)
        assertTrue(renamed.isAdded)
        assertFalse(renamed.isValueUpdated)
    }

    @Test
    fun aFailedLoadFallsBackToAnEmptySection() {
        // Any error is replaced by a section with no items and an empty section id.
        val section = Single.error<MyListFreeTextSection>(IllegalStateException("offline"))
            .onErrorResumeNext(EmptyProductListOnError)
            .blockingGet()
        assertTrue(section.items.isEmpty())
        assertEquals("", section.sectionId)
    }

    @Test
    fun onlyUncheckedFreeTextEntriesLeaveOutTheCrossedOutOnes() {
        val milk = FreeTextEntryModel("2024-01-01", "milk", 0, false)
        val bread = FreeTextEntryModel("2024-01-01", "bread", 1, true)
        // The store holds milk unchecked and bread checked, the two differing in their last
        // argument.
        val store = FreeTextEntryStore().apply { freeTextEntryModelList = mutableListOf(milk, bread) }
        val repository = Proxy.newProxyInstance(WishlistRepository::class.java.classLoader, arrayOf(WishlistRepository::class.java)) { _, method, _ ->
            if (method.name == "getUserProfile") Single.just(store) else throw UnsupportedOperationException(method.name)
        } as WishlistRepository
        val useCase = FreeTextEntryUseCase(repository)

        // execute(true) leaves out the checked bread. execute(false) returns both entries in
        // order.
        assertEquals(listOf(milk), useCase.execute(true).blockingGet())
        assertEquals(listOf(milk, bread), useCase.execute(false).blockingGet())
    }
}
