/*
 * Builds the Preiskick mapper on a real product mapper chain, sets its header count and sub type
 * list by hand, then maps a week with two groups against four configured sub types and checks the
 * order of the labelled cells.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.preiskick

import app.mapper.catalog.ProductDomainMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.DepositInformationDataMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.ProductDetailDataMapper2
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.StockDataMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.BadgesDataMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ParcelableStringPair
import org.junit.Assert.assertEquals
import org.junit.Test
import preiskick.PreiskickGroup
import preiskick.PreiskickListResponse

/**
 * The Preiskick list as the mapper builds it from the week's groups and the configured sub types.
 */
class PromoProductMapperTest {

    @Test
    fun aWeekWithFewerGroupsThanSubTypesListsItsGroupsInSubTypeOrder() {
        val mapper = PromoProductMapper(ProductDomainMapper(ProductDetailDataMapper2(DepositInformationDataMapper()), BadgesDataMapper(), StockDataMapper()))
        mapper.headerCellCount = -1
        // The configured order is meat, drinks, nonfood, food; this order, not the week's, decides
        // the expected result.
        mapper.promoSubTypeViewModels = arrayListOf(ParcelableStringPair("meat", "Fleisch"), ParcelableStringPair("drinks", "Getränke"),
            ParcelableStringPair("nonfood", "Haushalt"), ParcelableStringPair("food", "Lebensmittel"))
        // The week lists food before nonfood, and it has no meat or drinks group. Each group id
        // joins a sub type key with the week's "1_7".
        val week = arrayListOf(PreiskickGroup("preiskick_food_1_7", "1_7", null, null, null),
            PreiskickGroup("preiskick_nonfood_1_7", "1_7", null, null, null))

        val cells = mapper.map(PreiskickListResponse(week)).items!!

        // Keeps the cells flagged isWishlisted and reads their basketId, expecting nonfood's label
        // Haushalt before food's Lebensmittel.
        assertEquals(listOf("Haushalt", "Lebensmittel"), cells.filter { it.isWishlisted }.map { it.basketId })
    }
}
