/*
 * Lists the three launch kinds, each paired with a lowercase string in value.
 */
package app.startup.phases

enum class AppLaunchType(val value: String) {
    COLD("cold"),
    WARM("warm"),
    HOT("hot")
}
