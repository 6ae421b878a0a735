/*
 * Names three recommendation kinds for callers to pick as constants.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

enum class RecommendationType {
    RECOMMENDEDWINE,
    RECOMMENDEDPRODUCT,
    PRODUCTINRECIPE
}
