/*
 * Builds the ActionRecorder used for lifecycle tracking: one RumEventSource is created and given
 * both directly to the recorder and, through a lambda, to a RecorderFactory that also receives a
 * new ActionParamsProvider.
 */
package app.monitoring

import android.app.Application
import app.actionparams.ActionParamsProvider
import app.metrics.MetricsProvider
import app.recording.ActionRecorder
import app.recording.RecorderFactory
import app.recording.RumEventSource
import app.rum.RumEventDispatcher
import app.time.TimeProvider

class RumSessionBuilder(
    private val timeProvider: TimeProvider,
    private val application: Application,
    private val rumEventDispatcher: RumEventDispatcher,
    private val provider: MetricsProvider,
) {
    fun buildRecorder(): ActionRecorder {

        // A new event source is created on every buildRecorder call, so two recorders never share
        // one.
        val rumEventSource = RumEventSource(
            timeProvider = timeProvider,
            rumEventDispatcher = rumEventDispatcher,
            provider =  provider,
        )

        // the factory pulls the current state from the shared event source
        val recorderFactory = RecorderFactory(
            timeProvider = timeProvider,
            actionParamsProvider = ActionParamsProvider(),
            rumEventDispatcher = rumEventDispatcher,
            provider =  provider,
        ) { rumEventSource.processState() }

        // The recorder gets the same event source instance that the factory's lambda reads.
        return ActionRecorder(
            rumEventSourceFactory = recorderFactory,
            rumEventSource = rumEventSource,
            application = application
        )
    }
}
