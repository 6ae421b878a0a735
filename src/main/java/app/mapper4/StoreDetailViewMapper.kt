/*
 * Turns one StoreModel into the StoreDetails shown for a single store. Opening hours go through
 * the date helper for the open-now flag, the closed-today flag and the summary text, and through
 * the injected day mapper for per-day rows. The first of those rows decides whether the store
 * counts as open today. A missing name, phone number or isocode becomes an empty string, and the
 * stock model is mapped only when it is present.
 */
package app.mapper4

import app.store.StoreDetails
import app.store.model.StoreModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.OpeningHoursDateHelper
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.StoreStockViewMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils

import javax.inject.Inject

class StoreDetailViewMapper @Inject constructor(
        private val storeDayOpeningTimeViewMapper: LocaleAwareMapper,
        private val storeStockViewMapper: StoreStockViewMapper) : BaseMapper<StoreModel, StoreDetails?>() {

    override fun map(storeModel: StoreModel): StoreDetails {
        // The helpers get openingHours, or an empty list in its place, while mapList below
        // receives the raw field.
        val openingTimes = ValueUtils.firstNonNull(storeModel.openingHours, emptyList())
        val isOpenNow = OpeningHoursDateHelper.hasValidOpeningRange(openingTimes)
        val isClosedToday = OpeningHoursDateHelper.isClosedToday(openingTimes)
        val openingHoursText = OpeningHoursDateHelper.getOpeningHoursText(openingTimes)
        val openingTimesViewModels = storeDayOpeningTimeViewMapper.mapList(storeModel.openingHours)
        // This stays true when there are no opening time rows. Otherwise it is true only when the
        // current weekday name contains the first row's day, e.g. current "Monday" and day "Mon",
        // and a null weekday name gives false.
        var isOpenToday = true
        if (!openingTimesViewModels.isEmpty()) {
            val currentDayName = OpeningHoursDateHelper.getCurrentWeekDayName()
            isOpenToday = if (currentDayName != null && currentDayName.contains(openingTimesViewModels[0].day)) {
                true
            } else {
                val currentDayName = OpeningHoursDateHelper.getCurrentWeekDayName()
                currentDayName != null && currentDayName.contentEquals(openingTimesViewModels[0].day)
            }
        }
        return StoreDetails(
                storeModel.id,
                ValueUtils.firstNonNull(storeModel.name, ""),
                joinWithBullet(storeModel.address, storeModel.distance),
                isOpenNow,
                openingHoursText ?: "",
                storeModel.address,
                openingTimesViewModels,
                ValueUtils.firstNonNull(storeModel.phoneNumber, ""),
                storeModel.services,
                storeModel.latitude,
                storeModel.longitude,
                storeModel.isDisplayed,
                storeModel.serverTimeStamp,
                storeModel.specialDayList,
                storeModel.distance,
                ValueUtils.firstNonNull(storeModel.isocode, ""),
                storeModel.closingDate,
                storeModel.isDisplayAfterClosingMessage,
                storeModel.isDisplayBeforeClosingMessage,
                storeModel.storeType,
                storeModel.blockingReason,
                isClosedToday,
                isOpenToday,
                ValueUtils.mapOrNull(storeStockViewMapper, storeModel.storeStockModel),
                storeModel.isShowStock,
                storeModel.storeIdName,
                storeModel.storeAddress)
    }

    /**
     * Joins address and distance with a bullet, e.g. "Main St 1" and "2.5 km" give "Main St 1 •
     * 2.5 km". When the distance fails the isNotNullOrEmpty check, only the address is returned.
     */
    private fun joinWithBullet(first: String, second: String): String {
        return if (PriceHtmlUtils.isNotNullOrEmpty(second)) "$first \u2022 $second" else first
    }
}
