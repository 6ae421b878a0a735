/*
 * Empty final class that declares no members, state or behavior.
 */
package app.network;

public final class NetworkMarker {}
