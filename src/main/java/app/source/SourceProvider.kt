/*
 * Hides how a Source is obtained behind a single getSource call.
 */
package app.source

interface SourceProvider {
    fun getSource(): Source
}
