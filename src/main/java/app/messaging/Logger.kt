package app.messaging

/**
 * Marker type of the messaging logger implementations.
 */
interface Logger
