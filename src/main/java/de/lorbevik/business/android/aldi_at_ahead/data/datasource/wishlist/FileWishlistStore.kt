/*
 * Implements WishlistStore using a mix of in-memory fields and files under the injected storage
 * directory. The wishlist configuration is read and written as plain UTF-8 JSON. The offline
 * product and free-text sections go through the RSA provider's encrypted read and write. The
 * per-type offline details, the dirty flag and the per-user cached wishlists live only in this
 * instance, so they are lost when it is recreated. Load methods wrap private readers in
 * Single.create, so file work runs on subscription. The save methods write at call time and return
 * an already completed Completable.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist

import config.RsaEncryptionProvider
import android.content.Context
import android.util.ArrayMap
import app.mylist.model.MyListFreeTextItemModel
import app.mylist.model.MyListFreeTextSection
import app.mylist.model.MyListProductItemModel
import app.mylist.model.MyListProductSection
import app.mylist.model.ProductEntryModel
import app.wishlist.data2.FreeTextWishlist
import app.wishlist.data2.WishlistDetails
import com.annimon.stream.Stream
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ItemGroup
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListItems
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * This implementation of wishlist stpre can save, update and loadWishlist wishlists.
 * The current implementations uses files to store the data.
 */
class FileWishlistStore @Inject constructor(
        @param:Named("filesDir")
        private val storageDir: File,
                                    private val rsaProvider: RsaEncryptionProvider,
                                    private val context: Context) : WishlistStore {
    /**
     * Kept only in memory: saveOfflineEntry sets it for type "PRODUCT", getOfflineEntry returns it
     * and clearOfflineEntries drops it. recipeEntry works the same way for "RECIPE".
     */
    private var productEntry: WishlistDetails? = null
    private var recipeEntry: WishlistDetails? = null
    /**
     * Only stored and returned; no method here changes it except setDirty.
     */
    private var isDirty: Boolean = false
    /**
     * Keyed by user id and assigned in the init block. Entries are never removed, only replaced by
     * a later cacheWishlists call for the same user.
     */
    private val cachedWishlists: ArrayMap<String, List<FreeTextWishlist>>
    override fun loadWishlistConfig(): Single<WishListItems> {
        // Nothing is read until subscription, and each new subscription reads the file again.
        return Single.create { emitter -> readWishlistConfig(emitter) }
    }

    /**
     * Only the in-memory entries are cleared; the offline files on disk stay as they are.
     */
    override fun clearOfflineEntries(): Completable {
        productEntry = null
        recipeEntry = null
        return Completable.complete()
    }

    override fun setDirty(dirty: Boolean) {
        isDirty = dirty
    }

    override fun saveFreeTextOffline(freeTextEntity: MyListFreeTextSection): Completable {
        // The encrypted write happens now, not on subscribe. Any exception from it propagates from
        // this call instead of arriving as a Completable error.
        writeOfflineFile(Companion.FREE_TEXT_CONFIG_FILE_NAME, Gson().toJson(freeTextEntity))
        return Completable.complete()
    }

    override fun getCachedWishlists(userId: String): Single<List<FreeTextWishlist>>? {
        // Returns null rather than an empty Single when nothing was cached for this user, so
        // callers must null-check.
        return if (cachedWishlists.containsKey(userId)) {
            Single.just(cachedWishlists[userId])
        } else null
    }

    override fun getOfflineEntry(type: String): WishlistDetails? {
        // The type matches case-insensitively, so "product" and "Product" both return
        // productEntry. Any other type throws, whereas saveOfflineEntry ignores unknown types.
        if ("PRODUCT".equals(type, ignoreCase = true)) {
            return productEntry
        } else if ("RECIPE".equals(type, ignoreCase = true)) {
            return recipeEntry
        } else {
            throw IllegalArgumentException("type not recoignized")
        }
    }

    override fun resetOfflineProducts() {
        val emptyEntries = ArrayList<MyListProductItemModel>()
        // Writing an empty section with blank strings makes later loads decode an empty item list
        // instead of reading stale items.
        val emptyMyItems = MyListProductSection("", "", "", emptyEntries)
        writeOfflineFile(Companion.PRODUCT_CONFIG_FILE_NAME, Gson().toJson(emptyMyItems))
    }

    override fun loadOfflineProducts(): Single<MyListProductSection> {
        return Single.create { emitter -> readOfflineProducts(emitter) }
    }

    override fun loadOfflineFreeText(): Single<MyListFreeTextSection> {
        return Single.create { emitter -> readOfflineFreeText(emitter) }
    }

    override fun saveOfflineProducts(section: MyListProductSection): Completable {
        writeOfflineFile(Companion.PRODUCT_CONFIG_FILE_NAME, Gson().toJson(section))
        return Completable.complete()
    }

    override fun resetOfflineFreeText() {
        val emptyEntries = ArrayList<MyListFreeTextItemModel>()
        val emptyMyItems = MyListFreeTextSection("", "", "", emptyEntries)
        writeOfflineFile(Companion.FREE_TEXT_CONFIG_FILE_NAME, Gson().toJson(emptyMyItems))
    }

    override fun resetWishlistConfig(): Completable {
        // The configuration file is written as plain JSON, not through the RSA provider. Unlike
        // writeWishlistConfig, a failure here is returned as Completable.error.
        val emptyEntity = WishListItems()
        emptyEntity.replaceEntries(ArrayList())
        val gson = Gson()

        try {
            // FileOutputStream truncates any existing file, and use closes the stream even when
            // the write throws. toByteArray encodes as UTF-8, matching the UTF-8 reader in
            // readWishlistConfig.
            FileOutputStream(File(storageDir, Companion.WISHLIST_CONFIG_FILE_NAME)).use { outputStream -> outputStream.write(gson.toJson(emptyEntity).toByteArray()) }
        } catch (e: Exception) {
            Timber.e(e.localizedMessage)
            return Completable.error(e)
        }

        return Completable.complete()
    }

    override fun isDirty(): Boolean {
        return isDirty
    }

    /**
     * An unrecognised type is silently ignored and still completes.
     */
    override fun saveOfflineEntry(type: String, entity: WishlistDetails): Completable {

        // Save WishlistDetails according to its type
        if ("PRODUCT".equals(type, ignoreCase = true)) {
            productEntry = entity
        } else if ("RECIPE".equals(type, ignoreCase = true)) {
            recipeEntry = entity
        }

        return Completable.complete()
    }

    override fun cacheWishlists(wishlists: List<FreeTextWishlist>, userId: String) {
        // Replaces any list already cached for the same user.
        cachedWishlists[userId] = wishlists
    }

    private fun readOfflineFreeText(emitter: SingleEmitter<MyListFreeTextSection>) {

        // CHECK FILE EXISTS
        if (!File(storageDir, FREE_TEXT_CONFIG_FILE_NAME).exists()) {
            emitter.onSuccess(MyListFreeTextSection.Companion.empty)
            return
        }

        // LOAD FILE
        try {
            // Decryption or parse failures fall into the catch below and also yield the empty
            // section, so subscribers cannot tell a corrupt file from an absent one.
            val text = rsaProvider.readDecrypted(context, storageDir, FREE_TEXT_CONFIG_FILE_NAME)
            val gson = Gson()
            if (!text.isNullOrEmpty()) {
                emitter.onSuccess(gson.fromJson<MyListFreeTextSection>(text, object : TypeToken<MyListFreeTextSection>() {}.getType()))
            } else {
                emitter.onSuccess(MyListFreeTextSection.Companion.empty)
            }
        } catch (exc: Exception) {
            Timber.w(exc.localizedMessage)
            //just return empty
            emitter.onSuccess(MyListFreeTextSection.Companion.empty)
        }
    }

    /**
     * Follows the same path as readOfflineFreeText: a missing file, null or empty text, or any
     * exception all emit the empty product section, never an error.
     */
    private fun readOfflineProducts(emitter: SingleEmitter<MyListProductSection>) {
        if (!File(storageDir, PRODUCT_CONFIG_FILE_NAME).exists()) {
            emitter.onSuccess(MyListProductSection.Companion.empty)
            return
        }
        try {
            val json = rsaProvider.readDecrypted(context, storageDir, PRODUCT_CONFIG_FILE_NAME)
            if (!json.isNullOrEmpty()) {
                val gson = Gson()
                emitter.onSuccess(gson.fromJson<MyListProductSection>(json, object : TypeToken<MyListProductSection>() {}.getType()))
            } else {
                emitter.onSuccess(MyListProductSection.Companion.empty)
            }
        } catch (exc: Exception) {
            Timber.w(exc.localizedMessage)
            emitter.onSuccess(MyListProductSection.Companion.empty)
        }
    }

    /**
     * Unlike the offline readers, a read or parse failure here reaches subscribers through
     * onError. A missing or empty file still emits an empty configuration.
     */
    private fun readWishlistConfig(emitter: SingleEmitter<WishListItems>) {

        // CHECK FILE EXISTS
        if (!File(storageDir, WISHLIST_CONFIG_FILE_NAME).exists()) {
            emitEmptyWishlistConfig(emitter)
            return
        }

        // LOAD FILE
        try {
            FileInputStream(File(storageDir, WISHLIST_CONFIG_FILE_NAME)).use {
                // readLine strips line breaks, so multi-line JSON is joined into one string. Its
                // meaning is unchanged because JSON line breaks only separate tokens.
                val reader = BufferedReader(InputStreamReader(it, StandardCharsets.UTF_8))
                val sb = StringBuilder()
                while (true) {
                    val line = reader.readLine() ?: break
                    sb.append(line)
                }

                // PARSE
                val gson = Gson()
                if (sb.toString().isNotEmpty()) {
                    var wishlist = gson.fromJson<WishListItems>(sb.toString(), object : TypeToken<WishListItems>() {}.getType())

                    // Entries stored in the older item format are converted and written back
                    if (!wishlist.entries.isEmpty() && hasUnsetEntries(wishlist.entries)) {
                        val updatedEntries = WishListItems()
                        // The same JSON text is parsed again as an ItemGroup, and each of its
                        // items is added through addProduct into a fresh WishListItems.
                        val itemGroup = gson.fromJson<ItemGroup>(sb.toString(), object : TypeToken<ItemGroup>() {}.getType())
                        Stream.of(itemGroup.getItems()).forEach { item -> updatedEntries.addProduct(item) }
                        wishlist = updatedEntries
                        // writeWishlistConfig only logs write failures, so the migrated list is
                        // still emitted even if saving it back fails.
                        writeWishlistConfig(wishlist)
                    }
                    emitter.onSuccess(wishlist)
                } else {
                    emitEmptyWishlistConfig(emitter)
                }
            }
        } catch (exc: Exception) {
            Timber.w(exc.localizedMessage)
            emitter.onError(exc)
        }
    }

    /**
     * Emit empty wishlist configuration
     *
     * @param emitter the discrete single value source emitter to emit
     */
    private fun emitEmptyWishlistConfig(emitter: SingleEmitter<WishListItems>) {
        val wishListEntity = WishListItems()
        wishListEntity.replaceEntries(ArrayList())
        emitter.onSuccess(wishListEntity)
    }

    /**
     * allMatch is true for an empty list, which is why readWishlistConfig checks for emptiness
     * before calling this.
     */
    private fun hasUnsetEntries(entries: List<ProductEntryModel>): Boolean {
        // A free text never has a product, so it is no unset entry
        return Stream.of(entries).allMatch { entry -> entry.product == null && entry.getType() != "FREETEXT" }
    }

    /**
     * Write errors are logged and swallowed, so callers cannot tell the file was not updated.
     */
    override fun writeWishlistConfig(configurationEntity: WishListItems) {
        val gson = Gson()
        try {
            FileOutputStream(File(storageDir, WISHLIST_CONFIG_FILE_NAME)).use { outputStream -> outputStream.write(gson.toJson(configurationEntity).toByteArray()) }
        } catch (e: Exception) {
            Timber.e(e.localizedMessage)
        }
    }

    /**
     * Both offline sections are written only through the RSA provider; the wishlist configuration
     * file does not use it.
     */
    private fun writeOfflineFile(fileName: String, value: String) {
        rsaProvider.writeEncrypted(context, storageDir, fileName, value)
    }

    /**
     * The names are resolved against storageDir. The first file holds plain JSON, and the other
     * two are written and read through the RSA provider.
     */
    companion object {
        private const val WISHLIST_CONFIG_FILE_NAME = "wishlistConfig.json"
        private const val PRODUCT_CONFIG_FILE_NAME = "offlineProductConfig.json"
        private const val FREE_TEXT_CONFIG_FILE_NAME = "offlineFreeTextConfig.json"
    }

    init {
        cachedWishlists = ArrayMap()
    }
}
