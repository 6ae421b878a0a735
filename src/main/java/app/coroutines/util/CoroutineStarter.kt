@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.coroutines.util

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Resumes this already created continuation through its dispatcher in a cancellable way.
 * If dispatching fails, [failureCompletion] is resumed with the error and the error is rethrown.
 */
internal fun Continuation<Unit>.startCancellable(failureCompletion: Continuation<*>) {
    // Goes through the context's dispatcher instead of running the continuation on the calling
    // thread.
    runSafely(failureCompletion) {
        intercepted().resumeCancellableWith(Result.success(Unit))
    }
}

/**
 * Creates a coroutine from this block and starts it through its dispatcher in a cancellable way.
 * If starting fails, [completion] is resumed with the error and the error is rethrown.
 */
internal fun <T> (suspend () -> T).startCoroutineCancellable(completion: Continuation<T>) {
    runSafely(completion) {
        // The coroutine is created without running. Nothing in the block executes until the Unit
        // resume is dispatched.
        createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
    }
}

/**
 * Same as [startCoroutineCancellable] for a block with a [receiver];
 * [onCancellation] is passed on to the cancellable resume.
 */
internal fun <R, T> (suspend (R) -> T).startCoroutineCancellableWithReceiver(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((Throwable) -> Unit)? = null
) {
    runSafely(completion) {
        createCoroutineUnintercepted(receiver, completion).intercepted()
            .resumeCancellableWith(Result.success(Unit), onCancellation)
    }
}

/**
 * Any Throwable from the block, including one from the dispatcher, is delivered to the completion
 * and then rethrown, so both the coroutine and the caller see it.
 */
private inline fun runSafely(completion: Continuation<*>, block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        failCompletion(completion, e)
    }
}

/**
 * Resumes [completion] with [e] and rethrows it.
 */
private fun failCompletion(completion: Continuation<*>, e: Throwable) {
    // The completion is resumed before the rethrow, so the waiting coroutine ends with the failure
    // even if the caller catches the exception.
    completion.resumeWith(Result.failure(e))
    throw e
}
