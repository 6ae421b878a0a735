/*
 * Generic one-way conversion from a value of type K to type M.
 */
package app.function

interface ValueMapper<K, M> {
    fun map(value: K): M
}
