/*
 * Pairs a startup phase with a Long start value, with data-class equality and copy.
 */
package app.startup.phases

data class AppStartupPhaseWithTiming(
    val phase: AppStartupPhase,
    val start: Long
)
