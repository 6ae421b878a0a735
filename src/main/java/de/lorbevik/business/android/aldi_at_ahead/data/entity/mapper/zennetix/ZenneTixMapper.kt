/*
 * Splits a SubcategoryContainer into the special buys configuration. The top-level child with id
 * "themes" gives the category tree through CategoryMapper, and the child with id "dates" gives the
 * date entries through ZenneTixDateMapper. map finds both children with findCategory, then
 * collectDates sorts the date entries into coming-soon and on-sale-now lists that it fills in
 * place. A missing piece leaves its list empty instead of failing.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.zennetix

import androidx.annotation.NonNull
import androidx.annotation.Nullable
import app.catalog.SubcategoryModel
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import app.dto2.FenteVexCategory
import app.dto2.SubcategoryContainer
import zennetix.ZenneTixConfigurationModel
import zennetix.ZenneTixDateModel
import javax.inject.Inject

/**
 * Special buys mapper {Subcategory container dto to ZenneTixConfigurationModel}.
 */
class ZenneTixMapper @Inject constructor(
    @NonNull private val zenneTixCategoryDataMapper: CategoryMapper,
    @NonNull private val zenneTixDateDataMapper: ZenneTixDateMapper
) :
    BaseDataMapper<SubcategoryContainer, ZenneTixConfigurationModel>() {

    @NonNull
    override fun map(container: SubcategoryContainer): ZenneTixConfigurationModel {
        // All three lists start empty and are returned that way when the container has no
        // subcategories.
        var zenneTixCategories: List<SubcategoryModel> = ArrayList()
        val comingSoonModels = ArrayList<ZenneTixDateModel>()
        val onSaleNowModels: MutableList<ZenneTixDateModel> = ArrayList()

        if (CollectionUtils.isNotEmpty(container.subcategories)) {
            val dates = container.subcategories?.let {
                findCategory(
                    it,
                    DATES_ID
                )
            }
            val themes = container.subcategories?.let {
                findCategory(
                    it,
                    CATEGORIES_ID
                )
            }
            // Only the subcategories of the mapped themes node are kept, and its own id and name
            // are dropped.
            val zenneTixCategoryModel = if (themes != null) {
                zenneTixCategoryDataMapper.map(themes)
            } else null
            if (zenneTixCategoryModel != null) {
                zenneTixCategories = zenneTixCategoryModel.subcategories
            }
            if (dates != null) {
                collectDates(dates, onSaleNowModels, comingSoonModels)
            }
        }

        return ZenneTixConfigurationModel(
            zenneTixCategories, comingSoonModels, onSaleNowModels
        )
    }

    /**
     * Find category by id.
     *
     * @param categories  the categories
     * @param categoryToSearch the category to search
     * @return the matching category, or null if there is none
     */
    @Nullable
    private fun findCategory(
        categories: List<FenteVexCategory>, categoryToSearch: String
    ): FenteVexCategory? {
        // Ids are matched ignoring case, so "Dates" also matches DATES_ID. If several children
        // share an id, the first in list order wins.
        return Stream.of(categories).filter { category ->
            category.id.equals(categoryToSearch, ignoreCase = true)
        }.findFirst().orElse(null)
    }

    /**
     * Appends to the given lists rather than returning new ones. map passes the on-sale list first
     * and the coming-soon list second, which matches these parameters.
     */
    private fun collectDates(
        datesCategory: FenteVexCategory,
        onsaleCategory: MutableList<ZenneTixDateModel>,
        comingSoonCategory: MutableList<ZenneTixDateModel>
    ) {
        // A dates node without children leaves both lists empty. Otherwise, the type values are
        // compared case-sensitively, so entries with a null type, any other type, or a type such
        // as "comingsoon" are dropped.
        if (CollectionUtils.isEmpty(datesCategory.subcategories)) return
        // Groups the date subcategories by their special buy type
        Stream.of<FenteVexCategory>(datesCategory.subcategories!!)
            .groupBy { fenteVexCategoryEntity -> fenteVexCategoryEntity.fentevexType }
            .forEach { (key, value) ->
                if (DATE_COMINGSOON.equals(key)) {
                    // Within each type, entries keep their order from the dates node.
                    for (category in value) {
                        comingSoonCategory.add(zenneTixDateDataMapper.map(category))
                    }

                } else if (DATE_ONSALENOW.equals(key)) {
                    for (category in value) {
                        onsaleCategory.add(zenneTixDateDataMapper.map(category))
                    }
                }
            }
    }

    /**
     * CATEGORIES_ID and DATES_ID are ids of top-level children of the container, while the two
     * DATE values are fentevexType values of entries inside the dates node.
     */
    companion object {
        private const val CATEGORIES_ID = "themes"
        private const val DATES_ID = "dates"
        private const val DATE_COMINGSOON = "ComingSoon"
        private const val DATE_ONSALENOW = "OnSaleNow"
    }
}
