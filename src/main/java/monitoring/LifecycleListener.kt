/*
 * Forwards app lifecycle start and stop to the injected LifecycleManager, logging each event under
 * its own tag before the manager call.
 */
package monitoring

import app.lifecycle.Lifecycle2
import lifecycle.LifecycleManager
import logging.Logger

class LifecycleListener (
    private val oneAgentLifecycleManager: LifecycleManager) : Lifecycle2 {

    override fun onStart() {
        Logger.log("dtxLifecycle","onAppStart")
        oneAgentLifecycleManager.start()
    }

    override fun onStop() {
        Logger.log("dtxStartStop","stop OneAgent, unregister lifecycle callbacks")
        oneAgentLifecycleManager.stop()
    }

}
