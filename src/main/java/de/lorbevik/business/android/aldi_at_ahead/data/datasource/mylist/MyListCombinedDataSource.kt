/*
 * Keeps the product-entry shopping list in one file, my_shopping_list_combined.json, under
 * filesDir. saveList and clear serialise the entries to a JSON array and hand it to
 * RsaEncryptionProvider for writing. observeList reads the file back through readDecrypted, falls
 * back to the raw file text, and builds a WishListItems from it. A missing, empty or unparsable
 * file yields an empty list rather than an error, while exceptions from decryption or from Gson
 * mapping surface as the Single's error.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.mylist

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListItems
import config.RsaEncryptionProvider
import io.reactivex.Single
import java.io.File
import javax.inject.Inject
import javax.inject.Named
import app.mylist.model.ProductEntryModel
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class MyListCombinedDataSource @Inject constructor(
    @param:Named("filesDir") private val filesDir: File,
    private val rsaEncryptionProvider: RsaEncryptionProvider,
    private val context: Context
) :
    MyListOfflineStore {

    /**
     * Joins lines with no separator, so line breaks inside the file are dropped. Any read failure
     * returns an empty string, which observeList treats as an empty list.
     */
    private fun readCombinedFile(): String {
        return try {
            File(filesDir, "my_shopping_list_combined.json")
                .bufferedReader()
                .readLines()
                .joinToString("")
        } catch (ex: Exception) {
            ""
        }
    }

    /**
     * Accepts text that parses as either a JSON object or a JSON array. For example, "[]" fails
     * the object parse but passes the array branch, while "abc" fails both and returns false.
     */
    private fun isValidJson(jsonString: String): Boolean {
        try {
            JSONObject(jsonString)
        } catch (ex: JSONException) {
            try {
                JSONArray(jsonString)
            } catch (ex1: JSONException) {
                return false
            }
        }
        return true
    }

    /**
     * Every write goes through writeEncrypted, so observeList reads it back with readDecrypted first.
     */
    private fun writeCombined(content: String) {
        rsaEncryptionProvider.writeEncrypted(
            context,
            filesDir,
            "my_shopping_list_combined.json",
            content
        )
    }

    override fun saveList(myListOffLineModel: WishListItems) {
        writeCombined(Gson().toJson(myListOffLineModel.entries))
    }

    override fun observeList(): Single<WishListItems> {
        return Single.create { emitter ->
            val filePath = File(filesDir, "my_shopping_list_combined.json")
            if (filePath.exists()) {
                try {
                    // Fall back to the plain file contents when decryption yields nothing.
                    val jsonString = rsaEncryptionProvider.readDecrypted(
                        context,
                        filesDir,
                        "my_shopping_list_combined.json",
                    ) ?: readCombinedFile()

                    // A JSON object also passes isValidJson, but Gson then fails to map it to a
                    // List, and the catch turns that into an error.
                    if (jsonString.isNotEmpty() && isValidJson(jsonString)) {
                        val gson = Gson()
                        val type =
                            object : TypeToken<List<ProductEntryModel>>() {}.type
                        val list: List<ProductEntryModel> = gson.fromJson(jsonString, type)
                        WishListItems().apply {
                            replaceEntries(list)
                            emitter.onSuccess(this)
                        }
                    } else {
                        WishListItems().apply {
                            replaceEntries(ArrayList<ProductEntryModel>())
                            emitter.onSuccess(this)
                        }
                    }
                } catch (ex: Exception) {
                    Timber.w(ex.localizedMessage)
                    emitter.onError(ex)
                }
            } else {
                //Init the list for first start.
                WishListItems().apply {
                    replaceEntries(ArrayList<ProductEntryModel>())
                    emitter.onSuccess(this)
                }
            }
        }
    }

    override fun clear() {
        // Writes an empty JSON array, so the next observeList finds an existing file and emits an
        // empty list.
        writeCombined(Gson().toJson(WishListItems().apply { replaceEntries(ArrayList<ProductEntryModel>()) }.entries))
    }

    companion object
}
