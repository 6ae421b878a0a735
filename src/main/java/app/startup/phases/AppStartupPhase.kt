/*
 * Startup phases paired with dotted strings; ACTIVITY_RESUMED alone has none, so value is
 * nullable.
 */
package app.startup.phases

enum class AppStartupPhase(val value: String?) {
    APPLICATION_CREATE("android.application.on_create"),
    ACTIVITY_CREATE("android.activity.on_create"),
    ACTIVITY_START("android.activity.on_start"),
    ACTIVITY_RESUMED(null)
}
