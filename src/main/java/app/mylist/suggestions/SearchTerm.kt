/*
 * Equality and hash use only term and ignore id. For example, ("1","milk") equals ("2","milk"), so
 * a HashSet keeps one of them.
 */
package app.mylist.suggestions

import com.google.gson.annotations.SerializedName

import java.util.Objects

class SearchTerm(
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("term")
    val term: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class comparison means a subclass instance never equals a SearchTerm.
        return if (other?.javaClass == SearchTerm::class.java && other is SearchTerm) {
            return term == other.term
        } else false
    }

    override fun hashCode(): Int {
        return Objects.hash(term)
    }
}
