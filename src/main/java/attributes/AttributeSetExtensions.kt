package attributes

import android.util.AttributeSet

/**
 * The resource ids that the named attributes of this set refer to, keyed by attribute name;
 * attributes given as plain values (no resource) are left out.
 */
fun AttributeSet.read(names: Set<String>): Map<String, Int> {
    val ids = mutableMapOf<String, Int>()
    for (i in 0 until attributeCount) {
        val name = getAttributeName(i)
        val id = getAttributeResourceValue(i, 0)
        if (name in names && id != 0) {
            ids[name] = id
        }
    }
    return ids
}
