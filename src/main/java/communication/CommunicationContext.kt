/*
 * Bundles a wait duration, a CommState and optional server data. Its constructor is private.
 */
package communication

import app.serverdata.ServerDataUpdate
import kotlin.time.Duration

internal data class CommunicationContext private constructor(
    val waitingTime: Duration,
    val commState: CommState,
    val serverData: ServerDataUpdate?
)
