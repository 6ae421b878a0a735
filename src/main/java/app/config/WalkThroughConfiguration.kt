package app.config

/**
 * The walkthrough pages enabled for Android, in the order of the configuration.
 */
data class WalkThroughConfiguration(
    val walkThroughDataModel: List<WalkThroughCardConfiguration>
)
