package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper

import aemscreen.AemContentEntity
import aemscreen.AemScreenResponseEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.StoreTimeEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.StoreWeekDayEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.AemScreenResponseMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.GenericMobileItemMapper
import mobile.GenericMobileItemEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.LocalTime

/**
 * Page texts, tiles and opening hours as the mappers read them from the server entities.
 */
class PageAndStoreMappingTest {

    private fun content(platform: String, vararg fields: Pair<String, String>) =
        AemContentEntity(platform, fields.map { mapOf(it) })

    private fun page(vararg contents: AemContentEntity) =
        AemScreenResponseEntity(AemScreenResponseEntity.Data(contents.toList()))

    @Test
    fun pageTextsPreferTheAndroidEntryAndNeverTheIosOne() {
        val mapper = AemScreenResponseMapper()
        val texts = mapper.map(page(
            content("IOS", "title" to "ios"),
            content("WEB", "title" to "web"),
            content("ANDROID", "title" to "android", "button" to "ok")))
        assertEquals(mapOf("title" to "android", "button" to "ok"), texts)

        // Without an Android entry the first entry that is not iOS is used.
        assertEquals(mapOf("title" to "web"), mapper.map(page(content("IOS", "title" to "ios"), content("WEB", "title" to "web"))))
        // A page with only an iOS entry gives no texts.
        assertTrue(mapper.map(page(content("IOS", "title" to "ios"))).isEmpty())
    }

    @Test
    fun tileLinksComeFromTheFieldsAndDefaultToEmpty() {
        val mapper = GenericMobileItemMapper()
        val tile = mapper.map(GenericMobileItemEntity("Offers", "tile",
            listOf(mapOf("linkToScreen" to "shop"), mapOf("hybrisId" to "42")), "t1", null, "hint"))
        assertEquals("shop", tile.linkToScreen)
        assertEquals("42", tile.hybrisId)
        assertEquals("", tile.title)
        assertEquals("", tile.accessibilityLabel)

        // Without fields only the description is kept, even when tracking and accessibility are set.
        val bare = mapper.map(GenericMobileItemEntity("Offers", "tile", null, "t1", "label", "hint"))
        assertEquals("Offers", bare.description)
        assertEquals("", bare.trackingId)
        assertEquals("", bare.accessibilityLabel)
    }

    @Test
    fun openingTimesNeedTheServerTextAndAMissingClosedFlagMeansClosed() {
        val day = StoreWeekDayDataMapper().map(StoreWeekDayEntity(
            closingTime = StoreTimeEntity("20:00", 20, 0),
            openingTime = StoreTimeEntity(null, 8, 0),
            weekDay = "Mo"))
        assertEquals(LocalTime.of(20, 0), day.closingTime)
        assertEquals("20:00", day.formattedClosingTime)
        // Hour and minute without formattedHour give no time.
        assertNull(day.openingTime)
        assertTrue(day.isClosedFlag())
        assertEquals("", day.name)
    }
}
