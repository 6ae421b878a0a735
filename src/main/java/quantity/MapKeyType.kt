package quantity

/**
 * The plural category a text of a QuantityString is for.
 */
enum class MapKeyType {
    ZERO, ONE, TWO, FEW, MANY, OTHER
}
