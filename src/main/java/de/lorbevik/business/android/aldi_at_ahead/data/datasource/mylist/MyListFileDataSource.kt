/*
 * Keeps two separate pieces of state. The first is a FreeTextWishlist held only in memory for
 * saveEntity and observeEntity. The second is a list of free-text entries stored as plain JSON in
 * my_shopping_list.json under filesDir. loadList reads the file, repairs entries that lack an
 * index and date, writes the repaired list back, and emits it as a FreeTextEntryStore. clear
 * empties the file but leaves the in-memory entity unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.mylist

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.ListUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.OpeningHoursDateHelper
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import javax.inject.Named
import app.mylist.model.FreeTextEntryModel
import app.mylist.model.FreeTextEntryStore
import timber.log.Timber
import app.wishlist.data2.FreeTextWishlist

class MyListFileDataSource @Inject constructor(
    @param:Named("filesDir") private val filesDir: File,
) : MyListDataSource {

    /**
     * Starts as an empty FreeTextWishlist, so observeEntity emits a value even before any save.
     * The value is lost when this instance goes away.
     */
    private var entity: FreeTextWishlist = FreeTextWishlist()

    private fun hasUnsetEntry(list: List<FreeTextEntryModel>): Boolean {
        // Treats an entry as unset only when its date is null and its index is 0. A single such
        // entry makes loadList renumber the whole list.
        return list.any { it.freeTextAddedDate == null && it.entry == 0 }
    }

    /**
     * Write errors are only logged, so loadList still emits its result when saving fails.
     */
    private fun writeFile(list: List<FreeTextEntryModel>) {
        val gson = Gson()
        try {
            FileOutputStream(File(filesDir, "my_shopping_list.json")).use { outputStream ->
                outputStream.write(gson.toJson(list).toByteArray())
            }
        } catch (ex: Exception) {
            Timber.e(ex.localizedMessage)
        }
    }

    private fun writeList(store: FreeTextEntryStore) {
        writeFile(store.freeTextEntryModelList)
    }

    override fun clear() {
        val store = FreeTextEntryStore()
        val list = ArrayList<FreeTextEntryModel>()
        store.freeTextEntryModelList = list
        writeFile(list)
    }

    override fun saveEntity(entity: FreeTextWishlist): Completable {
        this.entity = entity
        return Completable.complete()
    }

    override fun loadList(): Single<FreeTextEntryStore> {
        return Single.create { emitter ->

            val file = File(filesDir, "my_shopping_list.json")
            if (file.exists()) {
                try {
                    val jsonString = File(filesDir, "my_shopping_list.json")
                        .bufferedReader().readLines().joinToString("")
                    if (jsonString.isNotEmpty()) {
                        val gson = Gson()
                        val type =
                            object : TypeToken<List<FreeTextEntryModel>>() {}.type
                        val list: MutableList<FreeTextEntryModel> = gson.fromJson(jsonString, type)
                        val store = FreeTextEntryStore()
                        // Example: for three entries where one has a null date and index 0, all
                        // three get indexes 0, 1 and 2, truncated text and the current timestamp,
                        // which replaces any earlier dates.
                        if (hasUnsetEntry(list)) {
                            list.forEachIndexed { index, model ->
                                model.apply {
                                    entry = index
                                    freeText = ListUtils.truncate(freeText)
                                    freeTextAddedDate = OpeningHoursDateHelper.getCurrentTimestamp()
                                }
                            }
                            store.freeTextEntryModelList = list
                            // Saving the repair means the next load finds dates set and skips this
                            // branch.
                            writeList(store = store)
                        } else {
                            store.freeTextEntryModelList = list
                        }
                        emitter.onSuccess(store)
                    } else {
                        FreeTextEntryStore().apply {
                            freeTextEntryModelList = ArrayList<FreeTextEntryModel>()
                            emitter.onSuccess(this)
                        }
                    }
                } catch (ex: Exception) {
                    Timber.w(ex.localizedMessage)
                    emitter.onError(ex)
                }
            } else {
                //Init the list for first start.
                FreeTextEntryStore().apply {
                    freeTextEntryModelList = ArrayList()
                    emitter.onSuccess(this)
                }
            }
        }
    }

    override fun observeEntity(): Maybe<FreeTextWishlist> {
        // Reads the field at subscription time, so a subscriber sees the value last saved rather
        // than the value when the Maybe was built.
        return Maybe.fromCallable {
            entity
        }
    }

    companion object
}
