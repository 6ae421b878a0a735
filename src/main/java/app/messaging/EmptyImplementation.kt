/*
 * Declares a Logger implementation whose class body adds no members.
 */
package app.messaging

class EmptyImplementation : Logger {
}
