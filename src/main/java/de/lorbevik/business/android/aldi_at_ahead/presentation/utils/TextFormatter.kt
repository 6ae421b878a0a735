/*
 * String helpers for UI text: a fallback title, a date-range header, and a regex check that must
 * match the whole string.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import java.util.regex.Pattern

object TextFormatter {

    fun titleOrDefault(defaultTitle: String, title: String?): String =
        if (!title.isNullOrEmpty()) title else defaultTitle

    @Suppress("UNNECESSARY_SAFE_CALL")
    fun formatDateRange(header: String, headerWithSingleDate: String, fromDate: String, toDate: String): String =
        if (fromDate.trim { it <= ' ' }.contentEquals(toDate.trim { it <= ' ' })) {
            headerWithSingleDate.format(fromDate)
        } else {
            header.format(fromDate, toDate)
        }

    /**
     * A null or empty pattern gives false; otherwise the whole validation string must match, not
     * just a part of it.
     */
    fun matchesRegex(regex: String?, validation: String): Boolean =
        !regex.isNullOrEmpty() && Pattern.compile(regex).matcher(validation).matches()
}
