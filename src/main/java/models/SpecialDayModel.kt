/*
 * Holds one special day's opening and closing times, their formatted text, a name, a closed flag,
 * and a date with its formatted text. All fields are private and set once in the constructor, so
 * the values are observable only through equals, hashCode and toString.
 */
package models

class SpecialDayModel {
    /**
     * Times and their formatted forms are nullable; null counts as a value in equals and hashes to
     * 0.
     */
    private val openingTime: org.threeten.bp.LocalTime?
    private val formattedOpeningTime: String?
    private val closingTime: org.threeten.bp.LocalTime?
    private val formattedClosingTime: String?
    private val name: String
    private val closed: Boolean
    private val date: String
    private val formattedDate: String

    constructor(
        openingTime: org.threeten.bp.LocalTime?,
        formattedOpeningTime: String?,
        closingTime: org.threeten.bp.LocalTime?,
        formattedClosingTime: String?,
        name: String,
        closed: Boolean,
        date: String,
        formattedDate: String
    ) {
        this.openingTime = openingTime
        this.formattedOpeningTime = formattedOpeningTime
        this.closingTime = closingTime
        this.formattedClosingTime = formattedClosingTime
        this.name = name
        this.closed = closed
        this.date = date
        this.formattedDate = formattedDate
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpecialDayModel) return false

        // Compares every field, so two days differing only in formatted text are not equal.
        if (openingTime != other.openingTime) return false
        if (formattedOpeningTime != other.formattedOpeningTime) return false
        if (closingTime != other.closingTime) return false
        if (formattedClosingTime != other.formattedClosingTime) return false
        if (name != other.name) return false
        if (closed != other.closed) return false
        if (date != other.date) return false
        if (formattedDate != other.formattedDate) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields contribute 0; with all four time fields null, the result is still 0 before
        // name is mixed in.
        var result = openingTime?.hashCode() ?: 0
        result = 31 * result + (formattedOpeningTime?.hashCode() ?: 0)
        result = 31 * result + (closingTime?.hashCode() ?: 0)
        result = 31 * result + (formattedClosingTime?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + closed.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + formattedDate.hashCode()
        return result
    }

    /**
     * Lists all eight fields in declaration order.
     */
    override fun toString(): String {
        return "SpecialDayModel(openingTime=$openingTime, formattedOpeningTime=$formattedOpeningTime, closingTime=$closingTime, formattedClosingTime=$formattedClosingTime, name=$name, closed=$closed, date=$date, formattedDate=$formattedDate)"
    }
}
