package request

/**
 * A request that a [communication.CommunicationListener] sends.
 */
interface Request
