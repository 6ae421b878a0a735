/*
 * Value holder for a message and a quantity, with equality over both fields.
 */
package models

import androidx.annotation.NonNull

class PropositionMessageModel(@field:NonNull var message: String, val quantity: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PropositionMessageModel) return false

        if (message != other.message) return false
        return quantity == other.quantity
    }

    /**
     * message is mutable; changing it after the object is used as a hash key changes this hash and
     * breaks lookups.
     */
    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + quantity.hashCode()
        return result
    }

    override fun toString(): String {
        return "PropositionMessageModel(message=$message, quantity=$quantity)"
    }
}
