/*
 * Relays status callbacks to a CommunicationListener. Server id updates go to onStatus and are
 * logged after forwarding, while results go to onMessage without logging.
 */
package monitoring

import app.callbacks.StatusCallback
import communication.CommunicationListener
import result.ResultHolder
import logging.Logger

/**
 * [StatusCallback] Wrapper.
 *
 */
class ServerConfigListener (
    private val communicationManager: CommunicationListener) : StatusCallback {

    override fun onStatus(serverId: Int) {
        communicationManager.onStatus(serverId)
        Logger.log("dtxCommunication","received external server id update to: $serverId")
    }

    override fun onResult(serverConfigurationV3: ResultHolder) {
        communicationManager.onMessage(serverConfigurationV3)
    }
}
