/*
 * Callback contract with one suspending send that pairs a Request with a ResultHolder, plus plain
 * callbacks for messages and closing.
 */
package communication

import request.Request
import result.ResultHolder

public interface CommunicationListener {
    public suspend fun sendData(request: Request, structure: ResultHolder): Unit

    public fun onMessage(resultHolder: ResultHolder)

    public fun onClosed()

    /**
     * The status code is nullable, so implementations must handle a missing code.
     */
    public fun onStatus(statusCode: Int?)
}
