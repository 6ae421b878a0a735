/*
 * Accepts a greeting time when the current clock time lies strictly between validFrom and
 * validUntil.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles

import com.annimon.stream.function.Predicate
import app.greeting.GreetingItem
import org.threeten.bp.LocalTime

/**
 * true if time is in between valid time range
 *
 */
internal object ValidPeriodFilter : Predicate<GreetingItem> {
    override fun test(item: GreetingItem): Boolean {
        // Both bounds are exclusive. A range with validFrom after validUntil, as when it crosses
        // midnight, never matches.
        val currentTime = LocalTime.now()
        return item.validFrom.isBefore(currentTime)
                && item.validUntil.isAfter(currentTime)
    }
}
