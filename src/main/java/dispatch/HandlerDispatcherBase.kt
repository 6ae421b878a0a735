/*
 * Sealed base for dispatchers that are main coroutine dispatchers and also provide Delay.
 */
package dispatch

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

@OptIn(InternalCoroutinesApi::class)
internal sealed class HandlerDispatcherBase :
    MainCoroutineDispatcher(),
    Delay
