/*
 * Open class that stores a given coroutine scope in a private property.
 */
package app.coroutine

import kotlinx.coroutines.CoroutineScope

open class CoroutineScopeHolder(
    private val coroutineScope: CoroutineScope
)
