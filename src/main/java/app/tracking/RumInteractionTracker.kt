/*
 * Sets up an interaction tracker that passes its coroutine scope to CoroutineScopeHolder. It also
 * keeps a logger, a time source, a RUM event dispatcher and metrics providers for
 * InteractionTracking.
 */
package app.tracking

import app.coroutine.CoroutineScopeHolder
import app.interaction.UserInteractionLogger
import app.rum.RumEventDispatcher
import app.time.TimeProvider
import kotlinx.coroutines.CoroutineScope
import app.metrics.MetricsProviders

class RumInteractionTracker(
    coroutineScope: CoroutineScope,
    private val userInteractionLogger: UserInteractionLogger,
    private val timeProvider: TimeProvider,
    private val rumEventDispatcher: RumEventDispatcher,
    private val metricsProviders: MetricsProviders
    ): CoroutineScopeHolder(coroutineScope), InteractionTracking {
        /**
         * Starts empty, accepts items of any type and keeps insertion order.
         */
        private val pendingEvents = mutableListOf<Any>()

    companion object
}
