/*
 * Converts a StoreEntity into a StoreModel, handing weekday openings, special-day openings and
 * stock info to the three injected mappers and filling in the other values itself. map first
 * resets the instance fields it writes, then sets them from the entity's opening hours, geo point,
 * address, closing date, features and stock info, and finally builds the model from them. Because
 * these values live in fields rather than locals, one map call must finish before the next one
 * starts on the same instance.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.store

import app.catalog.StoreStockMapper
import app.catalog.StoreStockModel
import app.store.model.StoreModel
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.data.entity.StoreEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.StoreFeatureEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.SpecialWeekDayDataMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.StoreWeekDayDataMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import models.SpecialDayModel
import models.WeekDayModel
import javax.inject.Inject

/**
 * Map [StoreEntity] to [StoreModel].
 */
class StoreMapper @Inject
constructor(
        private val weekDayOpeningDataMapper: StoreWeekDayDataMapper,
        private val specialDayOpeningDataMapper: SpecialWeekDayDataMapper,
        private val storeStockDataMapper: StoreStockMapper
) : BaseDataMapper<StoreEntity, StoreModel>() {
    // Scratch values that map refills on every call; all except showStock are reset first, so a
    // store without a geo point, country or closing date gets 0.0 or "" rather than the previous
    // store's values.
    private var isocode: String? = null
    private var latitude: Double = 0.toDouble()
    private var longitude: Double = 0.toDouble()
    private var showStock: Boolean = false
    private var closingDate: String = ""
    private var address: String = ""
    private var phone: String = ""

    // Returns a new list with "InStock" at index 0 and leaves the input untouched; both branches
    // give the same order, e.g. ["A","B"] becomes ["InStock","A","B"] and [] becomes ["InStock"].
    private fun prependInStock(list: List<String>): List<String> {
        return ArrayList(list).apply {
            if (this.size > 0) {
                this.add(0, "InStock")
            } else {
                this.add("InStock")
            }
        }
    }

    override fun map(storeEntity: StoreEntity): StoreModel {
        var weekDayOpeningList: List<WeekDayModel> = listOf()
        var specialOpeningList: List<SpecialDayModel> = ArrayList()
        closingDate = ""
        latitude = 0.toDouble()
        longitude = 0.toDouble()
        isocode = null
        this.address = ""
        this.phone = ""

        val storeSpecialOpeningEntity = storeEntity.openingHours

        // Each list is mapped only when opening hours exist and that list is non-empty; otherwise
        // the empty default stays, and a null element would throw on !!.
        if (storeSpecialOpeningEntity != null && CollectionUtils.isNotEmpty(storeSpecialOpeningEntity.weekDayOpeningList)) {
            weekDayOpeningList = Stream.of(storeSpecialOpeningEntity.weekDayOpeningList)
                    .map { weekDayOpeningDataMapper.map(it!!) }
                    .toList()
        }

        if (storeSpecialOpeningEntity != null && CollectionUtils.isNotEmpty(storeSpecialOpeningEntity.specialDayOpeningList)) {
            specialOpeningList = Stream.of(storeSpecialOpeningEntity.specialDayOpeningList)
                    .map { specialDayOpeningDataMapper.map(it!!) }
                    .toList()
        }

        // Without a geo point both coordinates stay at the 0.0 set above.
        val geoPointData = storeEntity.geoPoint
        if (geoPointData != null) {
            longitude = geoPointData.longitude
            latitude = geoPointData.latitude
        }

        // isocode is set only when both the address and its country exist; otherwise the model
        // gets "".
        val address = storeEntity.address
        if (address != null) {
            val countryEntity = address.countryEntity
            if (countryEntity != null) {
                isocode = countryEntity.isocode
            }
        }

        // StoreEntity.closingDate is a val, so the null check smart-casts it for the assignment
        // below.
        if (storeEntity.closingDate != null) {
            closingDate = storeEntity.closingDate
        }

        val storeType = storeEntity.storeType

        if (storeEntity.address != null) {
            this.address = ValueUtils.firstNonNull(storeEntity.address.formattedAddress, "")
            this.phone = ValueUtils.firstNonNull(storeEntity.address.phone, "")
        }

        var messages: List<String> = ArrayList()
        // Messages are the feature keys in list order, and stay empty when the features or their
        // list are missing.
        if (storeEntity.features != null && CollectionUtils.isNotEmpty(storeEntity.features.featureList)) {
            messages = Stream.of(storeEntity.features.featureList)
                    .map(StoreFeatureEntity::key)
                    .toList()
        }

        // When the stock mapper reports ON_SALE, "InStock" goes in front of the feature keys, e.g.
        // ["K1"] becomes ["InStock","K1"]; the mapped stock model, or null, is kept for the
        // result.
        var storeStockModel: StoreStockModel? = null
        if (storeEntity.storeStockInfoEntity != null) {
            storeStockModel = storeStockDataMapper.map(storeEntity.storeStockInfoEntity)
            if (storeStockModel != null) {
                val stockLevelStatus = storeStockModel.stockLevelStatus
                if (stockLevelStatus != null && stockLevelStatus == StoreStockModel.StockLevel.ON_SALE) {
                    messages = prependInStock(messages)
                }
            }
        }

        // Missing strings become "", and a missing or unmapped stock model becomes
        // StoreStockModel.empty.
        return StoreModel(ValueUtils.firstNonNull(storeEntity.timestamp, ""),
                ValueUtils.firstNonNull(storeEntity.id, ""),
                ValueUtils.firstNonNull(storeEntity.displayedName, ""),
                this.address,
                ValueUtils.firstNonNull(storeEntity.formattedDistance, ""),
                weekDayOpeningList,
                latitude, longitude, phone,
                messages,
                specialOpeningList,
                isocode ?: "",
                closingDate,
                storeEntity.displayAfterClosingMessage,
                storeEntity.displayBeforeClosingMessage,
                storeType ?: "",
                storeEntity.blockingReason,
                storeStockModel ?: StoreStockModel.empty,
                showStock, storeEntity.name ?: "",storeEntity.address
        )
    }


}
