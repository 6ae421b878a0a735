/*
 * JvmOverloads lets Java callers omit flagged, which then defaults false.
 */
package app.config

class FeatureToggle @JvmOverloads constructor(val enabled: Boolean, private var flagged: Boolean = false)
