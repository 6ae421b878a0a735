/*
 * Holds one weekday's opening and closing times, their formatted text, the day, a name and a
 * closed state. The closed state is stored twice: the private closed value, fixed at construction
 * and used for equality, and the public closedFlag, which starts equal to it but may be changed
 * freely.
 */
package models

class WeekDayModel {
    val openingTime: org.threeten.bp.LocalTime?
    val formattedOpeningTime: String?
    val closingTime: org.threeten.bp.LocalTime?
    val formattedClosingTime: String?
    val weekDay: String
    /**
     * Readable only indirectly, through equals, hashCode and toString.
     */
    private val closed: Boolean
    val name: String

    // Separate copy of the closed state; not part of equals/hashCode/toString
    var closedFlag: Boolean

    constructor(
        openingTime: org.threeten.bp.LocalTime?,
        formattedOpeningTime: String?,
        closingTime: org.threeten.bp.LocalTime?,
        formattedClosingTime: String?,
        weekDay: String,
        closed: Boolean,
        name: String
    ) {
        this.openingTime = openingTime
        this.formattedOpeningTime = formattedOpeningTime
        this.closingTime = closingTime
        this.formattedClosingTime = formattedClosingTime
        this.weekDay = weekDay
        this.closed = closed
        this.name = name
        // Seeds the mutable copy from the constructor argument; later writes to closedFlag leave
        // closed unchanged.
        this.closedFlag = closed
    }

    /**
     * Returns the mutable flag, not the private closed value.
     */
    fun isClosedFlag(): Boolean {
        return closedFlag
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeekDayModel) return false

        if (openingTime != other.openingTime) return false
        if (formattedOpeningTime != other.formattedOpeningTime) return false
        if (closingTime != other.closingTime) return false
        if (formattedClosingTime != other.formattedClosingTime) return false
        if (weekDay != other.weekDay) return false
        // Uses closed, so two days differing only in closedFlag still compare equal.
        if (closed != other.closed) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        // Null times hash to 0; fields are mixed in declaration order with factor 31.
        var result = openingTime?.hashCode() ?: 0
        result = 31 * result + (formattedOpeningTime?.hashCode() ?: 0)
        result = 31 * result + (closingTime?.hashCode() ?: 0)
        result = 31 * result + (formattedClosingTime?.hashCode() ?: 0)
        result = 31 * result + weekDay.hashCode()
        result = 31 * result + closed.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "WeekDayModel(openingTime=$openingTime, formattedOpeningTime=$formattedOpeningTime, closingTime=$closingTime, formattedClosingTime=$formattedClosingTime, weekDay=$weekDay, closed=$closed, name=$name)"
    }
}
