/*
 * Two-way conversion between a value and its stored form; serializing may yield null.
 */
package converters

interface Converter2<T, R> {

    fun deserialize(value: R): T

    fun serialize(value: T): R?
}
