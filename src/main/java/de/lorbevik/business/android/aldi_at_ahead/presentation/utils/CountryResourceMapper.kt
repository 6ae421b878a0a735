/*
 * Turns a country iso code and an optional option string into drawable and string resource ids for
 * a country-selection display. Each of the seven lookups follows the same two steps: an option
 * check that can return early with one resource, then a case-insensitive match on the iso code.
 * The methods share no state and can be called in any order. Because each method has its own copy
 * of the code table, adding a country means editing every when block the same way.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.lorbevik.business.android.aldi_at_ahead.R
import java.util.Locale

/**
 * Maps a country iso code and an option flag to country specific resources.
 * An option of "N" always selects the Nord resource; unknown codes fall back to the default one.
 */
object CountryResourceMapper {

    @DrawableRes
    fun getFlagResId(isocode: String, option: String?): Int {
        // A null option becomes the empty string, which never contains "N", so the iso code
        // decides. Any option containing an upper- or lower-case n, such as "n" or "Nord", wins
        // before the iso code is looked at.
        if (option.orEmpty().contains("N", ignoreCase = true)) {
            return R.drawable.background_aldi_nord_flag
        }

        // Lowercasing lets "DE" and "de" match alike. "at" and "sl" share a resource, as do "hu"
        // and "it". Any other code, including an empty one, gets the same resource as "at".
        return when (isocode.lowercase(Locale.getDefault())) {
            "at", "sl" -> R.drawable.background_aldi_sud_flag
            "ch" -> R.drawable.background_aldi_sud_suisse_flag
            "de" -> R.drawable.background_aldi_sud_germany_flag
            "hu", "it" -> R.drawable.background_aldi_sud_hu_flag
            else -> R.drawable.background_aldi_sud_flag
        }
    }

    @DrawableRes
    fun getBannerResId(isocode: String, option: String?): Int {
        if (option.orEmpty().contains("N", ignoreCase = true)) {
            return R.drawable.background_aldi_nord_banner
        }

        // For example, getBannerResId("CH", null) skips the option branch, lowercases the code to
        // "ch" and returns the suisse banner, while getBannerResId("CH", "n") returns the nord
        // banner.
        return when (isocode.lowercase(Locale.getDefault())) {
            "at", "sl" -> R.drawable.background_aldi_sud_banner
            "ch" -> R.drawable.background_aldi_sud_suisse_banner
            "de" -> R.drawable.background_aldi_sud_germany_banner
            "hu", "it" -> R.drawable.background_aldi_sud_hu_banner
            else -> R.drawable.background_aldi_sud_banner
        }
    }

    @DrawableRes
    fun getIconResId(isocode: String, option: String?): Int {
        if (option.orEmpty().contains("N", ignoreCase = true)) {
            return R.drawable.background_aldi_nord_icon
        }

        return when (isocode.lowercase(Locale.getDefault())) {
            "at", "sl" -> R.drawable.background_aldi_sud_icon
            "ch" -> R.drawable.background_aldi_sud_suisse_icon
            "de" -> R.drawable.background_aldi_sud_germany_icon
            "hu", "it" -> R.drawable.background_aldi_sud_hu_icon
            else -> R.drawable.background_aldi_sud_icon
        }
    }

    @DrawableRes
    fun getBadgeResId(isocode: String, option: String?): Int {
        if (option.orEmpty().contains("N", ignoreCase = true)) {
            return R.drawable.background_aldi_nord_badge
        }

        return when (isocode.lowercase(Locale.getDefault())) {
            "at", "sl" -> R.drawable.background_aldi_sud_badge
            "ch" -> R.drawable.background_aldi_sud_suisse_badge
            "de" -> R.drawable.background_aldi_sud_germany_badge
            "hu", "it" -> R.drawable.background_aldi_sud_hu_badge
            else -> R.drawable.background_aldi_sud_badge
        }
    }

    @DrawableRes
    fun getLogoResId(isocode: String, option: String?): Int {
        if (option.orEmpty().contains("N", ignoreCase = true)) {
            return R.drawable.background_aldi_nord_logo
        }

        return when (isocode.lowercase(Locale.getDefault())) {
            "at", "sl" -> R.drawable.background_aldi_sud_logo
            "ch" -> R.drawable.background_aldi_sud_suisse_logo
            "de" -> R.drawable.background_aldi_sud_germany_logo
            "hu", "it" -> R.drawable.background_aldi_sud_hu_logo
            else -> R.drawable.background_aldi_sud_logo
        }
    }

    @DrawableRes
    fun getBackgroundResId(isocode: String, option: String?): Int {
        if (option.orEmpty().contains("N", ignoreCase = true)) {
            return R.drawable.background_selected_country_aldi_nord
        }

        return when (isocode.lowercase(Locale.getDefault())) {
            "at", "sl" -> R.drawable.background_selected_country_aldi_sud
            "ch" -> R.drawable.background_selected_country_swiss
            "de" -> R.drawable.background_selected_country_aldi_germany
            "hu", "it" -> R.drawable.background_selected_country_aldi_hu
            else -> R.drawable.background_selected_country_aldi_sud
        }
    }

    /**
     * Returns a string resource id rather than a drawable, so callers resolve it with getString;
     * the branching is the same as in the drawable methods.
     */
    @StringRes
    fun getLabelResId(isocode: String, option: String?): Int {
        if (option.orEmpty().contains("N", ignoreCase = true)) {
            return R.string.country_selection_label_aldi_nord
        }

        // The grouping matches the drawable methods, so one iso code and option pair picks the
        // label that goes with its flag, banner, icon, badge, logo and background.
        return when (isocode.lowercase(Locale.getDefault())) {
            "at", "sl" -> R.string.country_selection_label_aldi_sud
            "ch" -> R.string.country_selection_label_aldi_sud_suiss
            "de" -> R.string.country_selection_label_aldi_sud_germany
            "hu", "it" -> R.string.country_selection_label_aldi_sud_hu
            else -> R.string.country_selection_label_aldi_sud
        }
    }
}
