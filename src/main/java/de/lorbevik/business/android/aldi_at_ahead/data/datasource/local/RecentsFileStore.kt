/*
 * Keeps up to three recent SearchTerm entries per tab id in a JSON file under filesDir, read and
 * rewritten whole with Gson. addCartItem moves a term to the front and writes the trimmed list
 * when its Completable runs; removeCartItem empties the file. Failures are logged, and an
 * unreadable file reads as empty.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.local

import com.annimon.stream.Stream
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import app.data.source.CartDataSource2
import app.mylist.suggestions.SearchTerm
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import javax.inject.Inject

/**
 * Persists recent search terms per tab as JSON files in [filesDir].
 */
class RecentsFileStore @Inject constructor(private val filesDir: File) : CartDataSource2 {

    /**
     * The file is read when this method is called, not when the Single is subscribed, because
     * Single.just takes a value that is already computed.
     */
    override fun getCartItems(cartId: Int): Single<List<SearchTerm>> = Single.just(readList(fileNameFor(cartId)))

    override fun removeCartItem(cartId: Int) {
        val recents = mutableListOf<SearchTerm>()
        try {
            // Writing an empty list stores [] and so clears every recent term for that id, not
            // just a single item.
            FileOutputStream(File(filesDir, fileNameFor(cartId))).use { it.write(Gson().toJson(recents).toByteArray()) }
        } catch (exception: Exception) {
            Timber.e(exception.localizedMessage)
        }
    }

    override fun addCartItem(cartId: Int, searchTerm: SearchTerm): Completable {
        val filename = fileNameFor(cartId)
        var storedList: MutableList<SearchTerm> = mutableListOf()
        try {
            storedList = readList(filename)
            // Removing an equal entry first moves a repeated term to the front: adding b to [a, b,
            // c] gives [b, a, c], and adding d gives [d, b, a] once the write trims the list to
            // three.
            storedList.remove(searchTerm)
            storedList.add(0, searchTerm)
        } catch (exception: IllegalStateException) {
            Timber.d(exception)
        }

        // Nothing is written unless the returned Completable is subscribed, although the list was
        // already built above at call time.
        return Completable.fromAction {
            // Only the three most recent entries are written back.
            writeList(filename, Stream.of(storedList).limit(3L).toList())
        }
    }

    /**
     * Ids 0, 1 and 2 select the product, recipe and store files.
     */
    private fun fileNameFor(cartId: Int): String = when (cartId) {
        0 -> PRODUCT_RECENTS_JSON
        1 -> RECIPE_RECENTS_JSON
        2 -> STORE_RECENTS_JSON
        else -> ""
    }

    private fun readList(fileName: String): MutableList<SearchTerm> {
        try {
            FileReader(File(filesDir, fileName)).use { reader ->
                return Gson().fromJson(reader, object : TypeToken<List<SearchTerm>>() {}.type)
            }
        } catch (exception: IOException) {
            Timber.w(exception.message)
        } catch (exception: IllegalStateException) {
            Timber.w(exception.message)
        }
        return mutableListOf()
    }

    private fun writeList(fileName: String, recents: List<SearchTerm>) {
        try {
            FileOutputStream(File(filesDir, fileName)).use { it.write(Gson().toJson(recents).toByteArray()) }
        } catch (exception: Exception) {
            Timber.e(exception.localizedMessage)
        }
    }

    companion object {
        private const val PRODUCT_RECENTS_JSON: String = "product_recents.json"
        private const val RECIPE_RECENTS_JSON: String = "recipe_recents.json"
        private const val STORE_RECENTS_JSON: String = "store_recents.json"
    }
}
