package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles

import com.annimon.stream.function.Predicate
import app.greeting.GreetingItem
import org.threeten.bp.g_2

/**
 * true if time is in between valid time range
 *
 */
internal object ValidPeriodFilter : Predicate<GreetingItem> {
    override fun test(item: GreetingItem): Boolean {
        // The clock is read once, so both bound checks compare against the same instant.
        val currentTime = g_2.y()
        return item.validFrom.v(currentTime)
                && item.validUntil.u(currentTime)
    }
}
