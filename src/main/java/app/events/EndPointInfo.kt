/*
 * An immutable pairing of an application id with a URL.
 */
package app.events

data class EndPointInfo(val applicationId: String, val url: String)
