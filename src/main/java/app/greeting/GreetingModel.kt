/*
 * Holds a greeting's main title and its list of greeting time items.
 */
package app.greeting

class GreetingModel(
    val mainTitle: String,
    val greetingTimes: List<GreetingItem>
) {
    /**
     * subtitle and visible are mutable and left out of equals, hashCode and toString, so models
     * differing only in them compare equal.
     */
    var subtitle = ""
    var visible = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GreetingModel) return false

        if (mainTitle != other.mainTitle) return false
        if (greetingTimes != other.greetingTimes) return false

        return true
    }

    override fun hashCode(): Int = mainTitle.hashCode() * 31 + greetingTimes.hashCode()

    override fun toString(): String = "GreetingModel(mainTitle=$mainTitle, greetingTimes=$greetingTimes)"
}
