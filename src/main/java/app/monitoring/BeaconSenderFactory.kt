/*
 * Builds the user-action tracker from shared dependencies: every call to createUserActionTracker
 * returns a new RumInteractionTracker that gets fresh default InteractionParams but shares the
 * factory's scope, clock, dispatcher and metrics provider.
 */
package app.monitoring

import app.interaction.InteractionParams
import app.metrics.MetricsProvider
import app.rum.RumEventDispatcher
import app.time.TimeProvider
import app.tracking.InteractionTracking
import app.tracking.RumInteractionTracker
import kotlinx.coroutines.CoroutineScope

class BeaconSenderFactory(
    private val coroutineScope: CoroutineScope,
    private val timeProvider: TimeProvider,
    private val rumEventDispatcher: RumEventDispatcher,
    private val provider: MetricsProvider,
) {
    fun createUserActionTracker(): InteractionTracking {
        return RumInteractionTracker(
            coroutineScope = coroutineScope,
            userActionParams = InteractionParams(),
            timeProvider = timeProvider,
            rumEventDispatcher = rumEventDispatcher,
            provider = provider,
        )
    }

}
