/*
 * Holds one extra service for a basket item; two instances are equal when their codes match
 * ignoring case, whatever the other fields hold.
 */
package app.models

import java.util.Objects

class BasketAdditionalServiceViewModel(
    val code: String,
    val name: String,
    val price: String,
    private val value: Double
) {
    override fun equals(other: Any?): Boolean {
        return if (other is BasketAdditionalServiceViewModel) {
            other.code.equals(code, ignoreCase = true)
        } else false
    }

    override fun hashCode(): Int {
        // Case-folds the code so that codes equal under equals also hash alike.
        return Objects.hash(code.map { it.uppercaseChar().lowercaseChar() }.joinToString(""))
    }

    override fun toString(): String {
        return "BasketProductAdditionalServiceViewModel(code=$code, name=$name, price=$price, value=$value)"
    }
}
