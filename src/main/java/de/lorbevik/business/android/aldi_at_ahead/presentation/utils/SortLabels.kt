/*
 * Turns a sort-option key into its localized label from string resources. Any key not listed is
 * returned as it is, so an unknown sort option still shows its raw key as text.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import android.content.Context
import de.lorbevik.business.android.aldi_at_ahead.R
import kotlin.jvm.JvmStatic

object SortLabels {
    @JvmStatic
    fun getSortLabel(context: Context, key: String): String {
        // Matching is exact and case-sensitive. "price-asc" gets sort_price_asc, while "Price-Asc"
        // or "price_asc" falls through to else and is returned unchanged.
        return when (key) {
            "recommended" -> context.getString(R.string.sort_recommended)
            "difficultyLevel-asc" -> context.getString(R.string.sort_difficulty_asc)
            "price-asc" -> context.getString(R.string.sort_price_asc)
            "price-desc" -> context.getString(R.string.sort_price_desc)
            "preparationTime-asc" -> context.getString(R.string.sort_preparation_time_asc)
            "modifiedtime-asc" -> context.getString(R.string.sort_modified_time_asc)
            "modifiedtime-desc" -> context.getString(R.string.sort_modified_time_desc)
            "name-desc" -> context.getString(R.string.sort_name_desc)
            "name-asc" -> context.getString(R.string.sort_name_asc)
            "onsaledate-newest" -> context.getString(R.string.sort_on_sale_date_newest)
            "onsaledate-oldest" -> context.getString(R.string.sort_on_sale_date_oldest)
            "rating-asc" -> context.getString(R.string.sort_rating_asc)
            "rating-desc" -> context.getString(R.string.sort_rating_desc)
            "title-asc" -> context.getString(R.string.sort_title_asc)
            "title-desc" -> context.getString(R.string.sort_title_desc)
            else -> key
        }
    }
}
