/*
 * Names the two process states, each carrying a lowercase string in keyValue.
 */
package app.startup.phases

enum class AppProcessState(val keyValue: String) {
    FOREGROUND("foreground"),
    BACKGROUND("background")
}
