/*
 * Wires the monitoring stack and keeps it as a single instance. The init block builds storage
 * first, takes the event store, time source, scheduler and identifiers from it, then builds the
 * network client, metrics provider, event queue and RUM dispatcher. These then feed the session
 * provider, reporter, lifecycle recorder and user-action tracker. setup creates the instance only
 * when none exists, getInstance returns it or null, and tearDown shuts it down and clears it so
 * that setup can build a new one.
 */
package app.monitoring

import android.app.Application
import android.content.Context
import app.callbacks.ResultCallback
import monitoring.ServerConfigListener
import app.client.CommunicationBuilder
import communication.CommunicationListener
import app.events.EndPointInfo
import app.events.EventStore
import app.lifecycle.Lifecycle2
import app.logging.DebugLog
import app.metrics.BasicMetricsProvider
import app.metrics.MetricsProvider
import app.network.DefaultServerConfigListener
import monitoring.LifecycleListener
import app.network.ServerConfigHandler
import monitoring.UserInteractionListener
import app.network2.ConnectivityNetworkMonitor
import app.network2.NetworkMonitor
import app.recording.ActionRecorder
import app.rum.DefaultReporter
import app.rum.DefaultRumEventDispatcher
import app.rum.EventQueue
import app.rum.GetSuggestionLocationUseCase
import app.rum.Reporter
import app.rum.RumEventDispatcher
import app.scheduler.Scheduler
import app.scheduler.TimeSource
import app.session.SessionFactory
import app.sessionprovider.SessionProvider
import app.sessiontracker.SessionTracker
import app.state2.ViewStateHolder
import app.storage.Storage
import app.store2.StoreProvider
import app.tracking.InteractionTracking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.c0_2
import kotlinx.coroutines.cancel
import okhttp3.Call

/**
 * The constructor is private, so an agent can only come from setup in the companion object.
 */
@Suppress("CanBeParameter")
class MonitoringAgent private constructor(
    setupConfiguration: GetSuggestionLocationUseCase,
    legacyServerConfigurationListener: ResultCallback,
    factory: Call.Factory?,
    context: Context,
    basicMetricsProvider: BasicMetricsProvider
) {
    /**
     * All coroutine work handed the agent's scope runs here, and shutdown cancels this scope as
     * its last step.
     */
    private val scope: CoroutineScope = CoroutineScope(c0_2.b())

    private val storage: Storage
    private val connectivity: NetworkMonitor
    private val settings: EventStore
    private val timeSource: TimeSource
    private val scheduler: Scheduler

    private val appCredentials: EndPointInfo

    private val identifiers: ViewStateHolder

    private val networkClient: CommunicationListener

    private val metricsProvider: MetricsProvider

    val eventQueue: StoreProvider
    val rumEventDispatcher: RumEventDispatcher
    private val sessionFactory: SessionFactory
    private val sessionProvider: SessionProvider

    val reporter: Reporter
    val serverConfig: ServerConfigListener
    private val actionRecorder: ActionRecorder
    val eventTracker: Lifecycle2
    private val userActionTracker: InteractionTracking
    val sessionTracker: SessionTracker


    /**
     * Order matters in this block: storage must exist before settings, timeSource, scheduler and
     * identifiers are read from it, and networkClient and rumEventDispatcher must exist before the
     * components that take them.
     */
    init {
        storage = Storage(context, scope)
        connectivity = ConnectivityNetworkMonitor(context)
        settings = storage.eventStore()
        timeSource = storage.timeSource()
        scheduler = storage.scheduler()
        appCredentials = EndPointInfo(setupConfiguration.applicationId(), setupConfiguration.url())
        identifiers = storage.identifiers()
        val timeProvider = setupConfiguration.timeProvider()
        val serverUrl = setupConfiguration.serverUrl()

        // The client receives a server configuration handler built around the legacy listener,
        // plus the connectivity monitor and the agent's scope.
        networkClient = CommunicationBuilder(
            factory,
            timeProvider,
            serverUrl,
            settings,
            appCredentials,
            ServerConfigHandler(
                legacyServerConfigurationListener,
                timeSource,
                identifiers
            ),
            scope,
            connectivity
        ).build()

        // the connection type is read from the network monitor whenever the provider asks for it
        metricsProvider = MetricsProvider(
            basicMetricsProvider
        ) { connectivity.getConnectionType() }
        // The same queue instance is exposed publicly and passed to the dispatcher below.
        eventQueue = EventQueue()

        rumEventDispatcher = DefaultRumEventDispatcher(
            setupConfiguration,
            settings,
            metricsProvider,
            eventQueue = eventQueue,
            timeSource = timeSource,
            identifiers = identifiers
        )

        // Unlike the other components, the session factory gets the plain basic metrics provider
        // rather than the connection-aware wrapper, and it reads its action parameters from
        // storage.
        sessionFactory = SessionFactory(
            context = context,
            timeProvider = setupConfiguration.timeProvider(),
            rumEventDispatcher = rumEventDispatcher,
            metricsProvider = basicMetricsProvider,
            actionParams = storage.actionParams()
        )

        sessionProvider = sessionFactory.createSessionProvider()

        reporter = DefaultReporter(
            networkClient,
            sessionProvider,
            settings,
            timeSource,
            scheduler,
            appCredentials, scope
        )

        serverConfig = DefaultServerConfigListener(networkClient)

        // The context is cast to Application, so passing a non-application Context throws
        // ClassCastException here and setup fails.
        actionRecorder =
            RumSessionBuilder(
                timeProvider = setupConfiguration.timeProvider(),
                application = context as Application,
                rumEventDispatcher = rumEventDispatcher,
                provider = metricsProvider,
            ).buildRecorder()

        // Lifecycle events reach the recorder through this listener.
        eventTracker = LifecycleListener(actionRecorder)

        userActionTracker =
            BeaconSenderFactory(
                coroutineScope = scope,
                timeProvider = setupConfiguration.timeProvider(),
                rumEventDispatcher = rumEventDispatcher,
                provider = metricsProvider,
            ).createUserActionTracker()

        // The public session tracker wraps the user-action tracker built just above.
        sessionTracker = UserInteractionListener(
            userActionTracker
        )
    }

    /**
     * Shutdown closes the network client, then closes storage, and cancels the scope last.
     */
    private fun shutdown() {
        networkClient.onClosed()
        storage.close()
        scope.cancel()
    }

    companion object {

        /**
         * Holds the single agent, and it is null before setup and after tearDown.
         */
        private var instance: MonitoringAgent? = null

        fun getInstance(): MonitoringAgent? {
            return instance
        }

        fun setup(
            setupConfiguration: GetSuggestionLocationUseCase,
            legacyServerConfigurationListener: ResultCallback,
            factory: Call.Factory?,
            context: Context,
            basicMetricsProvider: BasicMetricsProvider
        ) {
            // A second setup call while an instance exists is ignored, even when it passes
            // different arguments.
            if (instance == null) {
                instance =
                    MonitoringAgent(
                        setupConfiguration,
                        legacyServerConfigurationListener,
                        factory,
                        context,
                        basicMetricsProvider
                    )
            }
        }

        /**
         * Whether shutdown succeeds or throws, the instance ends up null so that a later setup
         * builds a fresh agent, and an exception is only logged, not rethrown.
         */
        fun tearDown() {
            DebugLog.log("dtxStartStop", "tearDown OneAgent");
            try {
                instance?.shutdown()
                instance = null
            } catch (e: Exception) {
                instance = null
                DebugLog.logError("dtxStartStop", "tearDown OneAgent with exception", e)
            }
        }

    }
}
